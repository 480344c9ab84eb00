package app.security.guard

import android.net.Uri
import app.cache.flags.SdkManager

/** Builds the report pages' addresses from the remote config and tells whether the SDKs of this run are up. */
object SecurityGuard {

    /** Remote config keys of the bug-report and feedback pages. */
    private const val REPORT_URL_KEY = "report_url"
    private const val FEEDBACK_URL_KEY = "feedback_url"

    @JvmStatic
    val instance: SecurityGuard get() = this

    /** True once the SDKs of this process have been initialized. */
    @JvmStatic
    fun checkRuntimeFlags(): Boolean = SdkManager.isInitialized()

    /** The bug-report page for this app version, name and channel. */
    fun formatReport(versionCode: Int, appName: String, channel: String): String =
        format(REPORT_URL_KEY, versionCode, appName, channel)

    /** The feedback page for this app version, name and channel. */
    fun formatWarning(versionCode: Int, appName: String, channel: String): String =
        format(FEEDBACK_URL_KEY, versionCode, appName, channel)

    private fun format(key: String, versionCode: Int, appName: String, channel: String): String =
        Uri.parse(SdkManager.getRemoteValue(key)).buildUpon()
            .appendQueryParameter("version", versionCode.toString())
            .appendQueryParameter("name", appName)
            .appendQueryParameter("channel", channel)
            .build().toString()
}
