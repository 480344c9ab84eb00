package com.be.q

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import me.weishu.reflection.Reflection

class ReflectionInitializer : AppInitializer  {
    override val priority: Int
        get() = 1

    override fun initialize(app: Application, baseContext: Context, isMainProcess: Boolean) {
        Reflection.unseal(app);
    }

    override fun onPreCreate(app: Application, isMainProcess: Boolean) {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
    }

    override fun onAppCreate(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

    override fun onTerminate(app: Application) {
    }

}
