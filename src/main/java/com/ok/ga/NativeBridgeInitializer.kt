/*
 * Startup initializer with the highest possible priority whose only work is passing the
 * application to NativeBridge.dd42.
 */
package com.ok.ga

import android.app.Application
import android.content.Context

import com.pcw.nativeapi.NativeBridge

import app.init.startup.AppInitializer

class NativeBridgeInitializer : AppInitializer {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
    override fun onCreate(application: Application) {
    }
    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        // This runs whatever the isMainProcess flag is, so other processes reach it too.
        NativeBridge.dd42(application)
    }

    override fun initialize(application: Application, base: Context, isMainProcess: Boolean) {
    }

    override fun onTrimMemory(applicationContext: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }
}
