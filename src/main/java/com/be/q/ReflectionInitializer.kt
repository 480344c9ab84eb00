/*
 * A startup initializer with priority 1. It calls Reflection.unseal during initialize and
 * registers ActivityLifecycleObserver in initMainProcess; its other hooks do nothing.
 */
package com.be.q

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import me.weishu.reflection.Reflection

class ReflectionInitializer : AppInitializer  {
    override fun getPriority(): Int = 1

    override fun initialize(app: Application, baseContext: Context, isMainProcess: Boolean) {
        Reflection.unseal(app);
    }

    override fun initMainProcess(app: Application, isMainProcess: Boolean) {
        // Each call registers a new observer, so a second call would double the resume handling.
        app.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
    }

    override fun onCreate(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

    override fun onTerminate(app: Application) {
    }

}
