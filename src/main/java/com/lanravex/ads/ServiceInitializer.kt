/*
 * A startup initializer at the service priority. In the main process only, it assigns a
 * DefaultLogger to LoggerWrapper during initialize; every other hook is empty.
 */
package com.lanravex.ads

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.logging.config.LoggerWrapper
import app.logging.config.DefaultLogger

class ServiceInitializer  : AppInitializer  {

    override fun getPriority(): Int = StartupPriority.Service.priority()


    override fun initialize(app: Application, baseContext: Context, isMainProcess: Boolean) {
        // Other processes return here, so no logger is assigned there.
        if (!isMainProcess) {
            return
        }
        LoggerWrapper.instance.assignValue(DefaultLogger())
    }

    override fun onCreate(app: Application) {
        
    }

    override fun onTrimMemory(app: Application, level: Int) {

    }

    override fun onTerminate(app: Application) {
    }

    override fun initMainProcess(app: Application, isMainProcess: Boolean) {

    }

}
