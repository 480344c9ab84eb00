/*
 * Implements Relay without keeping any state: each call writes a verbose log line whose message
 * ends with the tag, then synchronously invokes the callback with a fresh ScreenState keyed by
 * that tag. The register variants and dispatchEvents differ only in which callback events they
 * fire and in what order. The owner, host and binder arguments are accepted but never read.
 */
package app.lifecycle.relay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.nativeview.render.AdViewBinder
import app.ad.widget.loader.session.AdHost
import app.input.listeners.Relay
import app.input.listeners.RelayCallback
import app.log.AppLog2
import app.rules.filter.entries.ScreenState
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * DefaultRelay — passthrough Relay. Logs every call and hands the callback
 * a minimal ScreenState for each event the call covers.
 */
class DefaultRelay : Relay {

    override fun register(
        owner: LifecycleOwner,
        tag: String,
        callback: RelayCallback
    ) {
        AppLog2.logVerboseLegacy(
            StringDecoder.decode(byteArrayOf(), 200),
            decrypt2(byteArrayOf(), 239) + tag
        )
        // Fires all four result events in a fixed order (loading, success, error, empty), so the
        // callback sees every state once per call, each with its own ScreenState instance.
        callback.onLoading(ScreenState(key = tag))
        callback.onSuccess(ScreenState(key = tag))
        callback.onError(ScreenState(key = tag))
        callback.onEmpty(ScreenState(key = tag))
    }

    override fun registerObserver(
        owner: LifecycleOwner,
        tag: String,
        host: AdHost,
        callback: RelayCallback
    ) {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 241), decrypt2(byteArrayOf(), 68) + tag)
        // Only create and then start are fired, and registerWithCallback does exactly the same.
        callback.onCreate(ScreenState(key = tag))
        callback.onStart(ScreenState(key = tag))
    }

    override fun registerWithCallback(
        owner: LifecycleOwner,
        tag: String,
        host: AdHost,
        binder: AdViewBinder?,
        callback: RelayCallback
    ) {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 26), decrypt2(byteArrayOf(), 252) + tag)
        callback.onCreate(ScreenState(key = tag))
        callback.onStart(ScreenState(key = tag))
    }

    override fun isRegistered(tag: String): Boolean {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 179) + tag)
        // Answers true for any tag, even one that was never passed to a register method.
        return true
    }

    override fun dispatchEvents(
        owner: LifecycleOwner,
        tag: String,
        callback: RelayCallback
    ) {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 77), decrypt2(byteArrayOf(), 228) + tag)
        // Runs the full lifecycle from create through destroy within this one call: six events, in
        // order.
        callback.onCreate(ScreenState(key = tag))
        callback.onStart(ScreenState(key = tag))
        callback.onResume(ScreenState(key = tag))
        callback.onPause(ScreenState(key = tag))
        callback.onStop(ScreenState(key = tag))
        callback.onDestroy(ScreenState(key = tag))
    }

    override fun initialize(context: Context, vararg tags: String) {
        AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 103), decrypt2(byteArrayOf(), 118) + tags)
    }

    companion object {
        private val TAG: String = decrypt2(byteArrayOf(), 153)
    }
}
