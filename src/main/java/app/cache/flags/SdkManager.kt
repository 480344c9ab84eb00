package app.cache.flags

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.config.remote.RemoteConfig
import app.core.holder.ConfigHolder
import java.util.Locale
import java.util.concurrent.Executors

/** Holds the app's SDK state: its config holder, process, user and the init of the SDKs. */
object SdkManager {

    private const val PREFS = "sdk_manager"

    @JvmField
    val instance: SdkManager = this

    @JvmStatic
    lateinit var configHolder: ConfigHolder
        private set

    private var context: Context? = null
    private var pendingInit: Runnable? = null
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    @get:JvmName("activityReadyFlag")
    @JvmStatic
    var isActivityReady: Boolean = false
        private set

    val logger = Logger()

    class Logger {
        fun log(message: String) {
            Log.i("SdkManager", message)
        }

        fun logIfDebug(message: String) {
            Log.d("SdkManager", message)
        }
    }

    /** Initializes the SDKs of this process now. */
    @JvmStatic
    fun initSdk(context: Context, holder: ConfigHolder, processName: String) {
        this.context = context.applicationContext ?: context
        configHolder = holder
        pendingInit = null
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit().putString("user_id", processName)
            .putLong("launch_count", prefs.getLong("launch_count", 0L) + 1).apply()
    }

    /** Initializes the SDKs on a background thread; runPendingAction() finishes it at once if still pending. */
    @JvmStatic
    fun initAsync(context: Context, holder: ConfigHolder, processName: String) {
        configHolder = holder
        val task = Runnable { initSdk(context, holder, processName) }
        pendingInit = task
        executor.execute { runPendingAction() }
    }

    @JvmStatic
    @Synchronized
    fun runPendingAction() {
        pendingInit?.run()
    }

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun updateActivityFlag(ready: Boolean) {
        isActivityReady = ready
        appStateLiveData.postValue(ready)
    }

    /** The last activity flag set, for observers. */
    val appStateLiveData = MutableLiveData<Boolean>()

    fun isActivityReady(): Boolean = isActivityReady

    @JvmStatic
    fun getIsActivityReady(): Boolean = isActivityReady

    /** Starts the background sync of the SDK state. */
    fun launchSyncCoroutine() {
        executor.execute { runPendingAction() }
    }

    fun getSdkName(): String = configHolder.getAppName()

    val packageName: String get() = context?.packageName ?: ""

    fun getUserId(): String =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString("user_id", "") ?: ""

    fun getLaunchCount(): Long =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getLong("launch_count", 0L) ?: 0L

    @JvmStatic
    fun getRemoteValue(key: String): String = RemoteConfig.getString(key)

    @JvmStatic
    fun getAndroidId(): String = if (::configHolder.isInitialized) configHolder.androidId else ""

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    @get:JvmName("languageValue")
    val language: String get() = getLanguage()

    @get:JvmName("appIdValue")
    val appId: String get() = if (::configHolder.isInitialized) configHolder.appId else ""

    fun getAppId(): String = appId

    fun getAppKey(): String = if (::configHolder.isInitialized) configHolder.appKey else ""

    @get:JvmName("channelValue")
    val channel: String get() = if (::configHolder.isInitialized) configHolder.channel else ""

    fun getChannel(): String = channel

    @get:JvmName("oaidValue")
    val oaid: String get() = if (::configHolder.isInitialized) configHolder.oaid else ""

    fun getOaid(): String = oaid

    val subChannel: String get() = channel

    @get:JvmName("sdkVersionValue")
    val sdkVersion: String get() = android.os.Build.VERSION.SDK_INT.toString()

    fun getSdkVersion(): String = sdkVersion

    val deviceId: String get() = if (::configHolder.isInitialized) configHolder.deviceId else ""

    val storeKey: String get() = if (::configHolder.isInitialized) configHolder.appKey else ""

    fun getAppType(): Int = 0

    val appName: String get() = getSdkName()
}
