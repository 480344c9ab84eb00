/*
 * Tracks one ad load for a Descriptor: construction starts a timeout sized by descriptor type, and
 * load callbacks become AdEvents through the inherited dispatch. A failed load and an elapsed
 * timeout both end with LOADING followed by LOAD_ENDED, and on failure LOADING is skipped while
 * paused. A ready ad is logged, may be cached as a NativeAdSession, and raises SUCCESS.
 * onAdLoaded, onLoadError and onAdShowError only log.
 */
package app.session.lifecycle

import ad.base.controller.AdError2
import ad.base.controller.AdItem as AdInfo2
import ad.base.controller.AdManager
import ad.base.controller.AdManager.AdLoadCallback
import ad.cache.store.AdCache
import ads.nativead.view.AdData
import app.ad.widget.loader.Settings2
import app.ads.view.AdEvent
import app.ads.view.NativeAdSession
import app.rules.filter.entries.Descriptor
import app.settings.store.StringStore
import app.sync.queue.ViewTreeHelper
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

open class SessionLifecycleImpl(private val descriptor: Descriptor) : MainThreadGate(), AdLoadCallback {
    private val tag = StringDecoder.decode(byteArrayOf(), 210) + descriptor.first + "]"

    init {
        // The timeout starts in the constructor, so onDelayElapsed can fire even if no load
        // callback ever arrives.
        scheduleAfter(Settings2.AdConfigHolder.instance().timeoutFor(descriptor.type))
    }

    override fun onAdLoaded() {
        StringStore.log(tag, decrypt2(byteArrayOf(), 120) + getElapsedMillis() + decrypt2(byteArrayOf(), 70))
    }

    override fun onLoadFailed() {
        StringStore.log(tag, decrypt2(byteArrayOf(), 235) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 157))
        if (!isPaused()) {
            dispatch(AdEvent.LOADING)
        }
        // LOAD_ENDED is sent even while paused. cancelDelay then stops the timer started in init,
        // so onDelayElapsed does not report the end a second time.
        dispatch(AdEvent.LOAD_ENDED)
        cancelDelay()
    }

    override fun onLoadError(error: AdError2?) {
        StringStore.log(tag, decrypt2(byteArrayOf(), 60) + error?.toJson())
    }


    override fun onAdReady(adInfo: AdInfo2?) {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 225) + currentAction + decrypt2(byteArrayOf(), 68) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 87))
        val adData: AdData? = AdManager.obtainInstance().getAdDetail(adInfo)
        val adLabel = decrypt2(byteArrayOf(), 161) + adData + StringDecoder.decode(byteArrayOf(), 118) + adData?.appName + StringDecoder.decode(byteArrayOf(), 129) + adData?.appSubtitle + ']'
        StringStore.log(tag, adLabel)
        if (adInfo != null) {
            val viewTreeHelper = ViewTreeHelper
            // Only for types that ViewTreeHelper excludes: the ad is marked SHOWN at once and
            // stored in AdCache under descriptor.last.
            if (viewTreeHelper.isExcluded(descriptor.type)) {
                viewTreeHelper.dispatchAction(adInfo, AdEvent.SHOWN)
                val session = NativeAdSession(descriptor, adInfo)
                AdCache.getInstance().addSession(descriptor.last, session)
            }
        }
        // SUCCESS is held back only when paused, completed and skipped all hold. If any one is
        // false, for example paused but not skipped, SUCCESS still fires.
        if (isPaused() && isCompleted() && isSkipped()) return
        dispatch(AdEvent.SUCCESS)
    }

    override fun onAdShowError(adInfo: AdInfo2?, error: AdError2?) {
        StringStore.log(tag, decrypt2(byteArrayOf(), 207) + ViewTreeHelper.toDebugString(adInfo) + decrypt2(byteArrayOf(), 145) + error?.toJson())
    }

    /**
     * When the timeout is reached, LOADING is sent with a fixed detail regardless of pause state,
     * then LOAD_ENDED.
     */
    override fun onDelayElapsed() {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 157))
        dispatch(AdEvent.LOADING, decrypt2(byteArrayOf(), 138))
        dispatch(AdEvent.LOAD_ENDED)
    }
}
