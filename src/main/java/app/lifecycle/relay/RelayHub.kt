/*
 * Forwards each call unchanged to a single swappable Relay held by a process-wide instance, so
 * callers reach whichever implementation was installed last. The field starts as a DefaultRelay,
 * and installRelay replaces it for every later call.
 */
package app.lifecycle.relay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.nativeview.render.AdViewBinder
import app.ad.widget.loader.session.AdHost
import app.input.listeners.Relay
import app.input.listeners.RelayCallback

/**
 * RelayHub — passthrough facade with a lazily created shared instance.
 * All calls delegate to the current Relay, a DefaultRelay unless replaced.
 */
class RelayHub {

    private var relay: Relay = DefaultRelay()

    fun register(
        owner: LifecycleOwner,
        tag: String,
        callback: RelayCallback
    ) {
        relay.register(owner, tag, callback)
    }

    fun initialize(context: Context, vararg tags: String) {
        relay.initialize(context, *tags)
    }

    fun unregister(
        owner: LifecycleOwner,
        tag: String,
        callback: RelayCallback
    ) {
        // Delegates to dispatchEvents, so with DefaultRelay the callback receives the six events
        // create through destroy.
        relay.dispatchEvents(owner, tag, callback)
    }

    fun isRegistered(tag: String): Boolean = relay.isRegistered(tag)

    fun registerObserver(
        owner: LifecycleOwner,
        tag: String,
        host: AdHost,
        callback: RelayCallback
    ) {
        relay.registerObserver(owner, tag, host, callback)
    }

    fun registerWithCallback(
        owner: LifecycleOwner,
        tag: String,
        host: AdHost,
        binder: AdViewBinder? = null,
        callback: RelayCallback
    ) {
        relay.registerWithCallback(owner, tag, host, binder, callback)
    }

    fun installRelay(relay: Relay) {
        // Replaces the target for all later calls on this hub, and nothing registered earlier is
        // carried over to the new Relay.
        this.relay = relay
    }

    companion object {
        /**
         * SYNCHRONIZED mode builds the hub under a lock on the first getInstance call, so
         * concurrent first callers share one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RelayHub() }
        fun getInstance(): RelayHub = lazyInstance.value

        /**
         * Returns the same instance as getInstance, and is never null.
         */
        val registeredOrNil: RelayHub get() = getInstance()
    }
}
