package app.binding3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.lifecycle.api.module.hooks.callbacks.LifecycleModule
import app.logging.registry.AdError2

/**
 * Hands the application's and its activities' lifecycle to the lifecycle module registered under [moduleType]:
 * by default the ad layer (the overlay ad manager).
 */
open class AdInitializer(private val moduleType: Class<out LifecycleModule> = LifecycleModule::class.java) : AppInitializer {
    private val module: LifecycleModule? by lazy { AdError2.Companion.get(moduleType) }

    override fun getPriority(): Int = StartupPriority.Default.priority()

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        module?.onAttachBaseContext(application, context)
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        val module = module ?: return
        module.init(application)
        module.warmUp()
        module.onApplicationCreated(application)
        if (!isMainProcess) return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = module.onActivityCreated(activity)
            override fun onActivityResumed(activity: Activity) = module.onActivityResumed(activity)
            override fun onActivityPaused(activity: Activity) = module.onActivityPaused(activity)
            override fun onActivityDestroyed(activity: Activity) = module.onActivityDestroyed(activity)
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
