package com.lanravex.ads

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import app.platform.startup.init.task.StartupPriority
import app.logging.config.LoggerWrapper
import app.report.error.delegate.LogDelegate

class ServiceInitializer  : AppInitializer  {

    override val priority: Int
        get() = StartupPriority.Service.value()


    override fun initialize(app: Application, baseContext: Context, isMainProcess: Boolean) {
        if (!isMainProcess) {
            return
        }
        LoggerWrapper.getInstance().setDelegate(LogDelegate())
    }

    override fun onAppCreate(app: Application) {
        
    }

    override fun onTrimMemory(app: Application, level: Int) {

    }

    override fun onTerminate(app: Application) {
    }

    override fun onPreCreate(app: Application, isMainProcess: Boolean) {

    }

}
