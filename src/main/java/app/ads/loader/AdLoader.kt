/*
 * Concrete loader that reads priority, timeout and maxAge from its ScreenState. load schedules a
 * delay and puts the loader at the front of the shared AdRegistryInstance. performAction routes
 * events: SUCCESS and LOADING try to resolve a session from AdCache and report SUCCESS or FAILED
 * to the callback. CLOSED and FAILED tear the loader down before forwarding, and other events pass
 * straight to the callback.
 */
package app.ads.loader

import ad.cache.store.AdCache
import app.ads.loader2.AdRegistryInstance
import app.ads.view.AdEvent
import app.ads.view.NativeAdSession
import app.livedata.AdCallback
import app.settings.store.StringStore
import app.ad.widget.loader.Settings2.AdConfigHolder
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState
import app.logging.core2.Logger2
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

class AdLoader(override val config: ScreenState, override val adData2: Descriptor, private val callback: AdCallback<AdEvent, String>) : AbstractAdLoader(config, adData2), SessionAd {

    /**
     * The tag embeds the descriptor's first value, so log lines from different loaders can be told
     * apart.
     */
    private val logTag2 = decrypt2(byteArrayOf(), 107) + adData2.first + "]"

    override var currentAd: NativeAdSession?
        get() = super.currentAd
        set(value) {
            super.currentAd = value
            // Refresh is enabled only for a non-null session; assigning null leaves nothing to
            // configure.
            value?.setRefreshEnabled(true)
        }

    override val priority: Int
        get() = config.priority

    override val timeout: Int
        get() = this.config.timeout

    override val maxAge: Int
        get() = this.config.timestamp.toInt()

    override fun load() {
        val refreshInterval = this.config.refreshInterval

        // Without a configured refresh interval, fall back to the timeout for this ad type
        scheduleAfter(if (refreshInterval == 0L) AdConfigHolder.getInstance().timeoutFor(adData2.type) else refreshInterval)

        // pushFront gives the most recently loaded instance first place in the registry.
        AdRegistryInstance.getInstance().pushFront(this)
    }

    override fun close() {
        super.close()
        // Order matters: super.close cancels the delay first, then the loader leaves the registry,
        // and only then is the held session closed; currentAd itself is not cleared.
        AdRegistryInstance.getInstance().remove(this)
        currentAd?.close()
    }

    override fun performAction(event: AdEvent, msg: String) {
        StringStore.warn(logTag2, StringDecoder.decode(byteArrayOf(), 115) + event + decrypt2(byteArrayOf(), 90) + msg)

        when (event) {
            AdEvent.SUCCESS, AdEvent.LOADING -> {
                finishLoad(event)
                // The delay is cancelled only after finishLoad has reported, so a timeout cannot
                // fire once a result exists.
                cancelDelay()
            }

            AdEvent.CLOSED, AdEvent.FAILED -> {
                close()
                // The callback sees the event only after teardown, so it can rely on the loader
                // being out of the registry.
                callback.accept(event, msg)
            }

            else -> callback.accept(event, msg)
        }
    }

    private fun finishLoad(event: AdEvent) {
        var errCode = ""
        var success = true

        // An already held session counts as success without consulting the cache again.
        if (currentAd == null) {
            val newAd = AdCache.getInstance().resolveSession(this.adData2)
            if (newAd == null) {
                success = false
                // A LOADING event with no cached session still reports FAILED, but with an empty
                // errCode; only SUCCESS builds a message.
                if (event != AdEvent.LOADING) {
                    errCode = StringDecoder.decode(byteArrayOf(), 105) + adData2.first + decrypt2(byteArrayOf(), 166)
                }
            } else {
                this.currentAd = newAd
            }
        }

        StringStore.warn(logTag2, decrypt2(byteArrayOf(), 229) + success + decrypt2(byteArrayOf(), 113) + errCode)

        if (success) {
            this.callback.accept(AdEvent.SUCCESS, "")
        } else {
            this.callback.accept(AdEvent.FAILED, errCode)
        }
    }
}
