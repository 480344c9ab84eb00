/*
 * Tracks whether the current page load hit an error and reports that to subclasses when the page
 * finishes. Either onReceivedError overload sets the flag, and the request-based one does so only
 * for main-frame requests. Both shouldOverrideUrlLoading overloads clear the flag. onPageFinished
 * hands the flag to onPageResult, clears it, then notifies the listener.
 */
package app.browser.download.ui

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(
    var listener: WebViewHelper?
) : WebViewClient() {

    private var error: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) return

        // The hook must see the flag before it is cleared, so the next navigation starts clean;
        // with a null view or url the flag is left as it was.
        onPageResult(view, url, error)
        setIsError(false)
        this.listener?.loadUrl(view, url)
    }

    open fun onPageResult(webView: WebView?, url: String?, isError: Boolean) {
        // subclasses override
    }

    fun isError(): Boolean = error

    fun setIsError(value: Boolean) {
        this.error = value
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setIsError(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setIsError(false)
        // Returning true cancels the navigation when either argument is null.
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, rerr: WebResourceError) {
        if (request.isForMainFrame) {
            super.onReceivedError(view, rerr.errorCode, rerr.description.toString(), request.url.toString())
            setIsError(true)
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setIsError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
