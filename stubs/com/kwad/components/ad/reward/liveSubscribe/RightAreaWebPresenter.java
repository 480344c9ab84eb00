// Stand-in for the ad SDK's web card in the reward page's right area (landscape): the same H5 card as H5CardPresenter.
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.ViewGroup;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.callback.JsCallListener;

public class RightAreaWebPresenter extends H5CardPresenter {
    public RightAreaWebPresenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper apkDownloadHelper,
                                 JsCallListener jsCallListener) {
        super(webView, nativeContainer, apkDownloadHelper, jsCallListener);
    }
}
