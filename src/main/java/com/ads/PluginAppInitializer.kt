/*
 * Startup initializer that registers a listener on the shared ad configuration holder, but only in
 * the main process. For each Descriptor, the listener yields true only when SdkManager reports an
 * activity as ready and the descriptor's first value differs from a decoded constant, and it logs
 * the result together with that value. The route entry is resolved lazily on first access, and the
 * other lifecycle hooks do nothing.
 */
package com.ads

import android.app.Application
import android.content.Context

import com.xfm.og.StringDecoder

import app.ad.widget.loader.Settings2
import app.cache.flags.SdkManager
import app.databinding.mapper6.Router
import app.provider.entry.ConfigEntry
import app.init.startup.AppInitializer
import app.log.AppLog2
import app.rules.filter.entries.Descriptor
import app.util.crypto.decrypt2

class PluginAppInitializer : AppInitializer {
    private val pluginLazy by lazy {
        Router.resolveRoute<ConfigEntry>(StringDecoder.decode(byteArrayOf(), 16))
    }

    private fun getPlugin(): ConfigEntry {
        return pluginLazy
    }
    override fun getPriority(): Int {
        return 0
    }
    override fun onCreate(application: Application) {
    }
    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        Settings2.AdConfigHolder.instance().addListener { entry: Descriptor ->
            val enabled = SdkManager.instance.isActivityReady() && entry.first != StringDecoder.decode(
                    byteArrayOf(), 102
                )
            AppLog2.logInfo(
                decrypt2(byteArrayOf(), 198
                ) + enabled + decrypt2(byteArrayOf(), 164)
                        + entry.first
            )
            // The last expression of the lambda is its return value, which is the decision handed
            // back to the holder.
            enabled
        }
    }
    override fun initialize(application: Application, base: Context, isMainProcess: Boolean) {
    }
    override fun onTrimMemory(applicationContext: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }
}
