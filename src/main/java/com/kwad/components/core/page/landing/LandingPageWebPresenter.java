/*
 * Loads the ad's H5 landing URL into the layout's web view and exposes a JavaScript bridge to that
 * page. On bind it reads the ad template from the caller context and turns on preload in the web
 * view client config. It then builds a JsBindings context holding the template and web view,
 * creates a JsBridge, registers handlers on it and attaches it as a JavaScript interface, all
 * before calling loadUrl. The bridge context must exist before the handlers are registered,
 * because each handler is constructed with it. On destroy the bridge is destroyed and the web view
 * gets its activity-destroy callback.
 */
package com.kwad.components.core.page.landing;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.RecycleCallerContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAdInfoHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsContextHandler;
import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.jshandler.JsExtraDataHandler;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateReader;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.mvp.Presenter;
import com.xfm.og.StringDecoder;

/**
 * 落地页加载web的presenter
 */
public final class LandingPageWebPresenter extends Presenter {

    private KsAdWebView mAdWebView;
    private AdTemplate mAdTemplate;
    /**
     * Shared context handed to the close, ad-info, context and both extra data handlers; rebuilt
     * by initBridgeContext on every bind.
     */
    private JsBindings mBridgeContext;
    /**
     * Bridge currently attached to the web view, or null when none is live, which lets
     * releaseWebView be called repeatedly.
     */
    private JsBridge mJsInterfaceHost;

    /**
     * Receives status reports from the H5 page; the body is empty, so reports are accepted and
     * ignored.
     */
    private JsPageStatusHandler.StatusListener mPageStatusListener =
            new JsPageStatusHandler.StatusListener() {
                @Override
                public void onPageStatusChanged(JsPageStatusHandler.JsStatusInfo statusInfo) {
                }
            };

    /**
     * The handlers read mBridgeContext when they are constructed, so initBridgeContext must run
     * first; the page-status handler instead gets the listener and the same H5 URL that onBind
     * loads.
     */
    private void registerJsHandlers(final JsBridge jsInterfaceHost) {
        jsInterfaceHost.registerHandler(new JsCloseHandler(mBridgeContext));
        jsInterfaceHost.registerHandler(new JsAdInfoHandler(mBridgeContext));
        jsInterfaceHost.registerHandler(
                new JsPageStatusHandler(mPageStatusListener, AdInfoHelper.getH5Url(AdTemplateReader.getAdInfo(mAdTemplate))));
        jsInterfaceHost.registerHandler(new JsContextHandler(mBridgeContext));

        jsInterfaceHost.registerExtraHandler(new JsDataHandler(mBridgeContext));
        jsInterfaceHost.registerExtraHandler(new JsExtraDataHandler(mBridgeContext));
    }

    private void initBridgeContext() {
        mBridgeContext = new JsBindings();
        mBridgeContext.setAdTemplate(mAdTemplate);
        // The web view reference is copied in here, so mAdWebView must already be resolved when
        // this runs.
        mBridgeContext.mScreenOrientation = 0;
        mBridgeContext.webView = mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        // Destroys any bridge left from an earlier bind before a new one is attached, so only one
        // bridge stays live per presenter.
        releaseWebView();

        JsBridge jsBridge = new JsBridge(mAdWebView);
        mJsInterfaceHost = jsBridge;
        registerJsHandlers(jsBridge);
        // The bridge is exposed to page scripts under a decoded interface name.
        mAdWebView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, 119));
    }

    private void releaseWebView() {
        if (mJsInterfaceHost != null) {
            mJsInterfaceHost.destroy();
            mJsInterfaceHost = null;
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // The cast requires a RecycleCallerContext; any other caller context type throws
        // ClassCastException here.
        mAdTemplate = ((RecycleCallerContext) getCallerContext()).adTemplate;

        mAdWebView = getRootView().findViewById(R.id.ksad_video_webView);
        final AdWebViewClient.ClientConfig webViewClientConfig =
                mAdWebView.getClientConfig().setPreloadEnabled(true).setAdTemplate(mAdTemplate);
        mAdWebView.setClientConfig(webViewClientConfig);

        initBridgeContext();
        initWebView();

        // The bridge and its handlers are attached before loading, so the first page loaded can
        // call into them.
        mAdWebView.loadUrl(AdInfoHelper.getH5Url(AdTemplateReader.getAdInfo(mAdTemplate)));
        mAdWebView.onActivityCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();

        // The null check lets onDestroy run without a prior onBind, and clearing the field turns a
        // second call into a no-op.
        if (mAdWebView != null) {
            mAdWebView.onActivityDestroy();
            mAdWebView = null;
        }
    }
}
