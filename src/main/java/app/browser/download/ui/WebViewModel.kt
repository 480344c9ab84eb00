/*
 * Holds the state and wiring of an in-app WebView, exposing page status, load progress and URL as
 * LiveData of Resource. configureWebView applies settings and installs a WebViewClient, a download
 * listener and a chrome client. The client reports page results, and the chrome client posts
 * progress and runs initialUrl as JavaScript at 100. For uploads, onShowFileChooser stores the
 * page's callback and opens the chooser, and onActivityResult answers and drops it. loadInitialUrl
 * loads the data url currently holds, which postUrl sets.
 */
package app.browser.download.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.databinding.mapper6.DeepLinkOpener
import app.lifecycle.binding.Resource
import app.log.AppLog2
import app.navigation.fragment.findActivity
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {

    /**
     * Only DefaultWebViewClient posts to this; the filtered client leaves it unchanged.
     */
    val pageLoading = MutableLiveData<Resource<Boolean>>(Resource.Success(true))
    val progress = MutableLiveData<Resource<Int>>(Resource.Error(StringDecoder.decode(byteArrayOf(), 46)))
    val url = MutableLiveData<Resource<String>>(Resource.Error(StringDecoder.decode(byteArrayOf(), 210)))
    /**
     * DefaultWebViewClient lets the WebView load a URL only if its lowercased scheme is listed
     * here. While this list is empty, every URL that has a scheme is blocked.
     */
    val allowedSchemes = mutableListOf<String>()

    /**
     * Pending upload callback set by onShowFileChooser and nulled once it has been answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Ties the chooser result back to this model in onActivityResult.
     */
    private val requestCode = 0x9001

    private fun logJsResult(res: String?) {
        AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 41) + url)
    }

    private fun runJavascript(s: String?, webView: WebView) {
        // Null or empty input does nothing. Otherwise a constant prefix is added unless the
        // command already starts with another constant, and the script runs asynchronously.
        val cmd = s?.takeIf { it.isNotEmpty() } ?: return

        val finalCmd = if (cmd.startsWith(decrypt2(byteArrayOf(), 166))) cmd else StringDecoder.decode(byteArrayOf(), 54) + cmd
        webView.evaluateJavascript(finalCmd) { v ->
            logJsResult(v)
        }
    }

    fun loadInitialUrl(webView: WebView) {
        // On API 26 and above the error flag is cleared first so that an error from an earlier
        // load is not reported for this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? BaseWebViewClient)?.setIsError(false)
        }
        url.value?.data?.let { webView.loadUrl(it) }
    }

    fun postUrl(newUrl: String) {
        // postValue works from any thread but sets the value later on the main thread, so
        // url.value read right afterwards may still be the old one.
        url.postValue(Resource.Success(newUrl))
    }

    fun openFileChooser(activity: Activity): Boolean {
        val i = Intent(decrypt2(byteArrayOf(), 63))
        i.addCategory(decrypt2(byteArrayOf(), 91))
        i.type = StringDecoder.decode(byteArrayOf(), 68)
        // Returns false after a toast if starting the chooser throws, otherwise true.
        try {
            activity.startActivityForResult(
                Intent.createChooser(i, decrypt2(byteArrayOf(), 226)),
                requestCode
            )
        } catch (ex: Exception) {
            val toast = Toast.makeText(AppHolder.getApplication(), decrypt2(byteArrayOf(), 134), Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // RESULT_OK with this model's code passes the returned Uri as a one-element array, or null
        // when the intent has no data. RESULT_CANCELED passes null. Other cases leave the callback
        // pending.
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> if (requestCode == this.requestCode) {
                val data = if (intent == null || resultCode != AppCompatActivity.RESULT_OK) null else intent.data
                filePathCallback?.onReceiveValue(data?.let { arrayOf<Uri>(it) })
                filePathCallback = null
            }
            AppCompatActivity.RESULT_CANCELED -> {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    fun handleBackPress(webView: WebView?): Boolean {
        // True only when there was history and the WebView went back; a null view or no history
        // returns false so the caller can handle back itself.
        val handled = webView?.canGoBack() == true

        if (handled) {
            webView?.goBack()
        }

        return handled
    }

    fun configureWebView(
        webView: WebView,
        initialUrl: String?,
        helper: WebViewHelper?,
        useUrlFilter: Boolean
    ) {
        val settings = webView.settings
        // Enables JavaScript and DOM storage and bypasses the cache; on Lollipop and above it also
        // allows HTTP content on HTTPS pages.
        with(settings) {
            settings.blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }

        webView.webViewClient = if (useUrlFilter) {
            FilteredWebViewClient(helper)
        } else {
            DefaultWebViewClient(helper)
        }

        webView.setDownloadListener(DownloadController())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 this posts Success(100) and runs initialUrl as JavaScript; any other
                // value posts Loading with it, so 40 gives Loading(40).
                when (newProgress) {
                    100 -> {
                        progress.postValue(Resource.Success(100))
                        runJavascript(initialUrl, webView)
                    }
                    else -> progress.postValue(Resource.Loading(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // The callback is stored before the chooser opens so onActivityResult can answer
                // it, and returning true means the app will call it. A null view, context or
                // activity throws here.
                this@WebViewModel.filePathCallback = filePathCallback
                val parent: Activity = webView!!.context!!.findActivity()!!
                this@WebViewModel.openFileChooser(parent)
                return true
            }
        }
    }

    inner class DefaultWebViewClient(listener: WebViewHelper?) : BaseWebViewClient(listener) {

        override fun onPageResult(webView: WebView?, url: String?, isError: Boolean) {
            super.onPageResult(webView, url, isError)
            // Errors post Resource.Error with a constant message; a page without error posts
            // Success(true).
            if (isError) {
                pageLoading.postValue(Resource.Error(decrypt2(byteArrayOf(), 226), true))
            } else {
                pageLoading.postValue(Resource.Success(true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            val scheme = Uri.parse(url).scheme?.lowercase(Locale.getDefault()) ?: return false
            return !allowedSchemes.contains(scheme)
        }
    }

    inner class FilteredWebViewClient(helper: WebViewHelper?) : BaseWebViewClient(helper) {

        /**
         * urlFilter is built with urlGuard, so whatever URI it passes to accept decides the
         * guard's verdict.
         */
        private val urlGuard = UrlAllowedConsumer()
        private val urlFilter = DeepLinkOpener(urlGuard)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Resetting first stops the verdict for a previous URL from carrying over to this one.
            urlGuard.reset()
            // Load only URLs that the filter handles and the guard allows
            val handled = urlFilter.openUri(url) != DeepLinkOpener.RESULT_ERROR
            // The WebView loads the URL itself only when openUri did not return RESULT_ERROR and
            // the guard was set to allowed during that call; otherwise true cancels the load.
            return when {
                !handled -> true
                urlGuard.allowed -> {
                    super.shouldOverrideUrlLoading(view, url)
                }
                else -> true
            }
        }

        inner class UrlAllowedConsumer : Consumer<Uri> {
            var allowed = false

            fun reset() {
                allowed = false
            }

            override fun accept(uri: Uri) {
                // Each call overwrites the verdict, so only the latest URI counts.
                allowed = urlFilter.isWebUri(uri)
            }
        }
    }
}
