/*
 * Queues ads for one ad unit and moves them, one per pass, toward display or loading. requestLoad
 * takes the next queued ad, or a cached request when asked. A session ad whose session the cache
 * can resolve is shown at once; any other ad is loaded through AdManager unless a load is already
 * running. The shared loading flag is set in tryLoad and cleared when StateCallback sees FINISHED.
 * Every show and every finished load calls requestLoad again, so the queue drains as a chain of
 * passes.
 */
package app.ads.loader2

import ad.base.controller.AdManager
import ad.cache.store.AdCache
import ad.cache.store.AdRequest
import app.session.lifecycle.SessionLifecycleImpl
import app.ads.loader.Ad
import app.ads.loader.SessionAd
import app.sdk.ads.widget.binder.SafeQueue
import app.ads.view.AdEvent as AdState
import app.ads.view.NativeAdSession
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import app.ad.widget.loader.Settings2.AdConfigHolder
import app.logging.core2.Logger2
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(private val adUnit: String) {

    private val tag = StringDecoder.decode(byteArrayOf(), 230) + adUnit + "]"
    private val queue = SafeQueue<Ad>()
    /**
     * True from the moment tryLoad starts a request until StateCallback receives FINISHED; while
     * true, requestLoad starts no new load.
     */
    private var loading = AtomicBoolean(false)

    /**
     * The getter calls queue.poll() on each access instead of returning a stored value, so
     * requestLoad reads it once into a local.
     */
    private val currentAd: Ad?
        get() = queue.poll()

    /**
     * After logging the flag, starts the next requestLoad pass with it; every completion path goes
     * through here.
     */
    private fun logLoadState(useCache: Boolean) {
        Logger2.log(tag, decrypt2(byteArrayOf(), 36) + useCache + "[$adUnit]")
        requestLoad(useCache)
    }

    /**
     * Reports SUCCESS then FINISHED without any network request. Its only caller passes a
     * SessionAd, so the next pass is asked to use the cache.
     */
    private fun beginShow(ad: Ad, session: NativeAdSession) {
        Logger2.log(tag, decrypt2(byteArrayOf(), 48) + session.slotId + decrypt2(byteArrayOf(), 132) + session.displayMode)
        ad.currentAd = session
        ad.notifyState(AdState.SUCCESS)
        ad.notifyState(AdState.FINISHED)
        logLoadState(ad is SessionAd)
    }

    private fun tryLoad(ad: Ad) {
        val adData = ad.adData
        Logger2.log(tag, decrypt2(byteArrayOf(), 5) + adData)
        // Shortcut: an AdRequest that the config rules mark isKindD and that AdCache already holds
        // is finished without a request, and the loading flag stays untouched. When rules is null
        // the check is false and a normal load follows.
        if (ad is AdRequest && run {
                AdConfigHolder.getInstance().rules?.isKindD(adData) == true && AdCache.getInstance().isCached(adData)
            }) {
            Logger2.log(tag, decrypt2(byteArrayOf(), 31))
            ad.notifyState(AdState.LOADING, StringDecoder.decode(byteArrayOf(), 156))
            ad.notifyState(AdState.FINISHED)
            logLoadState(false)
            return
        }
        // Set before either request call; only the FINISHED branch of StateCallback clears it.
        loading.set(true)
        val timeout = ad.timeout
        val maxAge = ad.maxAge
        Logger2.log(tag, decrypt2(byteArrayOf(), 210) + timeout + decrypt2(byteArrayOf(), 6) + maxAge)
        // Only when both values are non-positive is the plain request used; with timeout 5000 and
        // maxAge 0, requestAdWithSize gets both values.
        if (timeout <= 0 && maxAge <= 0) {
            AdManager.getInstance()
                .requestAd(adData.first, StateCallback(ad))
            return
        }
        AdManager.getInstance()
            .requestAdWithSize(adData.first, StateCallback(ad), timeout, maxAge)
    }

    /**
     * Returns null without useCache, so a cached request is taken only when the caller asks for
     * it.
     */
    private fun findCachedAd(useCache: Boolean): Ad? {
        if (useCache) {
            return AdCache.getInstance().createRequest(adUnit)
        }
        return null
    }

    private fun isAdCached() = queue.hasItems()

    /**
     * Takes the next queued ad (or, if [useCache] is set, a cached one for this ad unit)
     * and either shows it through an available session or starts loading it.
     */
    fun requestLoad(useCache: Boolean = false) {
        Logger2.log(tag, decrypt2(byteArrayOf(), 219) + useCache + decrypt2(byteArrayOf(), 197) + queue.size + StringDecoder.decode(byteArrayOf(), 193) + adUnit + "]")
        // The queue head comes first; findCachedAd is consulted only when the queue yields null,
        // and if both are null the pass just logs and ends.
        val currentAd2 = currentAd
        (currentAd2 ?: findCachedAd(useCache))?.apply {
            var shouldLoad = true
            if (this !is SessionAd) {
                Logger2.log(tag, decrypt2(byteArrayOf(), 164))
            } else {
                // A resolved session means the ad is shown now and no load is needed.
                val sessionAd = AdCache.getInstance().resolveSession(adData)
                if (sessionAd == null) {
                    Logger2.log(tag, decrypt2(byteArrayOf(), 208))
                } else {
                    beginShow(this, sessionAd)
                    shouldLoad = false
                }
            }
            Logger2.log(tag, decrypt2(byteArrayOf(), 51) + shouldLoad + decrypt2(byteArrayOf(), 65) + loading.get())
            if (shouldLoad) {
                if (loading.get()) {
                    Logger2.log(tag, StringDecoder.decode(byteArrayOf(), 233))
                    // Session ads wait in the queue until the running load ends; others fail right away.
                    if (this is SessionAd) {
                        queue.offer(this)
                    } else {
                        notifyState(AdState.FAILED, decrypt2(byteArrayOf(), 77))
                    }
                } else {
                    // Starts the request, or finishes at once through the cached shortcut.
                    tryLoad(this)
                }
            }
        } ?: Logger2.log(tag, decrypt2(byteArrayOf(), 19))
    }

    fun removeAd(ad: Ad) {
        queue[ad]
    }

    fun hasAd(ad: Ad) = queue.contains(ad)

    /**
     * Re-queues the ad and immediately runs a pass without the cache.
     */
    fun onAdDismissed(ad: Ad) {
        queue.add(ad)
        requestLoad()
    }

    fun onAdFailed(ad: Ad) {
        queue.offer(ad)
        requestLoad()
    }

    /**
     * Inner, so it can read and clear the loader's loading flag and start the next pass; each
     * state is forwarded to the ad after the superclass handles it.
     */
    inner class StateCallback(private val ad: Ad) : SessionLifecycleImpl(ad.adData) {

        override fun performAction(adState: AdState, message: String) {
            super.performAction(adState, message)
            ad.notifyState(adState, message)
            when (adState) {
                // The next pass starts while loading is still true. A non-session ad taken in that
                // pass is failed, and a session ad without a resolvable session is re-queued.
                AdState.SUCCESS -> {
                    if (ad is AdRequest) {
                        logLoadState(false)
                    }
                }

                AdState.FINISHED -> {
                    loading.set(false)
                    AdManager.getInstance()
                        .setLoadCallback(ad.adData.first, null)
                    // The callback for adData.first is cleared first. The next pass uses the cache
                    // only for a paused SessionAd, so requestLoad(true) runs then and
                    // requestLoad(false) runs otherwise.
                    logLoadState(if (isPaused() && ad is SessionAd) true else false)
                }

                else -> {}
            }
        }
    }
}
