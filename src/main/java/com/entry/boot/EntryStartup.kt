package com.entry.boot

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.logging.registry.ComponentRegistry

/** Hands the application's and its activities' lifecycle to the registered lifecycle services of the entry. */
class EntryStartup : AppInitializer {
    override fun getPriority(): Int = StartupPriority.Default.priority()

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        ComponentRegistry.lifecycleCallback?.onApplicationAttachBaseContext(application, context)
        ComponentRegistry.lifecycleCallbacks?.onAppAttached(application, context)
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        val callback = ComponentRegistry.lifecycleCallback
        val callbacks = ComponentRegistry.lifecycleCallbacks
        callback?.init(application)
        callback?.onApplicationCreate(application)
        callbacks?.init(application)
        callbacks?.onAppCreated(application)
        if (!isMainProcess || (callback == null && callbacks == null)) return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                callback?.onActivityCreate(activity)
                callbacks?.onActivityCreated(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                callback?.onActivityResume(activity)
                callbacks?.onActivityResumed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                callback?.onActivityPause(activity)
                callbacks?.onActivityPaused(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                callback?.onActivityDestroy(activity)
                callbacks?.onActivityDestroyed(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    override fun onCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }
}
