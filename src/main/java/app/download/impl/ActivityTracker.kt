/*
 * Acts as an Application.ActivityLifecycleCallbacks singleton that waits for a resumed activity of
 * the base LiveDataActivity type and then calls TimeSyncManager.ensureBootRecord. An atomic flag
 * records that this has happened, so later resumes return early. Every other lifecycle callback is
 * empty.
 */
package app.download.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.ui.BaseActivity as LiveDataActivity
import app.sync.records.TimeSyncManager
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Stays false until the first qualifying resume, and nothing in this class resets it.
     */
    private val sessionStarted = AtomicBoolean(false)

    val isSessionStarted: Boolean
        get() = sessionStarted.get()

    companion object {
        @JvmStatic
        val instance: ActivityTracker
            get() = instanceLazy.value
        // Kotlin lazy is synchronized by default, so concurrent first reads of instance get the
        // same object.
        private val instanceLazy: Lazy<ActivityTracker> =
            lazy { ActivityTracker() }
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 187)
    }

    // Starts the sync once, when the first LiveDataActivity is resumed.
    override fun onActivityResumed(activity: Activity) {
        if (sessionStarted.get()) {
            return
        }
        // A non-matching activity returns without setting the flag, so a later matching activity
        // can still start the sync.
        if (activity !is LiveDataActivity<*, *>) {
            return
        }
        // The flag is set before the sync call, so later resumes exit at the first check.
        sessionStarted.set(true)

        TimeSyncManager.getInstance().ensureBootRecord()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, savedState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
