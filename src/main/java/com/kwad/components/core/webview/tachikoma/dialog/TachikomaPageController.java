package com.kwad.components.core.webview.tachikoma.dialog;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TachikomaManager;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;

// Stand-in for the ad SDK's controller of a template page: its bridge, its handlers and its shown event (the template engine is not in this build).
public abstract class TachikomaPageController {
    protected TachikomaPageModel pageModel;
    private Context context;

    public void attach(Context context, TachikomaPageModel pageModel) {
        this.context = context;
        this.pageModel = pageModel;
    }

    public Context getContext() {
        return context;
    }

    public abstract TachikomaManager createWebBridge();

    public void bindJsHandlers(ComponentRegistry registry, JsBindings bindings) {
    }

    public void onPageShown(@Nullable TemplateResponse response) {
    }
}
