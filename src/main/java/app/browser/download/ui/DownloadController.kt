/*
 * Receives WebView download requests and hands their URL to a WebService resolved lazily through
 * the router. Requests with an empty URL or non-positive length are traced and dropped; otherwise
 * the URL is logged and sent, or a trace is logged when no service resolved.
 */
package app.browser.download.ui

import android.webkit.DownloadListener
import app.log.AppLog2
import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class DownloadController : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            AppLog2.logTraceLine(decrypt2(byteArrayOf(), 246))
            return
        }

        // A length of zero or below ends here, so only downloads with a positive reported size
        // reach the service.
        if (contentLength <= 0) {
            AppLog2.logTraceLine(decrypt2(byteArrayOf(), 157))
            return
        }

        // The first read of navigator triggers its lazy router lookup; later calls reuse that
        // result.
        if (navigator != null) {
            AppLog2.logInfo(
                StringDecoder.decode(
                    byteArrayOf(),
                    99
                ) + url + "]"
            )
            navigator?.sendCommand(url)
        } else {
            AppLog2.logTraceLine(decrypt2(byteArrayOf(), 152))
        }
    }

    // Resolved once through the router; null when the route does not yield a WebService.
    private val navigator: WebService? by lazy {
        RouteBuilder.instance().build(
            StringDecoder.decode(
                byteArrayOf(),
                235
            )
        ).navigation() as? WebService
    }
}
