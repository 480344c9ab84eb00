package com.pay.wrapper

import android.app.Application
import android.content.Context
import app.core.init.startup.api.AppInitializer
import app.core.sdk.callback.AdCallbackBridge
import app.core.sdk.tools.TtUtils
import app.sdk.core.base.appinfo.AppInfoHolder
import app.util.crypto.codec.strings.decrypt2

class SdkInitializer : AppInitializer {

    override fun getPriority() = 1

    override fun initWithContext(app: Application, context: Context, isMainProcess: Boolean) {
        if (isMainProcess) {
            AppInfoHolder.getInstance().setImplementation(AdCallbackBridge())
            val ttUtils = TtUtils.getInstance()
            ttUtils.bindContext(app, context)
        }
    }

    override fun onAppForeground(app: Application) {}

    override fun initMainProcess(app: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            val ttUtils = TtUtils.getInstance()
            ttUtils.init(app)
        }
    }

    override fun onAppStop(app: Application) {}
    override fun onTrimMemory(app: Application, level: Int) {}

    companion object {
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 240)
    }
}
