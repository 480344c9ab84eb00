// Stand-in for the ad SDK's KsAdWebView: the SDK's web view and its listener types. It loads pages through
// this project's AdWebViewClient and its ClientConfig.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

public class KsAdWebView extends WebView {
    /** Told whether a deep link or download that the page asked for was opened. */
    public interface DeepLinkListener {
        void onSuccess();

        void onFailed();
    }

    /** May take over a url that the page wants to load. */
    public interface UrlOverrideListener {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    /** Listens to the page as a whole. */
    public interface PageListener {
    }

    /** Told when a page starts, finishes or fails to load. */
    public interface PageEventListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    private final AdWebViewClient client = new AdWebViewClient();

    public KsAdWebView(Context context) {
        super(context);
        client.setClientConfig(new AdWebViewClient.ClientConfig(context));
        setWebViewClient(client);
    }

    public AdWebViewClient.ClientConfig getClientConfig() {
        return client.getClientConfig();
    }

    public void setClientConfig(AdWebViewClient.ClientConfig config) {
        client.setClientConfig(config);
    }

    public void onActivityCreate() {
        onResume();
    }

    public void onActivityDestroy() {
        release();
    }

    /** Drops the page's config and listeners and destroys the view. */
    public void release() {
        client.destroy();
        destroy();
    }
}
