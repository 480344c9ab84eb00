/*
 * Handles navigation and page callbacks for an ad WebView according to a ClientConfig that holds
 * the context, ad template, listeners and flags. shouldOverrideUrlLoading lets a navigation
 * through only when a config is set and its time window is open, then asks the error listener,
 * then handleUrl, which either loads, starts an activity, passes the url to handleDownload for
 * DeepLinkLauncher and logging, or blocks it. Page start, finish and error callbacks record events
 * with WebViewLoadReporter under mUniqueId and forward to the PageEventListener. setClientConfig
 * must come before navigation, and destroy releases and drops the config.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.launch.DeepLinkLauncher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.offline.cache.WebViewLoadReporter;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class AdWebViewClient extends WebViewClientBase {

    /**
     * Setters other than setStartTime return this so calls can be chained; release clears every
     * reference field.
     */
    public static final class ClientConfig {

        private Context mContext;

        private AdTemplate mAdTemplate;

        private KsAdWebView.DeepLinkListener resourceListener;

        private KsAdWebView.UrlOverrideListener errorListener;

        private KsAdWebView.PageListener pageListener;

        private KsAdWebView.PageEventListener pageEventListener;

        private boolean useHybridLoad = true;

        /**
         * Decides whether handleUrl passes an ordinary url to handleDownload or only blocks scheme
         * urls.
         */
        private boolean allowLoad = true;

        private boolean preloadEnabled;
        private boolean timeLimited = false;
        /**
         * No setter exists for this, so the window is always 600 ms from startTime.
         */
        private long timeoutMillis = 600L;
        private long startTime = 0L;
        private int scene;
        private boolean reportFlag;
        private boolean needHybridLoad = true;

        public ClientConfig(Context context) {
            mContext = context;
        }

        private boolean isTimeLimited() {
            return timeLimited;
        }

        // 清理内存
        public final void release() {
            // Afterwards getContext and getAdTemplate return null, so isPlayableTemplate and
            // isDownloadTemplate return false.
            resourceListener = null;
            errorListener = null;
            pageListener = null;
            pageEventListener = null;
            mContext = null;
            mAdTemplate = null;
        }

        public final KsAdWebView.UrlOverrideListener getErrorListener() {
            return errorListener;
        }

        public final boolean isAllowLoad() {
            return allowLoad;
        }

        public final boolean isNeedHybridLoad() {
            return needHybridLoad;
        }

        public final boolean isUseHybridLoad() {
            return useHybridLoad;
        }

        public final boolean isPreloadEnabled() {
            return preloadEnabled;
        }

        /**
         * With the limit off this is always true. With it on and startTime 1000, a check at 1500
         * gives 500 <= 600, true, while at 1700 it gives 700, false; an unset startTime of 0
         * always gives false.
         */
        public final boolean isWithinTimeLimit() {
            if (isTimeLimited()) {
                long limitTime = System.currentTimeMillis();
                // A start time must be set and no more than timeoutMillis may have passed since it
                if (startTime > 0) {
                    return limitTime - startTime <= timeoutMillis;
                } else {
                    return false;
                }
            }
            return true;
        }

        /**
         * A missing template counts as not playable rather than throwing.
         */
        public final boolean isPlayableTemplate() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isPlayableEnabled(AdInfoHelper2.getAdInfo(mAdTemplate));
        }

        public final boolean isDownloadTemplate() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isUnionMark(AdInfoHelper2.getAdInfo(mAdTemplate));
        }

        public final ClientConfig setErrorListener(KsAdWebView.UrlOverrideListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * Not chainable; it feeds only isWithinTimeLimit.
         */
        public final void setStartTime(long time) {
            startTime = time;
        }

        public final ClientConfig setResourceListener(KsAdWebView.DeepLinkListener resourceListener) {
            this.resourceListener = resourceListener;
            return this;
        }

        public final ClientConfig setAllowLoad(boolean allowLoad) {
            this.allowLoad = allowLoad;
            return this;
        }

        public final ClientConfig setUseHybridLoad(boolean useHybridLoad) {
            this.useHybridLoad = useHybridLoad;
            return this;
        }

        public final ClientConfig setPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = preloadEnabled;
            return this;
        }

        public final ClientConfig setTimeLimited(boolean timeLimited) {
            this.timeLimited = timeLimited;
            return this;
        }

        public final ClientConfig setReportFlag(boolean reportFlag) {
            this.reportFlag = reportFlag;
            return this;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageEventListener getPageEventListener() {
            return this.pageEventListener;
        }

        public final KsAdWebView.DeepLinkListener getResourceListener() {
            return this.resourceListener;
        }

        /**
         * The boolean flag is sent as 1 or 0.
         */
        public final AdLogInfo buildReportParams() {
            return AdLogInfo.create().setScene(scene).setReportFlag(reportFlag ? 1 : 0);
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final ClientConfig setPageEventListener(KsAdWebView.PageEventListener pageEventListener) {
            this.pageEventListener = pageEventListener;
            return this;
        }
    }

    /**
     * True only for a non-empty url starting with one of four prefixes; handleUrl uses it to block
     * such urls when loading is not allowed.
     */
    private static boolean isSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(StringDecryptKt.decrypt2(new byte[]{}, 88)) ||
                url.startsWith(StringDecoder.decode(new byte[]{}, 200)) ||
                url.startsWith(StringDecryptKt.decrypt2(new byte[]{}, 251))) {
            return true;
        }
        return url.startsWith(StringDecryptKt.decrypt2(new byte[]{}, 180));
    }

    /**
     * Result 1 triggers the listener's onSuccess and a download log; any other result triggers
     * onFailed, but only -1 also logs a failure, so other codes fail silently in the log. The raw
     * result is returned.
     */
    public static int handleDownload(@NonNull ClientConfig preConfig, String url) {
        int result = DeepLinkLauncher.openUrl(preConfig.getContext(), url);
        if (result == 1) {
            if (preConfig.getResourceListener() != null) {
                preConfig.getResourceListener().onSuccess();
            }
            AdLogReporter.reportDownload(preConfig.getAdTemplate(), "", 2, null);
        } else {
            if (preConfig.getResourceListener() != null) {
                preConfig.getResourceListener().onFailed();
            }
            if (result == -1) {
                AdLogReporter.reportDownloadFailed(preConfig.getAdTemplate(), "", 2, null);
            }
        }
        return result;
    }

    // Returns true when the url was handled here and the WebView should not load it
    private boolean handleUrl(String url) {
        // Urls with either of the first two prefixes return false so the WebView loads them. The
        // next two prefixes open an activity through an Intent and return true. Anything else goes
        // to handleDownload when loading is allowed, is blocked when it is a scheme url, and
        // otherwise returns false.
        try {
            if (!url.startsWith(StringDecoder.decode(new byte[]{}, 184)) && !url.startsWith(StringDecryptKt.decrypt2(new byte[]{}, 65))) {
                if (url.startsWith(StringDecoder.decode(new byte[]{}, 173)) ||
                        url.startsWith(StringDecoder.decode(new byte[]{}, 107))) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 69), Uri.parse(url));
                    if (this.clientConfig != null) {
                        // A failure to start the activity, such as no matching handler, is caught
                        // below and the method returns false.
                        this.clientConfig.getContext().startActivity(intent);
                    }
                } else {
                    if (this.clientConfig != null) {
                        if (this.clientConfig.isAllowLoad()) {
                            handleDownload(this.clientConfig, url);
                            // True whatever handleDownload returned, so the WebView never loads
                            // the url itself here.
                            return true;
                        } else if (isSchemeUrl(url)) {
                            return true;
                        }
                    }
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return false;
        }
        // Reached only from the Intent branch, even when no config was set and nothing was
        // started.
        return true;
    }

    /**
     * Null until setClientConfig and again after destroy; each callback checks it before use.
     */
    private ClientConfig clientConfig;

    public final void setUniqueId(String uniqueId) {
        // Identifies this page in every WebViewLoadReporter event.
        mUniqueId = uniqueId;
    }

    /**
     * After this shouldOverrideUrlLoading returns true for every url, blocking all further
     * navigation.
     */
    public final void destroy() {
        if (this.clientConfig != null) {
            this.clientConfig.release();
            this.clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // Recorded before the null check, so events are logged even without a config or listener.
        WebViewLoadReporter.recordPageEvent(mUniqueId,
                StringDecryptKt.decrypt2(new byte[]{}, 192));
        if (this.clientConfig == null || this.clientConfig.getPageEventListener() == null) {
            return;
        }
        this.clientConfig.getPageEventListener().onPageFinished();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        WebViewLoadReporter.recordPageEvent(mUniqueId,
                StringDecoder.decode(new byte[]{}, 153));
        if (this.clientConfig == null || this.clientConfig.getPageEventListener() == null) {
            return;
        }
        this.clientConfig.getPageEventListener().onPageStart();
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        Logger2.d(
                StringDecryptKt.decrypt2(new byte[]{}, 204),
                StringDecoder.decode(new byte[]{}, 113) + i);
        if (this.clientConfig != null && this.clientConfig.getPageEventListener() != null) {
            this.clientConfig.getPageEventListener().onReceivedHttpError(i, s, s1);
        }
        // failingUrl goes first and the description second, the reverse of the parameter order.
        WebViewLoadReporter.reportWebViewFailure(s1, s);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean shouldFallBack = false;
        // didCrash needs API 26. Returning true tells the WebView the loss was handled; on a crash
        // this class always claims it, otherwise the base class decides.
        if (Build.VERSION.SDK_INT >= 26 &&
                detail != null && detail.didCrash()) {
            shouldFallBack = true;
        }
        return shouldFallBack || super.onRenderProcessGone(view, detail);
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        // The config must be non-null, because it is read at once to pass the hybrid load flag to
        // the base class.
        setNeedHybridLoad(clientConfig.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.w(StringDecryptKt.decrypt2(new byte[]{}, 169),
                StringDecryptKt.decrypt2(new byte[]{}, 222) + url);
        WebViewLoadReporter.recordPageEvent(mUniqueId,
                StringDecoder.decode(new byte[]{}, 106));
        // Without a config, or once the time window has closed, every url is blocked by returning
        // true.
        if (this.clientConfig != null && this.clientConfig.isWithinTimeLimit()) {
            // The error listener gets the first chance to consume the url before any handling
            // here.
            if (this.clientConfig.getErrorListener() != null && this.clientConfig.getErrorListener().shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            if (!handleUrl(url)) {
                // Only urls that handleUrl did not take go to the base class.
                return super.shouldOverrideUrlLoading(webView, url);
            }
            return true;
        }
        return true;
    }
}
