package app.device

import android.os.Build
import android.os.Debug

/** Checks of the device the app runs on: platform, model, emulator or debugger, test build. */
object DeviceChecks {

    /** The platform a config entry may name. */
    enum class Platform(private val key: String) {
        ANDROID("android");

        fun platformKey(): String = key
    }

    @JvmStatic
    fun getInstance(): DeviceChecks = this

    val deviceModel: String get() = Build.MODEL ?: ""

    @JvmStatic
    fun current(): Platform = Platform.ANDROID

    @JvmStatic
    fun isAndroidDevice(): Boolean = true

    @JvmStatic
    fun isIosDevice(): Boolean = false

    @JvmStatic
    fun isMacOsDevice(): Boolean = false

    @JvmStatic
    fun isLinuxDevice(): Boolean = false

    /** An emulator or an attached debugger. */
    @JvmStatic
    fun isEnvironmentSuspicious(): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            (Build.MODEL ?: "").contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
        return emulator || Debug.isDebuggerConnected()
    }

    /** The checks pass when the environment is not suspicious. */
    @JvmStatic
    fun isEnabled(): Boolean = !isEnvironmentSuspicious()

    /** A build of the test or debug kind. */
    @JvmStatic
    fun isTestMode(): Boolean = Build.TYPE != "user"

    /** Live wallpapers are offered on a device that is not an emulator. */
    @JvmStatic
    fun isSupported(): Boolean = !isEnvironmentSuspicious()
}
