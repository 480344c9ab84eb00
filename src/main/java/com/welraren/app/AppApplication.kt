/*
 * Supplies the application's startup wiring: BaseApplication gets its initializer from
 * createInitializer, and the inner AppDelegate answers the base class's callbacks with a router, a
 * key, an app name, a provider config and an info source. getSecretKey reads the channel first and
 * falls back to LogTag lookups. When onSecretKeyReady is called, the stats value is stored. Ad
 * views and tracking are then switched on only if canReplace is false. The delegate uses the outer
 * application through this@AppApplication wherever a Context is needed.
 */
package com.welraren.app

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.config.remote.RemoteConfig
import app.ads.sdk.util.meta.LogTag
import app.channel.core.ChannelProvider
import app.core.base.tracking.api.TrackConfig
import app.routing.IntentRouter.DefaultIntentRouter as IntentRouterImpl
import app.core.ui.view.AdView
import app.provider.bridge.delegate.ProviderConfig
import app.provider.bridge.delegate.SizeInfo
import app.routing.IntentRouter
import app.provider.bridge.core.ProviderHub
import app.sdk.core.base.appinfo.AppInfoHolder
import app.provider.bridge.host.base.AppDelegateBase
import app.core.holder.AppInfoSource
import app.startup.init.AppInitializer
import app.startup.init.BaseApplication
import app.databinding.mapper.extra.DebugLog
import app.stats.core.config.holder.StatsConfig
import app.text.codec.KeyDecoder
import app.util.crypto.core.text.StringCrypto.decrypt2
import com.xfm.og.StringDecoder
import kotlin.Unit

class AppApplication : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Builds a new AppDelegate on each call, passing this application as the Application its base
     * class receives.
     */
    override fun createInitializer(): AppInitializer {
        return AppDelegate(this)
    }

    /**
     * Inner so that its overrides can hand the enclosing AppAnother as a Context to
     * ChannelProvider, LogTag and AdView.
     */
    inner class AppDelegate(application: Application) : AppDelegateBase(application) {

        /**
         * Writes a DebugLog entry and returns a new DefaultIntentRouter on every call, so callers
         * that call it twice get two separate routers.
         */
        override fun getIntentRouter(): IntentRouter {
            DebugLog.d(StringDecoder.decode(byteArrayOf(), 123))
            return IntentRouterImpl()
        }

        override fun getSecretKey(): String {
            // Falls back to two lookups when the stored value is empty
            var result = ChannelProvider.getInstance().getChannel(this@AppApplication)
            // TextUtils.isEmpty in the nested check treats null and the empty string alike. For
            // example, an empty channel leads to the first LogTag lookup. If that is also empty,
            // the second lookup runs, using a key passed through KeyDecoder.decode.
            if (result.isEmpty()) {
                result = LogTag.getValue(this@AppApplication, decrypt2(byteArrayOf(), 214))
                if (TextUtils.isEmpty(result)) {
                    result = LogTag.getValue(
                        this@AppApplication,
                        KeyDecoder.decode(StringDecoder.decode(byteArrayOf(), 206)),
                    )
                }
            }

            // Returns the result of whichever lookup ran last, even if that final result is empty.
            return result
        }

        override fun onSecretKeyReady(secretKey: String, canReplace: Boolean) {
            // The stats value is stored before super.onSecretKeyReady runs, so it is already set
            // while the base implementation executes.
            StatsConfig.configValue = RemoteConfig.getString(
                StringDecoder.decode(byteArrayOf(), 36),
            )
            super.onSecretKeyReady(secretKey, canReplace)
            // With canReplace true, only the stats value and the base call take effect; ad view
            // setup and tracking are skipped.
            if (!canReplace) {
                AdView.setup(true, this@AppApplication)
                // Configures the shared TrackConfig instance in one chain: the default provider,
                // enabled, four tags and auto start, then two named timeouts of 10000L and 40000L.
                TrackConfig.getInstance()
                    .setProvider(ProviderHub.getDefault())
                    .setEnabled(true)
                    .addTag(decrypt2(byteArrayOf(), 168))
                    .addTag(
                        decrypt2(byteArrayOf(), 192),
                    )
                    .addTag(decrypt2(byteArrayOf(), 27))
                    .addTag(
                        decrypt2(byteArrayOf(), 199),
                    )
                    .setAutoStart(true)
                    .putTimeout(decrypt2(byteArrayOf(), 240), 10000L)
                    .putTimeout(StringDecoder.decode(byteArrayOf(), 27), 40000L)
            }
        }

        override fun getAppName(): String {
            return StringDecoder.decode(byteArrayOf(), 167)
        }

        override fun getProviderConfig(): ProviderConfig {
            // A new ProviderConfig is built on each call; its lambda returns the Unit class object
            // when invoked, not a Unit value.
            return ProviderConfig(
                false,
                SizeInfo(1, 1),
                { Unit::class.java },
            )
        }

        override fun getInfoSource(): AppInfoSource {
            // Reads the implementation currently held by the AppInfoHolder singleton on each call
            // rather than caching it.
            return AppInfoHolder.instance.getImplementation()
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
        }
    }
}
