/*
 * A startup initializer with priority 1 that sets up TtUtils for the main process across two
 * hooks. initialize registers a DeviceInfoProvider with AppInfoHolder and binds the application
 * and context into TtUtils. initMainProcess calls TtUtils.init. Both hooks do nothing when their
 * flag is false, and the other callbacks are empty.
 */
package com.pay.wrapper

import android.app.Application
import android.content.Context
import app.init.startup.AppInitializer
import device.info.DeviceInfoProvider
import app.core.sdk.tools.TtUtils
import app.sdk.core.base.appinfo.AppInfoHolder
import app.util.crypto.codec.strings.decrypt2

class SdkInitializer : AppInitializer {

    override fun getPriority() = 1

    override fun initialize(app: Application, context: Context, isMainProcess: Boolean) {
        if (isMainProcess) {
            AppInfoHolder.instance.setImplementation(DeviceInfoProvider())
            val ttUtils = TtUtils.getInstance()
            ttUtils.bindContext(app, context)
        }
    }

    override fun onCreate(app: Application) {}

    /**
     * The flag is checked here as well, so a false value skips TtUtils.init.
     */
    override fun initMainProcess(app: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            val ttUtils = TtUtils.getInstance()
            ttUtils.init(app)
        }
    }

    override fun onTerminate(app: Application) {}
    override fun onTrimMemory(app: Application, level: Int) {}

    companion object {
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 240)
    }
}
