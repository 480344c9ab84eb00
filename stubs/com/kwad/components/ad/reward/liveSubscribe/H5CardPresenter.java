// Stand-in for the ad SDK's web (H5) version of a reward page's app card: the card's web page is the SDK's and not in this build, so its web view stays hidden and the native card is the one shown.
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.callback.JsCallListener;

public class H5CardPresenter {
    protected final KsAdWebView webView;
    protected final ViewGroup nativeContainer;
    protected final ApkDownloadHelper apkDownloadHelper;
    protected final JsCallListener jsCallListener;
    protected H5CardListener buttonTextListener;
    protected AdTemplate adTemplate;

    public H5CardPresenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper apkDownloadHelper,
                           JsCallListener jsCallListener) {
        this.webView = webView;
        this.nativeContainer = nativeContainer;
        this.apkDownloadHelper = apkDownloadHelper;
        this.jsCallListener = jsCallListener;
    }

    public void setButtonTextListener(H5CardListener listener) {
        buttonTextListener = listener;
    }

    public void bind(AdTemplate adTemplate, AdBaseFrameLayout rootContainer) {
        this.adTemplate = adTemplate;
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    public void release() {
        buttonTextListener = null;
        if (webView != null) {
            webView.release();
        }
    }
}
