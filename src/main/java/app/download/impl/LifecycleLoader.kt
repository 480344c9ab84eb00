/*
 * Ties an ad load to an Android lifecycle. handleAdEvent resets the flags, binds the host in queue
 * and registers this object as an observer, or calls onResume at once when no owner exists.
 * ON_CREATE calls performLoad when canLoad allows, ON_RESUME calls load when shouldResume allows,
 * and the first ON_DESTROY moves to FAILED. transitionTo records state, sends SUCCESS to load and
 * the terminal events to close, which unregisters the observer and releases the host. Subclasses
 * supply prepare, performLoad and getSource.
 */
package app.download.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.view.AdEvent
import app.ads.view.AdContainer as AdHostHolder
import app.ads.loader.AbstractAdLoader
import app.databinding.mapper.extra.DebugLog as Logger
import app.ad.widget.loader.session.AdContainer
import app.ad.widget.loader.session.AdHost
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("unused")
abstract class LifecycleLoader(private val lifecycle: LifecycleOwner?) : AdContainer, LifecycleObserver {
    /**
     * Holds the bound host; attachHost fills it and release empties it in both close and reset.
     */
    var queue: AdHostHolder = AdHostHolder()
    /**
     * Takes prepare's result, so a false return lets a later load call try again; only reset
     * clears it otherwise.
     */
    val loaded = AtomicBoolean(false)
    var state: AdEvent = AdEvent.IDLE
    /**
     * Set by close and by the first onDestroy; while true, load returns at once, and only reset
     * clears it.
     */
    private var destroyed = AtomicBoolean(false)

    // The owner given to the constructor, else the one of the bound host
    val lifecycle2: LifecycleOwner?
        get() = lifecycle ?: queue.getLifecycleOwner()

    /**
     * Events other than SUCCESS and the four terminal ones only update state.
     */
    open fun transitionTo(newState: AdEvent, reason: String = "") {
        state = newState
        when (newState) {
            AdEvent.SUCCESS -> load()
            AdEvent.CLOSED, AdEvent.FAILED, AdEvent.CANCELLED, AdEvent.TIMEOUT -> close()
            else -> {}
        }
    }

    override fun close() {
        Logger.d(StringDecoder.decode(byteArrayOf(), 54), decrypt2(byteArrayOf(), 229))
        // Set before the observer is removed, so any load reached afterwards stops at the
        // destroyed check.
        destroyed.set(true)
        lifecycle2?.lifecycle?.removeObserver(this)
        queue.release()
    }

    open fun load() {
        Logger.d(StringDecoder.decode(byteArrayOf(), 31), decrypt2(byteArrayOf(), 182))
        // Check if destroyed
        if (destroyed.get()) {
            Logger.d(decrypt2(byteArrayOf(), 31), decrypt2(byteArrayOf(), 54))
            return
        }
        // Check if need load
        if (loaded.get()) {
            Logger.d(decrypt2(byteArrayOf(), 154), StringDecoder.decode(byteArrayOf(), 117))
            return
        }
        // Check lifecycle
        val lifecycle = lifecycle2?.lifecycle
        // With no owner the load goes ahead; with one it must be RESUMED, so a STARTED owner
        // returns here and waits for ON_RESUME.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.RESUMED) {
            Logger.d(
                StringDecoder.decode(byteArrayOf(), 82),
                decrypt2(byteArrayOf(), 211) + lifecycle.currentState + "]"
            )
            return
        }
        try {
            val success = prepare()
            loaded.set(success)
            Logger.d(
                StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 5) + success + "]"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // CANCELLED leads to close, so a throwing prepare tears the loader down and leaves
            // loaded false.
            transitionTo(AdEvent.CANCELLED, e.message ?: "")
            Logger.d(
                decrypt2(byteArrayOf(), 201),
                StringDecoder.decode(byteArrayOf(), 153) + e.message
            )
        }
    }

    abstract fun performLoad()

    abstract fun prepare(): Boolean

    fun canLoad(): Boolean {
        // Both checks must hold: state FAILED with no current ad gives true, while FINISHED or a
        // present ad gives false.
        val validState = state in listOf(AdEvent.IDLE, AdEvent.CANCELLED, AdEvent.FAILED, AdEvent.SUCCESS, AdEvent.TIMEOUT)
        val noAd = getSource().currentAd == null
        Logger.d(
            decrypt2(byteArrayOf(), 76),
            StringDecoder.decode(byteArrayOf(), 75) + state + decrypt2(byteArrayOf(), 131) + noAd
        )
        return validState && noAd
    }

    fun shouldResume(): Boolean {
        val isSuccess = state == AdEvent.SUCCESS || state == AdEvent.FINISHED
        val hasAd = getSource().currentAd != null
        Logger.d(
            decrypt2(byteArrayOf(), 106),
            decrypt2(byteArrayOf(), 198) + state + decrypt2(byteArrayOf(), 130) + hasAd
        )
        return isSuccess && hasAd
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.d(StringDecoder.decode(byteArrayOf(), 248), StringDecoder.decode(byteArrayOf(), 196) + canLoad())
        if (canLoad()) performLoad()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val should = shouldResume()
        Logger.d(decrypt2(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 63) + should)
        if (should) load()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.d(decrypt2(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 93) + state)
        // Only the first ON_DESTROY after a reset acts; if close already set the flag, nothing
        // more happens.
        if (destroyed.compareAndSet(false, true)) {
            transitionTo(AdEvent.FAILED)
        }
    }

    open fun reset() {
        destroyed.set(false)
        queue.release()
        loaded.set(false)
    }

    override fun handleAdEvent(adView: AdHost): Boolean {
        // Clearing the flags first lets a host bound after close or destroy load again.
        reset()
        adView.attachTo(this.toString())
        queue.attachHost(adView)
        // Re-register the observer, or resume directly when there is no lifecycle
        lifecycle2?.lifecycle?.let {
            it.removeObserver(this)
            it.addObserver(this)
        } ?: onResume()
        return true
    }

    abstract fun getSource(): AbstractAdLoader

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 245)
    }

}
