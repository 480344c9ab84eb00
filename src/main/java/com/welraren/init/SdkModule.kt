/*
 * Sets up ad and download components at startup, and only in the main process. initialize stores a
 * DownloadManagerImpl in the SessionCache and prepares it. initMainProcess adds the activity
 * tracker to the lifecycle callbacks and then configures the ad SDK. setupSdk gives AdManager a
 * parameter callback and registers an AdStateListener, which turns REFRESH and ACTIVE events into
 * AdStateHolder flags. onCreate, onTrimMemory and onTerminate do nothing.
 */
package com.welraren.init

import android.app.Application
import android.content.Context
import app.ads.core.manager.AdManager
import ads.bridge.core.AdSdkManager
import ads.bridge.core.ConfigEvent
import ads.bridge.core.ConfigEventType
import app.databinding.mapper2.ActivityTracker as LifecycleRegistry
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.ad.widget.loader.SessionCache
import app.logging.defaults.DefaultLogger
import app.download.impl.ActivityTracker
import app.download.impl.DownloadManagerImpl
import app.core.download.impl.adparam.AdParamCallbackImpl
import app.core.download.impl.state.AdStateHolder
import app.markers.BaseMarker
import app.util.crypto.core.text.StringCrypto.decrypt2
import com.xfm.og.StringDecoder

class SdkModule : AppInitializer, BaseMarker {
    companion object {
        @JvmField
        val label: String = decrypt2(byteArrayOf(), 130)
    }

    override fun onCreate(application: Application) {
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) {
            return
        }
        // Outside the main process both steps are skipped; inside it, the tracker is added before
        // setupSdk runs.
        LifecycleRegistry.instance.callbacks.add(ActivityTracker.instance)
        setupSdk(application)
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    private fun setupSdk(application: Application) {
        DefaultLogger.log(
            decrypt2(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 94),
        )
        // Sets the parameter callback before adding the listener, and creates a new
        // AdStateListener on each setupSdk call.
        AdManager.getInstance().setADParamCallback(AdParamCallbackImpl())
        AdSdkManager.getInstance().addStateListener(AdStateListener())
    }

    override fun onTerminate(application: Application) {
    }

    override fun getPriority(): Int {
        // Takes the Default priority from StartupPriority; where this module runs among other
        // initializers depends on that value.
        return StartupPriority.Default.priority()
    }

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) {
            return
        }
        // The download manager is assigned before prepare is called, so prepare runs with it
        // already in place.
        SessionCache.getInstance().assignValue(DownloadManagerImpl())
        SessionCache.getInstance().prepare()
    }

    inner class AdStateListener : AdSdkManager.StateListener {
        /**
         * Both arguments may be null; the log line is written on every call, nulls included,
         * before the switch.
         */
        override fun onStateChanged(type: ConfigEventType?, event: ConfigEvent?) {
            DefaultLogger.log(
                decrypt2(byteArrayOf(), 190),
                decrypt2(byteArrayOf(), 20) + type + StringDecoder.decode(byteArrayOf(), 72) + event,
            )
            when (type) {
                ConfigEventType.REFRESH -> {
                    // Each flag becomes true only when the event is OPEN. For example, REFRESH
                    // with OPEN sets refresh open, while REFRESH with any other event, or null,
                    // sets it false. Other types leave both flags alone.
                    AdStateHolder.setRefreshOpen(event == ConfigEvent.OPEN)
                }
                ConfigEventType.ACTIVE -> {
                    AdStateHolder.setActiveOpen(event == ConfigEvent.OPEN)
                }
                else -> {
                }
            }
        }
    }
}
