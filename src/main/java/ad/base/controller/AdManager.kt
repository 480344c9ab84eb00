package ad.base.controller

import ads.nativead.view.AdData
import app.ads.view.AdContainer
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's ad facade: loads by ad unit, hands the listeners of a placement their events and keeps the
 * loaded ad data of each placement. No ad network stands behind it here, so every load is answered with no ad.
 */
class AdManager private constructor() {

    /** Events of a shown ad. */
    interface AdListener {
        fun onFailure(error: AdError2?)
        fun onAdShown(ad: AdItem?)
        fun onAdClicked(ad: AdItem?)
        fun onAdClosed(ad: AdItem?)
        fun onAdRewarded(ad: AdItem?)
        fun onAdError(ad: AdItem?, error: AdError2?)
    }

    /** Events of a load by ad unit. */
    interface AdLoadCallback {
        fun onAdLoaded()
        fun onLoadFailed()
        fun onLoadError(error: AdError2?)
        fun onAdReady(adInfo: AdItem?)
        fun onAdShowError(adInfo: AdItem?, error: AdError2?)
    }

    private val listeners = ConcurrentHashMap<AdItem, AdListener>()

    /** No load is ever pending here: each request is answered at once. */
    fun setLoadCallback(adUnit: String, callback: AdLoadCallback?) {
    }

    fun requestAd(adUnit: String, callback: AdLoadCallback) = requestAdWithSize(adUnit, callback, 0, 0)

    fun requestAdWithSize(adUnit: String, callback: AdLoadCallback, timeout: Int, maxAge: Int) {
        callback.onLoadError(AdError2(NO_FILL, adUnit))
        callback.onLoadFailed()
    }

    /** The loaded data of [ad]: none, as no load is ever filled. */
    fun getAdDetail(ad: AdItem?): AdData? = null

    /** The loaded ad of [adUnit]: none, as no load is ever filled. */
    fun getReadyParam(adUnit: String): AdItem? = null

    fun isADReady(adUnit: String): Boolean = getReadyParam(adUnit) != null

    fun registerListener(ad: AdItem, listener: AdListener?) {
        if (listener == null) listeners.remove(ad) else listeners[ad] = listener
    }

    fun cancelAd(ad: AdItem) {
        listeners.remove(ad)
        ad.release()
    }

    fun showAd(scene: String, ad: AdItem, container: AdContainer?, listener: AdListener?) {
        val target = listener ?: listeners[ad]
        if (getAdDetail(ad) == null) {
            target?.onAdError(ad, AdError2(NO_FILL, scene))
            return
        }
        target?.onAdShown(ad)
    }

    /** No ad network stands behind this facade to take the event. */
    fun reportEvent(key: String) {
    }

    companion object {
        const val NO_FILL = -1

        private val holder by lazy { AdManager() }

        @JvmStatic
        fun obtainInstance(): AdManager = holder

        @JvmStatic
        fun getInstance(): AdManager = holder
    }
}
