/*
 * Runs application startup for a multi-process app by overriding the AppInitializer lifecycle
 * hooks, each of which configures shared singletons such as request config, cache flags, the SDK,
 * logging, MMKV, networking and routing. Several phases are timed by taking the clock before and
 * after a call and logging the elapsed milliseconds. create decides whether a routed ConfigEntry
 * or initApp receives the application before delegating upward. initCore resets a preferences file
 * when the stored user id differs from currentProcessName, and checkProcess does SDK and storage
 * setup only outside the main process. Subclasses supply appComponent and configHolder, which
 * these hooks read.
 */
package app.startup.base

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ad.widget.storage.PreferenceHelper
import app.cache.flags.AdRender
import app.cache.flags.CacheFlagManager
import app.cache.flags.SdkManager
import app.core.holder.ConfigHolder
import app.databinding.mapper2.AutoSizeManager
import app.databinding.mapper6.Router
import app.file.util.ProcessNames
import app.json.config.ErrorCallback
import app.json.config.GsonConfigurator
import app.log.AppLog2
import app.logging.config.LoggerWrapper
import app.logging.core2.RemoteLogger
import app.network.client.NetworkClient
import app.provider.bridge.delegate.ProviderConfig
import app.provider.bridge.delegate.RequestConfig
import app.provider.entry.ConfigEntry
import app.router.api.core.launcher.RouteBuilder
import app.routing.FeatureFlags
import app.routing.IntentRouter
import app.routing.IntentRouterProvider
import app.startup.init.AppInitializer
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.tencent.mmkv.MMKV
import com.xfm.og.StringDecoder
import coroutine.flow.extensions.launchScoped

abstract class AdCallbackBridge(application: Application) : AppInitializer(application), IntentRouterProvider {

    /**
     * Loaded into RequestConfig by attachProviderConfig; its enabled flag becomes isStarted in
     * onPostInit.
     */
    abstract val appComponent: ProviderConfig

    /**
     * Passed to SdkManager together with appContext and currentProcessName when checkProcess
     * initializes the SDK.
     */
    abstract val configHolder: ConfigHolder

    open val processSuffix: String = decrypt2(byteArrayOf(), 162)

    /**
     * Compared against SdkManager's stored user id in initCore, which fills it from a string
     * resource and then a fallback while it is still empty.
     */
    open var currentProcessName = ""

    /**
     * Copied from appComponent.enabled in onPostInit and forwarded to CacheFlagManager.setRunning.
     */
    open var isStarted = false

override fun attachProviderConfig() {
        RequestConfig.getInstance().loadFrom(appComponent)
    }

override fun initialize(context: Context?) {
        val method = decrypt2(byteArrayOf(), 204)
        val startTime = System.currentTimeMillis()
        // Only the superclass initialization falls inside the timed span; the logged cost is
        // wall-clock milliseconds.
        super.initialize(context)
        val costTime = System.currentTimeMillis() - startTime
        AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 22), "[$method${StringDecoder.decode(byteArrayOf(), 174)}$costTime${StringDecoder.decode(byteArrayOf(), 80)}")
    }

override fun onPostInit() {
        super.onPostInit()
        isStarted = appComponent.enabled
        // The context provider is set before the running state and the adapt-flag query that
        // follow.
        CacheFlagManager.instance.setContextProvider { appContext }
        CacheFlagManager.instance.setRunning(isStarted)
        AutoSizeManager.instance.setEnabled(CacheFlagManager.instance.isAdaptEnabled())
        RemoteLogger.instance.prefix = processSuffix
        AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 100))
        // Gson parse errors are routed to the app log, using a fallback tag when the reported tag
        // is null.
        GsonConfigurator.setErrorCallback(object : ErrorCallback {
            override fun e(tag: String?, throwable: Exception?) {
                AppLog2.logTraceLine(tag ?: StringDecoder.decode(byteArrayOf(), 126))
                AppLog2.logThrowable(throwable, StringDecoder.decode(byteArrayOf(), 0))
            }
        })
    }

override fun getSdkName(): String {
        return SdkManager.instance.getSdkName()
    }

override fun checkProcess(processName: String, isMainProcess: Boolean) {
        // Each process other than the main one needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (SdkManager.instance.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // The main process stops after the WebView suffix step, so everything below runs only in
        // secondary processes.
        if (isMainProcess) return
        val method = decrypt2(byteArrayOf(), 63)
        val startTime = System.currentTimeMillis()
        // The AdRender init config chooses between asynchronous and synchronous SDK startup; both
        // receive the same arguments.
        if (AdRender.instance.getInitConfig().isAsyncInit()) {
            SdkManager.initAsync(appContext, configHolder, currentProcessName)
        } else {
            SdkManager.initSdk(appContext, configHolder, currentProcessName)
        }
        val costTime = System.currentTimeMillis() - startTime
        AppLog2.logDebugLegacy(decrypt2(byteArrayOf(), 9), "[$method${StringDecoder.decode(byteArrayOf(), 96)}$costTime${decrypt2(byteArrayOf(), 150)}")
        // MMKV is initialized only when it has no root directory yet, so a process that already
        // set it up is left alone.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(appContext)
            AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 237))
        } else {
            AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 154))
        }
        NetworkClient.initContext(appContext)
        // Network debug output follows the same adapt flag that enables AutoSizeManager in
        // onPostInit.
        NetworkClient.debugEnabled = CacheFlagManager.instance.isAdaptEnabled()
        if (!isMainProcess) {
            // A stored time below 1000 ms counts as unset, so for example a value of 0 is replaced
            // with the current epoch milliseconds.
            if (ThrottleClock.instance.timer().lastTime() < 1000) {
                ThrottleClock.instance.timer().setLastTime(System.currentTimeMillis())
            }
            Router.resolveRoute<Any?>(decrypt2(byteArrayOf(), 46))
            val routerMethod = decrypt2(byteArrayOf(), 61)
            val routerStartTime = System.currentTimeMillis()
            SdkManager.instance.launchSyncCoroutine()
            val routerCostTime = System.currentTimeMillis() - routerStartTime
            AppLog2.logDebugLegacy(decrypt2(byteArrayOf(), 214), "[$routerMethod${decrypt2(byteArrayOf(), 121)}$routerCostTime${decrypt2(byteArrayOf(), 135)}")
        }
        ContextBinder.instance.bind(appContext)
        // Inside a scoped coroutine, the message is sent only while the boolean preference reads
        // false, then the preference is set to true.
        launchScoped {
            if (!PreferenceHelper.getBoolean(decrypt2(byteArrayOf(), 0), false)) {
                LoggerWrapper.instance.send(StringDecoder.decode(byteArrayOf(), 190))
                PreferenceHelper.putBoolean(decrypt2(byteArrayOf(), 183), true)
            }
        }
    }

override fun create() {
        // In this package's own processes a routed ConfigEntry, if found, takes over and the
        // application reference is dropped; otherwise, and in other-package processes, initApp
        // receives the application.
        if (!ProcessNames.isOtherPackage(appContext, ProcessNames.getCurrentProcessName())) {
            val handlerComponent = Router.resolveRoute(StringDecoder.decode(byteArrayOf(), 248)) as ConfigEntry?
            if (handlerComponent != null) {
                handlerComponent.attach(this)
                application = null
            } else {
                initApp = application
            }
        } else {
            initApp = application
        }
        try {
            // Any exception from WorkManager setup, such as the one thrown when it is already
            // initialized, is swallowed so startup continues.
            WorkManager.initialize(appContext, Configuration.Builder().build())
        } catch (e: Exception) {
        }
        val method = decrypt2(byteArrayOf(), 104)
        val startTime = System.currentTimeMillis()
        super.create()
        val costTime = System.currentTimeMillis() - startTime
        AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 212), "[$method${StringDecoder.decode(byteArrayOf(), 108)}$costTime${decrypt2(byteArrayOf(), 251)}")
    }

override fun createRouter(): IntentRouter? {
        return IntentRouter.DefaultIntentRouter()
    }

/**
 * Feature flags are always reported as disabled.
 */
override val featureFlags: FeatureFlags
        get() = FeatureFlags.disabled

override fun initCore() {
        // Core setup is skipped entirely in processes belonging to another package.
        if (ProcessNames.isOtherPackage(appContext, ProcessNames.getCurrentProcessName())) return
        if (currentProcessName.isEmpty()) currentProcessName = appContext.getString(R.string.ra2)
        if (currentProcessName.isEmpty()) currentProcessName = decrypt2(byteArrayOf(), 243)
        val method = StringDecoder.decode(byteArrayOf(), 195)
        val startTime = System.currentTimeMillis()
        val savedUid = SdkManager.instance.getUserId()
        // On a mismatch the preferences file is reset; because Editor.clear() is applied before
        // the puts on commit, the file ends up holding only the empty string and the zero written
        // here.
        if (savedUid != currentProcessName) {
            AppLog2.logInfo(decrypt2(byteArrayOf(), 47) + savedUid + StringDecoder.decode(byteArrayOf(), 6) + currentProcessName)
            appContext.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 231), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(byteArrayOf(), 152), "")
                .putInt(decrypt2(byteArrayOf(), 179), 0)
                .clear().apply()
        }
        val costTime = System.currentTimeMillis() - startTime
        AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 216), "[$method${StringDecoder.decode(byteArrayOf(), 95)}$costTime${StringDecoder.decode(byteArrayOf(), 35)}")
        val buildMethod = decrypt2(byteArrayOf(), 15)
        val buildStartTime = System.currentTimeMillis()
        // Route table construction is timed separately from the user-id check above.
        RouteBuilder.build(this.appContext)
        val buildCostTime = System.currentTimeMillis() - buildStartTime
        AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 137), "[$buildMethod${StringDecoder.decode(byteArrayOf(), 193)}$buildCostTime${StringDecoder.decode(byteArrayOf(), 111)}")
    }

companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 111)
    }
}
