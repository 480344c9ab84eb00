/*
 * Installs instrumentation on an activity each time it resumes, but only when the activity is one
 * of three base activity types. Every other lifecycle callback is empty. ReflectionInitializer
 * registers it in the main process.
 */
package com.be.q

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.ui.BaseActivity
import app.startup.init.BaseActivity as BaseUiActivity
import app.startup.init.ViewCacheActivity as BaseScreenActivity
import app.databinding.layout.InstrumentationInstaller

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Either aliased base class, or the generic BaseActivity with any type arguments, matches.
        // Installation repeats on every resume rather than once per activity.
        if (activity is BaseUiActivity
            || activity is BaseActivity<*, *>
            || activity is BaseScreenActivity
        ) {
            InstrumentationInstaller.installInstrumentation(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
