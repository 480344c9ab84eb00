/*
 * Contract for binding a WebView to a Context and LifecycleOwner, and for loading a URL into that
 * WebView.
 */
package app.browser.download.ui;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public interface WebViewHelper {

    void attach(Context context, LifecycleOwner owner, WebView webView);

    void loadUrl(WebView webView, String url);
}
