package com.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.logging.registry.ComponentRegistry
import app.push.core.PushService

/** Starts the push SDK in the main process and hands the application's and its activities' lifecycle to the registered analytics service. */
class SdkServiceInitializer : AppInitializer {
    override fun getPriority(): Int = StartupPriority.Default.priority()

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        ComponentRegistry.dispatcher?.onAttachBaseContext(application, context)
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        if (isMainProcess) PushService.getInstance().init(application)
        val service = ComponentRegistry.dispatcher ?: return
        service.init(application)
        service.onApplicationCreate(application)
        if (!isMainProcess) return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = service.onActivityCreate(activity)
            override fun onActivityResumed(activity: Activity) = service.onActivityResume(activity)
            override fun onActivityPaused(activity: Activity) = service.onActivityPause(activity)
            override fun onActivityDestroyed(activity: Activity) = service.onActivityDestroy(activity)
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
