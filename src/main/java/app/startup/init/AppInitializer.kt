/*
 * Drives application startup in timed phases and forwards process lifecycle events to
 * InitializerManager. The hosting Application calls attachBaseContext first. That call registers
 * an activity counter, builds the component with a foreground checker over that counter, runs
 * onPostInit, onPreInit and initCore, then dispatches init. create then dispatches process start
 * and, when the process is not judged another package's, runs checkProcess. Each phase takes two
 * wall-clock readings and writes the difference in milliseconds to DebugLog, while memory and
 * terminate events pass straight to InitializerManager.
 */
package app.startup.init

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import app.core.component.AppComponent
import app.core.component.AppModule
import app.file.util.ProcessNames
import app.init.startup.InitializerManager
import app.databinding.mapper.extra.DebugLog
import app.util.crypto.StringCrypto
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class AppInitializer(application: Application) {
    var application: Application? = application
    /**
     * When set, this takes precedence over application in appContext.
     */
    var initApp: Application? = null
    /**
     * Assigned only in attachBaseContext, so any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foregroundChecker: AppSettings

    abstract val channelName: String

    /**
     * Prefers initApp and falls back to application, and throws NullPointerException if both are
     * null.
     */
    val appContext: Application
        get() = (initApp ?: application)!!

    abstract fun initCore()

    open fun onPreInit() {}

    open fun onPostInit() {}

    open fun checkProcess(processName: String, isOtherProcess: Boolean) {}

    open fun attachBaseContext(androidContext: Context?) {
        val startAttach = StringCrypto.decrypt2(byteArrayOf(), 141)
        val startTime = System.currentTimeMillis()

        // Register activity lifecycle callbacks to track foreground state
        val activityCounter = ActivityCounter()
        // Registering before the component is built lets the counter see every activity from the
        // first one created.
        appContext.registerActivityLifecycleCallbacks(activityCounter)
        foregroundChecker = ForegroundChecker(activityCounter)

        // Build and register DI component
        val coreComponent = AppComponent.builder()
            .module(AppModule(this, foregroundChecker))
            .build()
        AppHolder.setApp(coreComponent)

        // Elapsed is the difference of two readings, so 1000 and 1012 give 12 ms, and it covers
        // counter registration and the component build.
        var elapsed = System.currentTimeMillis() - startTime
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 52),
            "[" + startAttach + StringDecoder.decode(byteArrayOf(), 120) + elapsed + StringCrypto.decrypt2(byteArrayOf(), 198))

        // Post-init phase
        val startPost = StringDecoder.decode(byteArrayOf(), 132)
        val startPostTime = System.currentTimeMillis()
        // The hooks run in this order: onPostInit, then onPreInit, then initCore, and overriding
        // subclasses get exactly that sequence.
        onPostInit()
        elapsed = System.currentTimeMillis() - startPostTime
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 35),
            "[" + startPost + StringCrypto.decrypt2(byteArrayOf(), 89) + elapsed + StringCrypto.decrypt2(byteArrayOf(), 179))

        // Pre-init phase
        val startPre = StringCrypto.decrypt2(byteArrayOf(), 62)
        val startPreTime = System.currentTimeMillis()
        onPreInit()
        elapsed = System.currentTimeMillis() - startPreTime
        DebugLog.d(StringCrypto.decrypt2(byteArrayOf(), 82),
            "[" + startPre + StringCrypto.decrypt2(byteArrayOf(), 42) + elapsed + StringCrypto.decrypt2(byteArrayOf(), 253))

        // Subclass init phase
        val startSubclass = StringCrypto.decrypt2(byteArrayOf(), 122)
        val startSubclassTime = System.currentTimeMillis()
        initCore()
        elapsed = System.currentTimeMillis() - startSubclassTime
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 180),
            "[" + startSubclass + StringDecoder.decode(byteArrayOf(), 166) + elapsed + StringCrypto.decrypt2(byteArrayOf(), 226))

        // Without a base context the init dispatch and its timing log are skipped entirely.
        if (androidContext != null) {
            val startInitManager = StringDecoder.decode(byteArrayOf(), 136)
            val startInitTime = System.currentTimeMillis()
            InitializerManager.getInstance().dispatchInit(appContext, androidContext, channelName)
            elapsed = System.currentTimeMillis() - startInitTime
            DebugLog.d(StringDecoder.decode(byteArrayOf(), 90),
                "[" + startInitManager + StringDecoder.decode(byteArrayOf(), 111) + elapsed + StringDecoder.decode(byteArrayOf(), 17))
        }
    }

    /**
     * The platform calls this after attachBaseContext, and appContext must resolve to a non-null
     * Application by then.
     */
    open fun create() {
        val startCreate = StringCrypto.decrypt2(byteArrayOf(), 9)
        val startTime = System.currentTimeMillis()

        val processName = ProcessNames.getCurrentProcessName()
        // This result decides below whether checkProcess runs at all.
        val isOtherProcess = ProcessNames.isOtherPackage(appContext, processName)

        // Set up RxJava error handler
        RxJavaPlugins.setErrorHandler(AdReporter())

        // Process start dispatch
        val startProcessDispatch = StringCrypto.decrypt2(byteArrayOf(), 86)
        val startDispatchTime = System.currentTimeMillis()
        InitializerManager.getInstance().dispatchProcessStart(appContext)
        var elapsed = System.currentTimeMillis() - startDispatchTime
        DebugLog.d(StringCrypto.decrypt2(byteArrayOf(), 1),
            "[" + startProcessDispatch + StringCrypto.decrypt2(byteArrayOf(), 126) + elapsed + StringCrypto.decrypt2(byteArrayOf(), 2))

        // Process check
        if (!isOtherProcess) {
            val startCheck = StringCrypto.decrypt2(byteArrayOf(), 130)
            val startCheckTime = System.currentTimeMillis()
            // This is reached only when isOtherProcess is false, so the flag passed here is always
            // false.
            checkProcess(processName, isOtherProcess)
            elapsed = System.currentTimeMillis() - startCheckTime
            DebugLog.d(StringDecoder.decode(byteArrayOf(), 55),
                "[" + startCheck + StringDecoder.decode(byteArrayOf(), 66) + elapsed + StringCrypto.decrypt2(byteArrayOf(), 241))
        }

        // Measured from the method's start, so the total includes the process lookup, error
        // handler setup, dispatch and the optional check.
        elapsed = System.currentTimeMillis() - startTime
        DebugLog.d(StringCrypto.decrypt2(byteArrayOf(), 68),
            "[" + startCreate + StringCrypto.decrypt2(byteArrayOf(), 216) + elapsed + StringDecoder.decode(byteArrayOf(), 81))
    }

    open fun terminate() {
        InitializerManager.getInstance().dispatchTerminate(appContext)
    }

    open fun lowMemory() {
        // onLowMemory carries no level, so the most severe trim level is sent and listeners handle
        // both events through one trim path.
        InitializerManager.getInstance().dispatchTrimMemory(appContext, ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    open fun trimMemory(level: Int) {
        InitializerManager.getInstance().dispatchTrimMemory(appContext, level)
    }

    class ForegroundChecker(val activityCounter: ActivityCounter) :
        AppSettings {

        /**
         * True while at least one activity sits between onResume and onPause.
         */
        override fun isForeground(): Boolean {
            return activityCounter.resumedCount > 0
        }

        override fun hasAliveActivity(): Boolean {
            return activityCounter.aliveCount > 0
        }
    }

    /**
     * Keeps running counts from platform callbacks: created minus destroyed, and resumed minus
     * paused. The counts are plain fields with no synchronization.
     */
    class ActivityCounter : Application.ActivityLifecycleCallbacks {
        var resumedCount: Int = 0
        var aliveCount: Int = 0
        /**
         * Holds the wall-clock time when the alive count last fell to zero, and stays 0 until that
         * happens.
         */
        var lastDestroyTime: Long = 0L

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            aliveCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            aliveCount--
            if (aliveCount == 0) {
                lastDestroyTime = System.currentTimeMillis()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
