package com.entry.startup

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.startup.AppContext

/** Sets up the app context (its modules, the key-value store and the activity tracker) in the main process. */
class AppStartup : AppInitializer {
    override fun getPriority(): Int = StartupPriority.Service.priority()

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        if (isMainProcess) {
            AppContext.init(application)
        }
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }
}
