package app.cache.flags

import android.content.Context
import app.activity.tracker.IntegrityChecker
import app.config.remote.RemoteConfig
import app.device.DeviceChecks
import com.renbevia.device.DeviceIdentity

/** The checks that a content page (an SDK's feed or player) passes before it is created, and their reports. */
object ConfigKeys {
    @Volatile
    var lastReport: String = ""
        private set

    private fun report(check: String, errorCode: Int) {
        lastReport = check
        AnalyticsReporter.track("content_check_failed", mapOf("check" to check, "code" to errorCode.toString()))
    }

    @JvmStatic
    fun isAppMissing(context: Context?): Boolean = context == null

    @JvmStatic
    fun reportAppMissing(errorCode: Int) = report("app", errorCode)

    @JvmStatic
    fun isSdkMissing(): Boolean = !SdkManager.isInitialized()

    @JvmStatic
    fun reportSdkMissing(errorCode: Int) = report("sdk", errorCode)

    @JvmStatic
    fun isConfigMissing(): Boolean = RemoteConfig.config == null

    @JvmStatic
    fun reportConfigMissing(errorCode: Int) = report("config", errorCode)

    @JvmStatic
    fun isEnvironmentBlocked(context: Context?): Boolean = context == null || DeviceChecks.isEnvironmentSuspicious()

    @JvmStatic
    fun reportEnvironmentBlocked(errorCode: Int) = report("environment", errorCode)

    @JvmStatic
    fun isDeviceBlocked(): Boolean = DeviceIdentity.detectHookFramework() != 0

    @JvmStatic
    fun reportDeviceBlocked(errorCode: Int) = report("device", errorCode)

    @JvmStatic
    fun isRuntimeBlocked(): Boolean = !IntegrityChecker.isAllowed()

    @JvmStatic
    fun reportRuntimeBlocked(errorCode: Int) = report("runtime", errorCode)
}
