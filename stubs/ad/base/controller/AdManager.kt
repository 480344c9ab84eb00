package ad.base.controller

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import ads.nativead.view.AdData
import ads.nativead.view.NativeAdData
import app.ads.view.AdContainer
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the ad SDK's facade (no ad network stands behind it here): loads by ad unit, hands the listeners
 * of a placement their events and keeps the loaded ad of each ad unit. A load answers, on the main thread, with a plain placeholder ad;
 * a shown ad is a solid view, at least 100 dp high, in the page's container whose first tap is a click and second its close.
 * [failLoads] makes every load answer "no ad".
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
    private val loaded = ConcurrentHashMap<String, AdItem>()
    private val details = ConcurrentHashMap<AdItem, AdData>()
    private val main = Handler(Looper.getMainLooper())

    /** Each load is answered to the callback it was made with, so there is no pending one to swap. */
    fun setLoadCallback(adUnit: String, callback: AdLoadCallback?) {
    }

    fun requestAd(adUnit: String, callback: AdLoadCallback) = requestAdWithSize(adUnit, callback, 0, 0)

    fun requestAdWithSize(adUnit: String, callback: AdLoadCallback, timeout: Int, maxAge: Int) {
        val fail = failLoads
        main.post {
            if (fail) {
                callback.onLoadError(AdError2(NO_FILL, adUnit))
                callback.onLoadFailed()
                return@post
            }
            val ad = AdItem().apply {
                setAdId(adUnit)
                state = AdItem.STATE_LOADED
            }
            details[ad] = NativeAdData(null, ad).apply { title = "Ad"; buttonText = "Close" }
            loaded[adUnit] = ad
            callback.onAdLoaded()
            callback.onAdReady(ad)
        }
    }

    /** The loaded data of [ad], while it has not been cancelled. */
    fun getAdDetail(ad: AdItem?): AdData? = ad?.let { details[it] }

    /** The loaded ad of [adUnit], if any. */
    fun getReadyParam(adUnit: String): AdItem? = loaded[adUnit]

    fun isADReady(adUnit: String): Boolean = getReadyParam(adUnit) != null

    fun registerListener(ad: AdItem, listener: AdListener?) {
        if (listener == null) listeners.remove(ad) else listeners[ad] = listener
    }

    fun cancelAd(ad: AdItem) {
        listeners.remove(ad)
        details.remove(ad)
        loaded.values.remove(ad)
        ad.release()
    }

    fun showAd(scene: String, ad: AdItem, container: AdContainer?, listener: AdListener?) {
        val target = listener ?: listeners[ad]
        val context = container?.context
        if (getAdDetail(ad) == null || context == null) {
            target?.onAdError(ad, AdError2(NO_FILL, scene))
            return
        }
        loaded.values.remove(ad)
        val view = View(context)
        view.minimumHeight = (100 * context.resources.displayMetrics.density).toInt()
        view.setBackgroundColor(Color.rgb(0, 150, 110))
        view.setOnClickListener(object : View.OnClickListener {
            private var clicked = false
            override fun onClick(v: View) {
                if (!clicked) {
                    clicked = true
                    target?.onAdClicked(ad)
                    return
                }
                (view.parent as? android.view.ViewGroup)?.removeView(view)
                target?.onAdClosed(ad)
            }
        })
        container.showMessage(view, scene)
        target?.onAdShown(ad)
    }

    /** No ad network stands behind this facade to take the event. */
    fun reportEvent(key: String) {
    }

    companion object {
        const val NO_FILL = -1

        /** When set, every load answers "no ad" (for tests of the error paths). */
        @JvmField
        var failLoads = false

        private val holder by lazy { AdManager() }

        @JvmStatic
        fun obtainInstance(): AdManager = holder

        @JvmStatic
        fun getInstance(): AdManager = holder
    }
}
