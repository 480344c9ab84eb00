/*
 * A startup initializer with priority 1 whose work is all in initMainProcess. There it attaches
 * the Application to ApplicationHolder, then installs a new OwnerRequestBridge into the RelayHub
 * singleton. Its other lifecycle callbacks are empty, and hasParams is not read.
 */
package com.library.init

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import app.lifecycle.relay.RelayHub
import app.databinding.OwnerRequestBridge
import app.ads.lifecycle.ApplicationHolder

class LibraryInitializer : AppInitializer {

    override fun getPriority() = 1

    override fun initMainProcess(app: Application, hasParams: Boolean) {
        ApplicationHolder.attach(app)
        val r = RelayHub.getInstance()
        val callback = OwnerRequestBridge()
        r.installRelay(callback)
    }

    override fun initialize(
        app: Application,
        context: Context,
        isMainProcess: Boolean
    ) {

    }

    override fun onCreate(app: Application) {

    }

    override fun onTerminate(app: Application) {

    }

    override fun onTrimMemory(app: Application, level: Int) {

    }
}
