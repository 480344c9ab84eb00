/*
 * Base ad loader that ties a Descriptor and ScreenState to a SessionLifecycle keyed by the
 * descriptor's first value. Assigning currentAd logs the new slot id, stores the session and
 * copies headers from its placement payload. Subclasses supply priority, timeout, maxAge and load,
 * while close here only cancels the pending delay.
 */
package app.ads.loader

import app.session.lifecycle.SessionLifecycle
import app.sync.queue.ViewTreeHelper
import app.ads.view.AdEvent
import app.ads.view.NativeAdSession
import app.settings.store.StringStore
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState
import app.logging.core2.Logger2
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

abstract class AbstractAdLoader(
    open val config: ScreenState,
    open val adData2: Descriptor
) : SessionLifecycle(adData2.first), Ad {

    override val adData: Descriptor
        get() = adData2

    override var currentAd: NativeAdSession? = null
        set(value) {
            StringStore.warn(decrypt2(byteArrayOf(), 54), StringBuilder().append(StringDecoder.decode(byteArrayOf(), 10)).append(value?.slotId).toString())
            field = value
            field?.let {
                // Header copying runs only for a non-null session whose placement has a payload,
                // so assigning null just clears the field.
                it.placement.payload?.let { payload -> ViewTreeHelper.copyHeaders(it.placement, payload) }
            }
        }

    override fun close() {
        // Subclasses chain their own cleanup after this call.
        cancelDelay()
    }

    override fun notifyState(event: AdEvent, msg: String) {
        // Events reach the lifecycle's dispatch unchanged.
        dispatch(event, msg)
    }

    abstract override val priority: Int

    abstract override val timeout: Int

    abstract override fun load()

    abstract override val maxAge: Int

    companion object {
        @JvmField
        val logTag = decrypt2(byteArrayOf(), 145)
    }
}
