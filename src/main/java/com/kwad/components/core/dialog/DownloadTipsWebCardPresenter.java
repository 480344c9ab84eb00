/*
 * Shows a web-based download tips card inside a dialog by loading the card's URL into a web view
 * and wiring a JavaScript bridge, whose handlers report layout, page status, close requests and
 * install events back to this presenter. onCreate finds the web view. onBind copies the dialog,
 * options, ad template and download helper from tipsData, builds the shared JsBindings context and
 * then loads the card; the context must exist first because every handler that receives it is
 * created while loading. A 1500 ms timeout hides the card with an error toast unless the page
 * reports status 1 first. Hiding the card dismisses the dialog with the shouldClose flag, and
 * onDestroy releases the web view and bridge.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.task.RewardTaskManager;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAdInfoHandler;
import com.kwad.components.core.webview.jshandler.JsCallback;
import com.kwad.components.core.webview.jshandler.JsCardContextHandler;
import com.kwad.components.core.webview.jshandler.JsCloseButtonHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsDataHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsExtraDataHandler;
import com.kwad.components.core.webview.jshandler.JsInstallCheckHandler;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsLandingHandler;
import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.launch.InstallCallback;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.callback.JsCallListener;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.kwad.sdk.utils.AppInstallUtils;
import com.kwad.sdk.utils.ResourceHelper;
import com.kwad.sdk.utils.ToastHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class DownloadTipsWebCardPresenter extends BasePresenter implements View.OnClickListener {
    @Nullable
    public AdDialog dialog;
    public AdDialog.Options tipsInfo;
    private JsBindings webCardContext;
    private ApkDownloadHelper mApkDownloadHelper;
    private KsAdWebView webView;
    private JsBridge jsBridge;
    private AdTemplate mAdTemplate;

    private JsCallback pageStateHandler;

    private Runnable timeoutRunnable;

    // 由下载/安装回调置为 true，隐藏卡片时上报并传给弹窗
    private boolean shouldClose = false;

    /**
     * Passed to both the install and download handlers; once either reports the web view ready,
     * shouldClose becomes true, so a later hide reports a dialog close and dismisses with that
     * flag set.
     */
    private JsCallListener pageLoadListener = new JsCallListener() {
        @Override
        public final void onWebViewReady(@NonNull final TemplateResponse templateResponse) {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 206), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 253)).append(shouldClose).toString());
            shouldClose = true;
        }
    };
    /**
     * 窗口大小改变
     */
    private JsLayoutHandler.LayoutChangeListener layoutChangeListener = new JsLayoutHandler.LayoutChangeListener() {
        @Override
        public final void onLayoutChange(@NonNull final JsLayoutHandler.LayoutChangeInfo info) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 136),
                    new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 170)).append(info).toString());
            // Shifts the web view down by the card height plus the bottom margin reported by the
            // page; for example, height 300 and margin 20 give a translation of 320.
            webView.setTranslationY(info.height + info.bottomMargin);
        }
    };
    /**
     * js触发关闭
     */
    private JsCloseButtonHandler.CloseListener closeListener = new JsCloseButtonHandler.CloseListener() {
        @Override
        public final void onClose(@NonNull final JsCloseButtonHandler.CloseInfo info) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 201),
                    StringDecoder.decode(new byte[]{}, 38));
            hideWebCard();
        }
    };
    private JsPageStatusHandler.StatusListener statusListener = new JsPageStatusHandler.StatusListener() {
        @Override
        public final void onPageStatusChanged(@NonNull final JsPageStatusHandler.JsStatusInfo jsStatusInfo) {
            Logger2.i(StringDecoder.decode(new byte[]{}, 46),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 129)).append(jsStatusInfo).toString());
            // 状态为 1 时取消超时，否则隐藏卡片并提示
            if (jsStatusInfo.status == 1) {
                cancelTimeout();
            } else {
                hideWebCard();
                // The toast needs a context, so it is shown only when getContext returns one.
                if (DownloadTipsWebCardPresenter.this.getContext() != null) {
                    ToastHelper.showToast(DownloadTipsWebCardPresenter.this.getContext(), ResourceHelper.getErrorTipText(DownloadTipsWebCardPresenter.this.getContext()));
                }
            }
        }
    };

    /**
     * Returns early when the web view is not visible, so the timeout, a failed page status and the
     * close button together cause at most one hide, report and dismissal per visible period.
     */
    private void hideWebCard() {
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 133), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 166)).append(shouldClose).toString());
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }
        // pageStateHandler stays null until bindJsHandlers has run; the start and end callbacks
        // bracket the visibility change so the page hears about it before and after.
        if (pageStateHandler != null) {
            pageStateHandler.onHideStart();
        }
        webView.setVisibility(View.INVISIBLE);
        if (pageStateHandler != null) {
            pageStateHandler.onHideEnd();
        }
        // A dialog close is reported here only when shouldClose is true, and the same flag is
        // passed on to dismissWithFlag.
        if (shouldClose) {
            AdLogReporter.reportDialogClose(mAdTemplate);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismissWithFlag(shouldClose);
        }
    }

    /**
     * Points both rootView and rootContainer at the same container from tipsData and hands over
     * the web view, which onCreate must already have found.
     */
    private void initWebCardContext() {
        webCardContext = new JsBindings();
        webCardContext.setAdTemplate(tipsData.mAdTemplate);

        webCardContext.rootView = tipsData.mRootContainer;
        webCardContext.rootContainer = tipsData.mRootContainer;
        webCardContext.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 35), StringDecryptKt.decrypt2(new byte[]{}, 254));
        // Destroys any earlier bridge first, so loading again does not leave an old bridge alive
        // beside the new one.
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        bindJsHandlers(jsBridge);
        // This happens before loadUrl in loadWebCard, which matters because a JavaScript interface
        // added to a WebView only becomes visible to pages loaded afterwards.
        webView.addJavascriptInterface(jsBridge, StringDecoder.decode(new byte[]{}, 162));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    private void bindJsHandlers(@NonNull final JsBridge jsBridge) {

        // The install and download handlers share the download helper from tipsData and the page
        // load listener that sets shouldClose.
        jsBridge.registerHandler(new JsInstallHandler(webCardContext, mApkDownloadHelper, pageLoadListener));

        jsBridge.registerHandler(new JsDownloadHandler(webCardContext, mApkDownloadHelper, pageLoadListener, 1));
        jsBridge.registerHandler(new JsCloseHandler(webCardContext));
        jsBridge.registerHandler(new JsAdInfoHandler(webCardContext));
        jsBridge.registerHandler(new JsLandingHandler(webCardContext));
        jsBridge.registerHandler(new JsLayoutHandler(webCardContext, layoutChangeListener));
        jsBridge.registerHandler(new JsPageStatusHandler(statusListener, tipsInfo.url));
        // Kept in a field so hideWebCard can send hide start and end events through this same
        // registered handler.
        pageStateHandler = new JsCallback();
        jsBridge.registerHandler(pageStateHandler);
        jsBridge.registerHandler(new JsInstallCheckHandler(webCardContext, mApkDownloadHelper, new InstallCallback() {
            @Override
            public final void onInstalled() {
                super.onInstalled();
                final AdInfo info = AdInfoHelper2.getAdInfo(DownloadTipsWebCardPresenter.this.mAdTemplate);
                final String packageName = AdInfoHelper.getAppPackageName(info);
                // The dialog is dismissed after install only when the ad wants auto open, is a
                // download ad, the package is installed, the reward task manager is enabled and
                // the auto open type is 1; if any check fails, the dialog stays open.
                if (AdInfoHelper.isNeedAutoOpenApk(info) && AdInfoHelper.isDownloadAd(info)
                        && AppInstallUtils.isAppInstalled(DownloadTipsWebCardPresenter.this.getContext(), packageName)
                        && RewardTaskManager.getInstance().isEnabled()
                        && AdInfoHelper.getAutoOpenType(info) == 1) {
                    DownloadTipsWebCardPresenter.this.dialog.dismiss();
                }
            }
        }));
        jsBridge.registerHandler(new JsCloseButtonHandler(closeListener));
        jsBridge.registerHandler(new JsCardContextHandler(webCardContext));
        jsBridge.registerExtraHandler(new JsDataHandler(webCardContext));
        jsBridge.registerExtraHandler(new JsExtraDataHandler(webCardContext));
    }

    @Override
    public final void onBind() {
        super.onBind();
        // These fields must be copied before initWebCardContext and loadWebCard, which read the ad
        // template, tipsInfo.url and the download helper.
        dialog = tipsData.dialog;
        tipsInfo = tipsData.tipsInfo;
        mAdTemplate = tipsData.mAdTemplate;
        // A tap on the root container goes to onClick, which reports a close and dismisses the
        // dialog.
        tipsData.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = tipsData.mApkDownloadHelper;

        initWebCardContext();
        loadWebCard();
    }

    @Override
    public final void onClick(final View v) {
        // Unlike hideWebCard, a tap reports the close whatever shouldClose holds, and it dismisses
        // without passing the flag.
        AdLogReporter.reportDialogClose(mAdTemplate);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void loadWebCard() {
        initJsBridge();
        webView.loadUrl(tipsInfo.url);
        // The runnable from getTimeoutRunnable is posted on each load, so cancelTimeout can remove
        // it; if no status 1 arrives within 1500 ms, the card is hidden and an error toast is
        // shown.
        webView.postDelayed(getTimeoutRunnable(), 1500);
        webView.setBackgroundColor(Color.TRANSPARENT); //设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Created lazily and then reused, because removeCallbacks only removes the same Runnable
     * instance that was posted.
     */
    private Runnable getTimeoutRunnable() {
        if (timeoutRunnable == null) {
            timeoutRunnable = new Runnable() {
                @Override
                public final void run() {
                    hideWebCard();
                    if (getContext() != null) {
                        ToastHelper.showToast(getContext(), ResourceHelper.getErrorTipText(getContext()));
                    }
                }
            };
        }
        return timeoutRunnable;
    }

    /**
     * Does nothing when no timeout runnable has been created yet.
     */
    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            webView.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // initWebCardContext and loadWebCard both use this web view, so it must be set before
        // onBind runs.
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Cancels a pending timeout so it cannot hide the card or show a toast after unbinding;
        // the web view and bridge are released only in onDestroy.
        cancelTimeout();
    }

    private void release() {
        // Hides the web view before releasing it, then destroys the bridge that was attached to
        // it.
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }
}
