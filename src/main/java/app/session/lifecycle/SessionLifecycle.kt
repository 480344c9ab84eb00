/*
 * Turns ad display callbacks into session events. Each callback logs one line under a tag built
 * from the label, stamped with getElapsedMillis(), then sends a matching AdEvent through the
 * inherited dispatch. Error callbacks stop dispatching once isFinished() is true, while shown,
 * click, close and reward events are always sent.
 */
package app.session.lifecycle

import ad.base.controller.AdError2
import ad.base.controller.AdItem as AdInfo2
import ad.base.controller.AdManager.AdListener
import app.ads.view.AdEvent
import app.settings.store.StringStore
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

open class SessionLifecycle(private val label: String) : MainThreadGate(), AdListener {
    /**
     * Built once at construction, so every log line from this instance carries the same label,
     * closed by the trailing bracket.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 144) + label + "]"

    override fun onFailure(error: AdError2?) {
        StringStore.log(
            tag,
            StringDecoder.decode(byteArrayOf(), 28) + getElapsedMillis() + decrypt2(byteArrayOf(), 45) + error?.toJson()
        )
        // An error that arrives after isFinished() is true is still logged but produces no ERROR
        // event.
        if (!isFinished()) {
            dispatch(AdEvent.ERROR)
        }
    }

    override fun onAdShown(ad: AdInfo2?) {
        StringStore.log(tag, decrypt2(byteArrayOf(), 90) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 41))
        dispatch(AdEvent.SHOWN)
    }

    override fun onAdClicked(ad: AdInfo2?) {
        StringStore.log(tag, decrypt2(byteArrayOf(), 32) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 0))
        dispatch(AdEvent.CLICK)
    }

    override fun onAdClosed(ad: AdInfo2?) {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 215) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 212))
        dispatch(AdEvent.DISMISSED)
    }

    override fun onAdRewarded(ad: AdInfo2?) {
        StringStore.log(tag, decrypt2(byteArrayOf(), 219) + getElapsedMillis() + decrypt2(byteArrayOf(), 25))
        dispatch(AdEvent.REWARDED)
    }

    override fun onAdError(ad: AdInfo2?, error: AdError2?) {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 228) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 32) + error?.toJson())
        if (!isFinished()) {
            dispatch(AdEvent.ERROR)
        }
    }

    /**
     * This timeout path reports FAILED with a fixed detail rather than ERROR, and unlike the error
     * callbacks it does not check isFinished().
     */
    override fun onDelayElapsed() {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 151) + getElapsedMillis() + decrypt2(byteArrayOf(), 72))
        dispatch(AdEvent.FAILED, StringDecoder.decode(byteArrayOf(), 116))
    }

    /**
     * Sends REWARDED, the same event onAdRewarded raises, but with a caller-supplied description
     * as the detail.
     */
    fun logInfo(description: String = StringDecoder.decode(byteArrayOf(), 128)) {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 21) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 172))
        dispatch(AdEvent.REWARDED, description)
    }

    /**
     * Sends FAILED like onDelayElapsed, but lets the caller choose the detail text.
     */
    fun logDebug(detail: String = StringDecoder.decode(byteArrayOf(), 3)) {
        StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 240) + getElapsedMillis() + decrypt2(byteArrayOf(), 33))
        dispatch(AdEvent.FAILED, detail)
    }
}
