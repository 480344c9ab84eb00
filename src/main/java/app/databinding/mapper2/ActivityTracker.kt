/*
 * Keeps one process-wide record of the app's activities and whether the app is in the foreground.
 * startTracking hooks an ActivityCallbacks into the Application and a ProcessLifecycleObserver
 * into ProcessLifecycleOwner. Those inner classes update the created and resumed sets,
 * currentActivity and the foreground LiveData. ActivityCallbacks then passes each event on to the
 * listeners in callbacks. Callers read snapshots of the sets, observe foregroundState, or call
 * finishOtherActivities to close every tracked activity except one.
 */
package app.databinding.mapper2

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto.aes.ProcessNameHolder
import app.util.crypto.codec.text.decrypt2
import com.xfm.og.StringDecoder

/**
 * The constructor is private, so the only tracker is the one reached through instance.
 */
class ActivityTracker private constructor() {
    companion object {
        @JvmStatic
        val instance: ActivityTracker
            get() = createInstance()

        /**
         * The first call builds the tracker and every later call returns that same object.
         */
        private fun createInstance(): ActivityTracker {
            return ActivityTracker.instanceLazy.value
        }

        @JvmField
        val logTag: String =
            StringDecoder.decode(byteArrayOf(), 160)
        /**
         * SYNCHRONIZED mode means that when several threads reach instance for the first time at
         * once, they still get a single tracker.
         */
        private val instanceLazy: Lazy<ActivityTracker> = lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { ActivityTracker() }
        )
    }

    /**
     * Listeners get each activity event after the tracker has already updated its own sets and
     * currentActivity for that event, so they see the new state.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    /**
     * This is set on resume and cleared only when that same activity stops or is destroyed. For
     * example, if A resumes, then B resumes, then A stops, the value stays B.
     */
    var currentActivity: Activity? = null
        private set
        get() {
            return field
        }

    /**
     * Comparing with true treats a null LiveData value as background.
     */
    val isForeground: Boolean
        get() {
            return  this.foregroundState.value == true
        }
    /**
     * ArraySet keeps each activity once and holds it from onActivityCreated until
     * onActivityDestroyed.
     */
    private val createdActivities: ArraySet<Activity> = ArraySet()
    /**
     * This returns a copy, so callers can iterate while the tracker keeps changing the live set.
     */
    val currentCreatedActivities: List<Activity>
        get() {
            return this.createdActivities.toList()
        }
    /**
     * An activity is added on resume and removed on stop, not on pause, so a paused activity that
     * is still visible stays in the set.
     */
    private val resumedActivities: ArraySet<Activity?> = ArraySet()

    /**
     * The value starts as false and stays false until ProcessLifecycleOwner delivers ON_START.
     */
    private val foregroundLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val foregroundState: LiveData<Boolean> = this.foregroundLiveData
        get() {
            return field
        }

    val currentResumedActivities: List<Activity?>
        get() {
            return this.resumedActivities.toList()
        }

    /**
     * Call this once per process, because each call registers one more pair of observers and every
     * event would then be handled again for each pair.
     */
    fun startTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())

        val processLifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(ProcessLifecycleObserver())
    }

    /**
     * With the default null, the comparison never matches, so every created activity is finished.
     * Passing an activity keeps only that one open.
     */
    fun finishOtherActivities(activity: Activity? = null) {
        for (iActivity: Activity in this.createdActivities) {
            if (activity != iActivity) {
                iActivity.finish()
            }
        }
    }

    /**
     * Each override logs the event, updates the tracker's state where needed, and then forwards
     * the same arguments to every entry in callbacks in list order.
     */
    inner class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ProcessNameHolder.log(
                decrypt2(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 45) + activity)

            createdActivities.add(activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            ProcessNameHolder.log(
                decrypt2(byteArrayOf(), 117), StringDecoder.decode(byteArrayOf(), 217) + activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            ProcessNameHolder.log(
                decrypt2(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 89) + activity)
            currentActivity = activity

            resumedActivities.add(activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            ProcessNameHolder.log(
                decrypt2(byteArrayOf(), 99), decrypt2(byteArrayOf(), 160) + activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            ProcessNameHolder.log(
                StringDecoder.decode(byteArrayOf(), 28), decrypt2(byteArrayOf(), 125) + activity)
            if (currentActivity == activity) {
                currentActivity = null
            }

            resumedActivities.remove(activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            ProcessNameHolder.log(
                StringDecoder.decode(byteArrayOf(), 156), decrypt2(byteArrayOf(), 127) + activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            ProcessNameHolder.log(
                StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 79) + activity)
            if (currentActivity == activity) {
                currentActivity = null
            }

            createdActivities.remove(activity)
            for (callback: ActivityLifecycleCallbacks in callbacks) {
                callback.onActivityDestroyed(activity)
            }
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP some time
     * after the last one stops, so these methods follow the whole app rather than a single screen.
     */
    inner class ProcessLifecycleObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            ProcessNameHolder.log(
                StringDecoder.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 45))
            // Setting value directly needs the main thread, which is where ProcessLifecycleOwner
            // sends its events.
            foregroundLiveData.value = true
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            ProcessNameHolder.log(
                StringDecoder.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 197))
            foregroundLiveData.value = false
        }
    }
}
