/*
 * Opens one of four pages by building a URL and passing it to Navigator with a fixed group and tag
 * for each page. The bug report and feedback URLs come from SecurityGuard, built from the app
 * type, app name and channel. The rating URL is a remote value plus a suffix. The diagnostics URL
 * appends app id, language and SDK version as base64url text.
 */
package app.feedback.report

import app.browser.download.ui.Navigator
import app.browser.download.ui.Navigator.RouteRequest
import app.cache.flags.SdkManager
import app.log.AppLog2
import app.security.guard.SecurityGuard
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import okio.ByteString.Companion.toByteString

object FeedbackSender {

    private fun getBuildChannel() = SdkManager.instance.getChannel()

    // 应用名称
    private fun getAppName(): String {
        return AppHolder.getString(R.string.app_name)
    }

    /**
     * Returns SdkManager's getAppType result, which both SecurityGuard calls take as their first
     * argument.
     */
    fun getAppVersionCode() = SdkManager.instance.getAppType()

    fun sendBugReport() {
        val url = SecurityGuard.instance.formatReport(
            getAppVersionCode(),
            getAppName(),
            getBuildChannel()
        )
        val req = RouteRequest(
            path = url,
            group = StringDecoder.decode(byteArrayOf(), 128),
            tag = decrypt2(byteArrayOf(), 68),
        )
        Navigator.navigate(null, req)
    }

    fun sendFeedback() {
        val url = SecurityGuard.instance.formatWarning(
            getAppVersionCode(),
            getAppName(),
            getBuildChannel()
        )
        val req = RouteRequest(
            path = url,
            group = StringDecoder.decode(byteArrayOf(), 219),
            tag = StringDecoder.decode(byteArrayOf(), 119),
        )
        Navigator.navigate(null, req)
    }

    fun sendRating() {
        // The remote value forms the base and a fixed suffix is appended.
        val url =
            SdkManager.instance.getRemoteValue(StringDecoder.decode(byteArrayOf(), 80)) + decrypt2(byteArrayOf(), 139)
        val req = RouteRequest(
            path = url,
            group = StringDecoder.decode(byteArrayOf(), 141),
            tag = decrypt2(byteArrayOf(), 81),
        )
        Navigator.navigate(null, req)
    }

    fun sendDiagnostics() {
        var url: String
        // Any Exception while gathering or encoding falls back to a fixed URL, so navigation still
        // happens.
        try {
            val params = listOf(
                decrypt2(byteArrayOf(), 225) to SdkManager.instance.getAppId(),
                StringDecoder.decode(byteArrayOf(), 72) to SdkManager.instance.getLanguage(),
                decrypt2(byteArrayOf(), 63) to SdkManager.instance.getSdkVersion()
            )
            // Each pair becomes key=value. The three pieces are joined by the separator string in
            // list order: app id, language, SDK version.
            val plain = params.map { pair -> "${pair.first}=${pair.second}" }
                .joinToString(separator = StringDecoder.decode(byteArrayOf(), 25)) { it }
            val debugTag = StringDecoder.decode(byteArrayOf(), 203)
            // Writes the plain and encoded query text to AppLog2 before the URL is built.
            AppLog2.logRaw("$debugTag$plain")
            // URL-safe Base64 turns every 3 UTF-8 bytes into 4 characters. For example, a 30-byte
            // query becomes 40 characters.
            val encoded = plain.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 144) + "$encoded")
            // The URL is the remote base, then a fixed joining string, then the encoded text.
            url = (SdkManager.instance.getRemoteValue(decrypt2(byteArrayOf(), 242))
                    + StringDecoder.decode(byteArrayOf(), 62)
                    + encoded)
        } catch (ex: Exception) {
            url = StringDecoder.decode(byteArrayOf(), 122)
        }
        val req = RouteRequest(
            path = url,
            group = decrypt2(byteArrayOf(), 73),
            tag = decrypt2(byteArrayOf(), 151),
        )
        Navigator.navigate(null, req)
    }
}
