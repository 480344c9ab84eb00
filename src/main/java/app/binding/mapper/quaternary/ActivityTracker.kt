/*
 * Tracks the app's activities and whether the process is in the foreground, using two sources
 * wired up in register: per-activity lifecycle callbacks fill currentActivity and the created and
 * resumed sets, while the process lifecycle drives the foreground LiveData. register must run
 * before these fields mean anything, since activities created earlier are never reported.
 */
package app.binding.mapper.quaternary

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    @JvmField
    var currentActivity: Activity? = null
    val resumedActivities = mutableSetOf<Activity>()
    val createdActivities = mutableSetOf<Activity>()

    /**
     * Follows the whole process rather than single activities: it becomes true on process resume
     * and false on process stop.
     */
    val foreground = MutableLiveData(false)

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        foreground.value = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Another activity usually resumes before this one stops, so the equality check in
        // clearCurrentActivity keeps that newer activity instead of setting currentActivity to
        // null.
        clearCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun clearCurrentActivity(activity: Activity?) {
        if (currentActivity == activity) currentActivity = null
    }

    /**
     * finish only asks an activity to close; each entry leaves createdActivities when its
     * onActivityDestroyed arrives.
     */
    fun finishOtherActivities(except: Activity? = null) {
        createdActivities.forEach { if (it != except) it.finish() }
    }
}
