/*
 * Attaches a loaded native ad session to this overlay. bind asks the session for an ad instance
 * built from this context, the first element of its ad request, the activity's lifecycle owner and
 * a new StatusListener, hands that instance to the overlay, enables refresh, observes the owner's
 * lifecycle and registers the same listener with AdManager. The listener forwards each event's
 * action to dispatchEvent. dismiss removes the observer and closes the stored session, while
 * ON_DESTROY dispatches DESTROY through the shared dismissed flag.
 */
package app.sdk.ads.widget.binder

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ad.base.controller.AdManager
import oooOoooo.oOOoOoo.oooOoooo.oooO000.activity.ActivityFinder
import app.session.lifecycle.SessionLifecycle
import app.ads.view.AdEvent
import app.ads.view.NativeAdSession
import app.logging.core2.Logger2
import app.ad.widget.loader.type.OverlayBase
import app.rules.filter.entries.ActionKind
import app.settings.store.StringStore as TokenStore
import app.util.crypto.codec.text.decrypt2
import com.xfm.og.StringDecoder

class LifecycleBinder(val context: Context) : OverlayBase(context), LifecycleObserver {
    // Resolved from the context on every access
    private val lifecycleOwner: LifecycleOwner?
        get() = ActivityFinder.findLifecycleOwner(context)
    /**
     * Assigned only after every step in bind succeeds, and cleared by dismiss.
     */
    private var session: NativeAdSession? = null

    fun bind(loadedAd: NativeAdSession): Boolean {
        try {
            val pair = loadedAd.adRequest
            // Null unless the context resolves to a FragmentActivity, in which case no lifecycle
            // observer is added.
            val owner = lifecycleOwner

            val listener = StatusListener(pair.first)
            val instance = loadedAd.createAdInstance(context, pair.first, owner, listener)
            bind(pair, instance)
            loadedAd.setRefreshEnabled(true)

            if (owner != null) {
                owner.lifecycle?.addObserver(this)
            }

            AdManager.obtainInstance().registerListener(loadedAd.placement, listener)
            session = loadedAd
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    override fun onRelease() {
        session?.isAdReady()
    }

    override fun dismiss() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        session?.close()
        session = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        with(Logger2) {
            log(StringDecoder.decode(byteArrayOf(), 245), decrypt2(byteArrayOf(), 91))
        }

        // Only the call that flips the flag from false to true dispatches DESTROY.
        if (dismissed.compareAndSet(false, true)) {
            dispatchEvent(ActionKind.DESTROY, "")
        }
    }

    inner class StatusListener(tag: String) : SessionLifecycle(tag) {
        override fun performAction(result: AdEvent, data: String) {
            super.performAction(result, data)

            TokenStore.log(
                StringDecoder.decode(byteArrayOf(), 39),
                StringDecoder.decode(byteArrayOf(), 140) + result + StringDecoder.decode(byteArrayOf(), 1) + data
            )

            // Events without an action are logged but not dispatched.
            result.action?.let {
                this@LifecycleBinder.dispatchEvent(it, data)
            }
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 145)
    }
}
