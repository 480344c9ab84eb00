package app.ads.loader2

import app.ads.loader.Ad
import java.util.concurrent.ConcurrentHashMap

/** The loader of each ad unit: ads are queued on the loader of their unit, which loads them one at a time. */
class AdRegistryInstance private constructor() {

    private val loaders = ConcurrentHashMap<String, AdLoader>()

    private fun loaderFor(ad: Ad): AdLoader = loaders.getOrPut(ad.adData.first) { AdLoader(ad.adData.first) }

    /** Queues [ad] on its unit's loader and lets the loader take its next ad. */
    fun pushFront(ad: Ad) {
        loaderFor(ad).onAdFailed(ad)
    }

    fun remove(ad: Ad) {
        loaderFor(ad).removeAd(ad)
    }

    companion object {
        private val holder by lazy { AdRegistryInstance() }

        @JvmStatic
        fun getInstance(): AdRegistryInstance = holder
    }
}
