package app.input.listeners

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.nativeview.render.AdViewBinder
import app.ad.widget.loader.session.AdHost

/** Hands the screens of a page (by tag) to their callbacks. */
interface Relay {
    fun register(owner: LifecycleOwner, tag: String, callback: RelayCallback)

    fun registerObserver(owner: LifecycleOwner, tag: String, host: AdHost, callback: RelayCallback)

    fun registerWithCallback(owner: LifecycleOwner, tag: String, host: AdHost, binder: AdViewBinder?, callback: RelayCallback)

    fun isRegistered(tag: String): Boolean

    fun dispatchEvents(owner: LifecycleOwner, tag: String, callback: RelayCallback)

    fun initialize(context: Context, vararg tags: String)
}
