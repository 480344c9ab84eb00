/*
 * Tracks the app's activities as lifecycle callbacks. Created activities are kept in a weak map
 * until destroyed. A started counter marks the app as in background when the last started activity
 * stops, and any resume clears that flag. finishAll finishes the tracked activities, either all of
 * them or only those canFinish allows. The instance must be registered with the Application to get
 * callbacks; reRegister unregisters first so it is not added twice.
 */
package app.startup.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.device.DeviceChecks
import app.log.AppLog2
import app.util.crypto.decrypt2
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.xfm.og.StringDecoder
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

class MonthView private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Weak keys let an activity be collected even if no destroy callback removes it; the stored
     * class names are not read in this class.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)

    /**
     * The device check runs once, on the first read of isCheckPassed.
     */
    private val checkResult by lazy { DeviceChecks.isEnabled() }

    val isCheckPassed: Boolean get() = checkResult

    var inBackground = false

    @Volatile
    var autoFinish = true

    private fun canFinish(activity: Activity): Boolean {
        // True for activities that are not IBase, or that are both IBase and IOutApp; an IBase
        // without IOutApp is kept.
        return (activity is IBase && activity is IOutApp) || activity !is IBase
    }

    fun finishAll(isExitApp: Boolean = false) {
        val keySets = activityNames.keys
        val log = AppLog2.getLogger(decrypt2(byteArrayOf(), 103))
        log.logInfoLine(StringDecoder.decode(byteArrayOf(), 104) + keySets.size)
        if (keySets.isEmpty()) return

        // Loops over a copy so the map can change during the loop, for example through
        // onActivityDestroyed.
        for (activity in keySets.toList()) {
            val result = if (isExitApp) {
                true
            } else {
                canFinish(activity)
            }
            if (result) {
                AppLog2.getLogger(decrypt2(byteArrayOf(), 76))
                    .logInfoLine(StringDecoder.decode(byteArrayOf(), 124) + activity.javaClass.name)
                activity.finish()
                // Zero for both animations removes the close transition.
                activity.overridePendingTransition(0, 0)
            }
        }

        if (DeviceChecks.isTestMode()) {
            AppLog2.getLogger(decrypt2(byteArrayOf(), 160)).logInfoLine(decrypt2(byteArrayOf(), 64))
            try {
                // In test mode this blocks the calling thread for 500 ms after finishing.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun reRegister(application: Application) {
        unregister(application)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        val count = --startedCount
        // 没有已启动的页面时视为进入后台
        if (!inBackground && count == 0) {
            inBackground = true
            onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) inBackground = false
    }

    private fun onBackground() {

    }

    private var startedCount = 0

    companion object {
        @JvmStatic
        val instance by lazy { MonthView() }

        @JvmField
        val TAG = decrypt2(byteArrayOf(), 48)
    }
}
