// Stand-in for the ad SDK's JsLayoutHandler: a bridge handler of the web card that passes the page's layout changes to a listener.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsLayoutHandler implements JsHandler {
    /** Told when the page changes its card's size. */
    public interface LayoutChangeListener {
        void onLayoutChange(@NonNull LayoutChangeInfo info);
    }

    /** The card's size as the page reports it. */
    public static class LayoutChangeInfo extends BaseModel {
        public int height;
        public int bottomMargin;
    }

    private final JsBindings bindings;
    private final LayoutChangeListener listener;

    public JsLayoutHandler(JsBindings bindings, LayoutChangeListener listener) {
        this.bindings = bindings;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "layout";
    }

    @Override
    public void onDestroy() {
    }
}
