// Stand-in for the ad SDK's JsBindings: only the members that this project's kwad code calls.
package com.kwad.sdk.core.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class JsBindings {
    public View rootView;
    public ViewGroup rootContainer;
    public WebView webView;
    public int mScreenOrientation;
    private AdTemplate adTemplate;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
