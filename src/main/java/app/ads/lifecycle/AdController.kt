/*
 * Builds a one-shot ad request tied to a LifecycleOwner and sends the ad's events back to suspend
 * listeners supplied by the caller. Callers register listeners on Builder, which keeps them in two
 * EnumMaps keyed by event. The caller then picks one of three entry points. Each one gives the
 * maps and the ad unit id to the controller and starts a request through LaunchFacade or
 * SessionCache. Those report back through an EventForwarder wrapping dispatchEvent, which runs the
 * immediate listener for the event and then the one that waits for the owner to be resumed.
 */
package app.ads.lifecycle

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.Settings2
import app.rules.filter.entries.ScreenState
import ads.nativeview.render.AdViewBinder
import ads.nativeview.render.NativeAdView
import app.ad.widget.loader.session.AdHost
import app.log.AppLog2
import app.util.crypto.StringDecryptKt
import com.xfm.og.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Builder. Builder sets ownerRef at
 * creation, and sets adUnitId and both listener maps before any request method runs. Reading
 * adUnitId or config before they are set throws UninitializedPropertyAccessException.
 */
class AdController private constructor() {

    /**
     * Held weakly so a pending ad does not keep an Activity or Fragment alive. Once it is cleared,
     * getContext falls back to the application context and dispatchEvent drops events.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    private lateinit var adUnitId: String
    /**
     * Set only by loadAdWithConfig, which is the only path into showAd, the one method here that
     * reads it.
     */
    private lateinit var config: AdHost
    private var enabled = false
    private var paused = false
    private var renderer: AdViewBinder? = null
    /**
     * Keyed by event, so it holds at most one listener per event, and registering again replaces
     * the earlier one.
     */
    private var showListeners: EnumMap<EventType, suspend (ScreenState) -> Unit>? = null
    private var loadListeners: EnumMap<EventType, suspend (ScreenState) -> Unit>? = null

    /**
     * A Fragment owner goes through requireContext, which throws if the fragment is not attached
     * at that moment.
     */
    private fun getContext(): Context {
        val owner = ownerRef.get()
        return if (owner is Activity) owner
        else if (owner is Fragment) owner.requireContext()
        else ApplicationHolder.context
    }

    private fun dispatchEvent(adId: String, event: EventType, state: ScreenState) {
        AppLog2.logInfoLegacy(
            StringDecoder.decode(
                byteArrayOf(), 3
            ), StringDecoder.decode(
                byteArrayOf(), 175
            ) + adId + StringDecoder.decode(byteArrayOf(), 32) + event + "]"
        )
        // With no owner there is no scope to run on, so the event is logged and then lost.
        val owner = ownerRef.get() ?: return
        // Main.immediate runs the first listener at once when already on the main thread, instead
        // of posting it.
        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            getShowListeners()?.get(event)?.invoke(state)
            // Runs in the same coroutine after the immediate listener returns, so for one event
            // that listener always finishes first. If the owner is destroyed before reaching
            // resumed, the scope is cancelled and this listener never runs.
            owner.whenResumed { getLoadListeners()?.get(event)?.invoke(state) }
        }
    }


    /**
     * Creates an empty map when none was set, so dispatchEvent can read it without more checks.
     * Builder normally assigns its own map first.
     */
    private fun getLoadListeners(): EnumMap<EventType, suspend (ScreenState) -> Unit>? {
        if (loadListeners == null) {
            loadListeners = EnumMap(EventType::class.java)
        }
        return loadListeners
    }

    private fun getShowListeners(): EnumMap<EventType, suspend (ScreenState) -> Unit>? {
        if (showListeners == null) {
            showListeners = EnumMap(EventType::class.java)
        }
        return showListeners
    }

    private fun canShowAd(): Boolean {
        val config = Settings2.AdConfigHolder.get()
        val ad = config.findDescriptor(adUnitId)
        ad?.type
        AppLog2.logInfoLegacy(
            StringDecoder.decode(
                byteArrayOf(), 56
            ), StringDecoder.decode(
                byteArrayOf(), 56
            ) + "false]"
        )
        return false
    }

    /**
     * When canShowAd allows it, or the session cache already gives a positive result for this
     * unit, this reports LOADED then LOAD_FINISHED straight away. Otherwise the events arrive
     * later through LaunchFacade.
     */
    private fun requestAd() {
        val shouldShowAdManager = canShowAd()
        if (shouldShowAdManager) {
            dispatchEvent(adUnitId, EventType.LOADED, ScreenState(adUnitId))
            dispatchEvent(adUnitId, EventType.LOAD_FINISHED, ScreenState(adUnitId))
            return
        }

        val cache = SessionCache.getInstance()
        // Any value above zero counts as available. Zero or a negative value falls through to
        // binding a callback.
        if (cache.resolveAdType(adUnitId) > 0) {
            AppLog2.logInfoLegacy(
                StringDecoder.decode(
                    byteArrayOf(), 139
                ), StringDecryptKt.decrypt2(byteArrayOf(), 50)
            )
            dispatchEvent(adUnitId, EventType.LOADED, ScreenState(adUnitId))
            dispatchEvent(adUnitId, EventType.LOAD_FINISHED, ScreenState(adUnitId))
            return
        }

        // The forwarder carries the unit id and a reference to dispatchEvent, so later callbacks
        // reach this controller's listener maps.
        val forwarder = EventForwarder(adUnitId, ::dispatchEvent)
        LaunchFacade.bindCallback(adUnitId, forwarder)
    }

    /**
     * Makes sure a renderer exists and closes any ad already shown in it. It then lets
     * SessionCache create an entry that reports through an EventForwarder.
     */
    private fun showAd() {
        if (renderer == null) {
            AppLog2.logDebugLegacy(
                StringDecryptKt.decrypt2(
                    byteArrayOf(), 181
                ), StringDecryptKt.decrypt2(byteArrayOf(), 2)
            )
            // Used only when the caller did not call setRenderer.
            renderer = DefaultNativeRender()
        }
        // Closing first keeps a reused NativeAdView from still holding the previous ad when the
        // new entry is created.
        if (renderer is NativeAdView) {
            (renderer as NativeAdView).closeAd()
        }

        AppLog2.logInfoLegacy(
            StringDecoder.decode(
                byteArrayOf(), 188
            ), StringDecoder.decode(
                byteArrayOf(), 8
            ) + adUnitId + ']'
        )


        SessionCache.getInstance().createEntry(
            adUnitId,
            config,
            ownerRef.get(),
            renderer,
            callback = EventForwarder(adUnitId, ::dispatchEvent)
        )
    }

    /**
     * When canShowAd allows it, this reports SHOWN, CLOSED and FINISHED at once, in that order, so
     * listeners see a completed show. Otherwise it launches through LaunchFacade with the owner's
     * context.
     */
    private fun loadInterstitial() {
        if (canShowAd()) {
            dispatchEvent(adUnitId, EventType.SHOWN, ScreenState(adUnitId))
            dispatchEvent(adUnitId, EventType.CLOSED, ScreenState(adUnitId))
            dispatchEvent(adUnitId, EventType.FINISHED, ScreenState(adUnitId))
            return
        }

        val ctx = getContext()
        val cb = EventForwarder(adUnitId, ::dispatchEvent)
        LaunchFacade.launchWithCallback(ctx, adUnitId, true, cb)
    }

    /**
     * Each Builder owns exactly one controller. Calling two entry points on the same builder
     * reuses it and overwrites adUnitId.
     */
    open class Builder(owner: LifecycleOwner) {
        private val controller = AdController().apply {
            ownerRef = WeakReference(owner)
        }

        /**
         * Lazy so a builder with no registrations still gives the controller a real empty map. The
         * same instance is handed over each time, so listeners registered after an entry point is
         * called are still seen.
         */
        private val showMapLazy = lazy { EnumMap<EventType, suspend (ScreenState) -> Unit>(EventType::class.java) }

        private val loadMapLazy = lazy { EnumMap<EventType, suspend (ScreenState) -> Unit>(EventType::class.java) }

        private fun showMap(): EnumMap<EventType, suspend (ScreenState) -> Unit> = showMapLazy.value

        private fun loadMap(): EnumMap<EventType, suspend (ScreenState) -> Unit> = loadMapLazy.value

        fun onLoadFinished(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.LOAD_FINISHED, false, listener)
        }
        fun onClosed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.CLOSED, false, listener)
        }

        fun onClosedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.CLOSED, true, listener)
        }

        fun onClicked(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.CLICKED, false, listener)
        }

        fun onLoadedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.LOADED, true, listener)
        }

        fun onFailed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.FAILED, false, listener)
        }

        fun onLoaded(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.LOADED, false, listener)
        }

        fun onLoadFinishedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.LOAD_FINISHED, true, listener)
        }

        fun onShown(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.SHOWN, false, listener)
        }

        /**
         * Stores the same listener under both keys. It runs once for whichever of FINISHED or
         * FAILED arrives, or twice if both do.
         */
        fun onFinishedOrFailedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            register(EventType.FINISHED, true, listener)
            register(EventType.FAILED, true, listener)
            return this
        }

        fun onFinishedOrFailed(listener: suspend (ScreenState) -> Unit): Builder {
            register(EventType.FINISHED, false, listener)
            register(EventType.FAILED, false, listener)
            return this
        }

        fun onFinished(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.FINISHED, false, listener)
        }

        fun onFailedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.FAILED, true, listener)
        }

        fun onShownWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.SHOWN, true, listener)
        }

        fun onClickedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.CLICKED, true, listener)
        }

        fun onFinishedWhenResumed(listener: suspend (ScreenState) -> Unit): Builder {
            return register(EventType.FINISHED, true, listener)
        }

        fun setRenderer(renderer: AdViewBinder): Builder {
            controller.renderer = renderer
            return this
        }

        fun setDebugEnabled(enabled: Boolean): Builder {
            controller.enabled = enabled
            return this
        }

        /**
         * Starts loadInterstitial. showAd below starts requestAd, and loadAdWithConfig starts the
         * controller's showAd.
         */
        fun loadAd(adUnitId: String) {
            controller.adUnitId = adUnitId
            // The maps must be attached before the request starts, because cached or allowed
            // results dispatch events from inside the call below.
            controller.showListeners = showMap()
            controller.loadListeners = loadMap()
            controller.loadInterstitial()
        }

        fun showAd(adUnitId: String) {
            controller.adUnitId = adUnitId
            controller.showListeners = showMap()
            controller.loadListeners = loadMap()
            controller.requestAd()
        }

        /**
         * The only entry point that sets config, which the controller's showAd passes on to
         * SessionCache.
         */
        fun loadAdWithConfig(adUnitId: String, config: AdHost) {
            controller.adUnitId = adUnitId
            controller.config = config
            controller.showListeners = showMap()
            controller.loadListeners = loadMap()
            controller.showAd()
        }

        // register = true: the listener only runs once the owner is resumed
        private fun register(
            event: EventType,
            register: Boolean = false,
            listener: suspend (ScreenState) -> Unit,
        ): Builder {
            // Listeners in showMap run as soon as dispatchEvent starts its coroutine. Each put
            // replaces any earlier listener for that event in the chosen map and leaves the other
            // map untouched, so one event can hold one immediate listener and one resumed
            // listener.
            if (register) loadMap().put(event, listener) else showMap().put(event, listener)
            return this
        }
    }

    companion object {
        private val tagName = StringDecryptKt.decrypt2(byteArrayOf(), 85)
    }
}
