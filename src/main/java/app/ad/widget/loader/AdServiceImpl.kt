/*
 * An AdLoader that loads nothing: its lifecycle and placement calls only write two decoded strings
 * to StringStore.AdLog, and its session requests report ActionKind.UNAVAILABLE through the
 * caller's callback. supportsPlacement accepts every placement, but createSession returns null and
 * isSessionAvailable returns false, so callers never get a container. No instance state is kept,
 * so the calls can come in any order.
 */
package app.ad.widget.loader

import android.content.Context
import app.livedata.Callback2
import app.livedata.Status
import app.ad.widget.loader.session.AdContainer
import app.ad.widget.loader.session.AdHost
import app.settings.store.StringStore
import app.ad.widget.loader.type.OverlayBase
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import app.util.crypto.text.decrypt2
import com.xfm.og.StringDecoder

/** Stub loader: logs the lifecycle calls and reports every session as unavailable. */
class AdServiceImpl : AdLoader {

    override fun prepare() {
        StringStore.AdLog.log(StringDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 81))
    }

    override fun setPlacementId(placementId: String) {
        StringStore.AdLog.log(StringDecoder.decode(byteArrayOf(), 127), decrypt2(byteArrayOf(), 47))
    }

    override fun supportsPlacement(placementId: String): Boolean {
        StringStore.AdLog.log(decrypt2(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 146))
        // Accepts any placementId, including an empty one, without checking it.
        return true
    }

    /**
     * Every adType resolves to 0, whatever the input.
     */
    override fun resolveAdType(adType: String): Int = 0

    override fun createSession(
        screenState: ScreenState,
        host: AdHost,
        callback: Callback2<TaggedValue<ScreenState>>
    ): AdContainer? {
        // The callback runs before the null return, so the caller gets the UNAVAILABLE result
        // while createSession is still running.
        callback.accept(TaggedValue(screenState, ActionKind.UNAVAILABLE, decrypt2(byteArrayOf(), 228)))
        return null
    }

    override fun isSessionAvailable(screenState: ScreenState, callback: Callback2<TaggedValue<ScreenState>>): Boolean {
        // The callback result and the false return always agree.
        callback.accept(TaggedValue(screenState, ActionKind.UNAVAILABLE, StringDecoder.decode(byteArrayOf(), 98)))
        return false
    }

    override fun openAdPlacement(context: Context, placementId: String): Status<OverlayBase> {
        // Only a message is passed to Status.of, and no OverlayBase. Both arguments are ignored.
        return Status.of(message = StringDecoder.decode(byteArrayOf(), 250))
    }

    override fun pause() {
        StringStore.AdLog.log(decrypt2(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 88))
    }

    override fun resume() {
        StringStore.AdLog.log(decrypt2(byteArrayOf(), 89), decrypt2(byteArrayOf(), 60))
    }

    override fun release() {
        StringStore.AdLog.log(decrypt2(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 126))
    }

    override fun destroy() {
        StringStore.AdLog.log(decrypt2(byteArrayOf(), 239), decrypt2(byteArrayOf(), 150))
    }

    companion object {
        @JvmField
        val TAG: String = decrypt2(byteArrayOf(), 25)

        @JvmField
        val NAME: String = decrypt2(byteArrayOf(), 59)
    }
}
