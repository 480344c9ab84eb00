/*
 * Adapts the Relay interface to AdController. Each register-style method builds a new
 * AdController.Builder tied to the given LifecycleOwner, attaches one handler per controller
 * event, each wrapping the caller's RelayCallback, and ends with a call that shows or loads the ad
 * for the key. The entry points differ in renderer and final call. register shows directly, the
 * two host-based methods load through an AdHost, and dispatchEvents may answer the callback
 * without building a controller at all. Instances hold no fields, and initialize and isRegistered
 * delegate to LaunchFacade and the SessionCache singleton.
 */
package app.databinding

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import com.xfm.og.StringDecoder
import app.log.AppLog2
import app.ad.widget.loader.SessionCache
import ads.nativeview.render.AdViewBinder
import app.rules.filter.entries.ScreenState
import app.ad.widget.loader.session.AdHost
import app.ads.lifecycle.AdController
import app.ads.lifecycle.LaunchFacade
import ads.nativetemplate.lottie.LottieNativeTemplateView as AdViewAdapter
import app.input.listeners.Relay
import app.input.listeners.RelayCallback
import app.cache.flags.SdkManager
import app.security.strings.codec.cipher.decrypt2

/**
 * Implementation of [Relay] that forwards each event of an [AdController]
 * to a [RelayCallback].
 */
class OwnerRequestBridge : Relay {

    override fun register(owner: LifecycleOwner, key: String, callback: RelayCallback) {
        // All handlers must be attached before showAd, because showAd ends the chain. Each call
        // builds its own controller, so registering the same key twice gives two independent
        // chains feeding the same callback.
        AdController.Builder(owner)
            .onClicked(OnPaidHandler(callback))
            .onShown(OnImpressionHandler(callback))
            .onFailed(OnFailedHandler(callback))
            .onFinished(OnRewardedHandler(callback))
            .onShownWhenResumed(OnPresentedHandler(callback))
            .onClosedWhenResumed(OnPausedHandler(callback))
            .onFailedWhenResumed { s -> callback.onError(s) }
            .onLoaded(OnLoadedHandler(callback))
            .onLoadFinished(OnRequestedHandler(callback))
            .onLoadedWhenResumed(OnResumedHandler(callback))
            .onLoadFinishedWhenResumed(OnStartHandler(callback))
            .onFinishedWhenResumed(OnDestroyedHandler(callback))
            .onClickedWhenResumed(OnLeaveHandler(callback))
            .onClosed(OnClosedHandler(callback))
            .setDebugEnabled(true)
            .showAd(key)
    }

    /**
     * Uses a fresh AdViewAdapter as the renderer on every call and loads through the supplied host
     * rather than showing directly.
     */
    override fun registerObserver(owner: LifecycleOwner, key: String, host: AdHost, callback: RelayCallback) {
        // Here the resumed load-finished event goes straight to callback.onEmpty through an inline
        // lambda instead of a wrapper handler.
        AdController.Builder(owner)
            .setRenderer(AdViewAdapter())
            .onClicked(OnPaidHostHandler(callback))
            .onShown(OnImpressionHostHandler(callback))
            .onFailed(OnFailedHostHandler(callback))
            .onFinished(OnRewardedHostHandler(callback))
            .onShownWhenResumed(OnPresentedHostHandler(callback))
            .onClosedWhenResumed(OnPausedHostHandler(callback))
            .onFailedWhenResumed(OnPreloadHostHandler(callback))
            .onLoaded(OnLoadedHostHandler(callback))
            .onLoadFinished(OnRequestedHostHandler(callback))
            .onLoadedWhenResumed(OnResumedHostHandler(callback))
            .onLoadFinishedWhenResumed { s -> callback.onEmpty(s) }
            .onFinishedWhenResumed(OnDestroyedHostHandler(callback))
            .onClickedWhenResumed(OnLeaveHostHandler(callback))
            .onClosed(OnClosedHostHandler(callback))
            .loadAdWithConfig(key, host)
    }

    override fun registerWithCallback(
        owner: LifecycleOwner,
        key: String,
        host: AdHost,
        binder: AdViewBinder?,
        callback: RelayCallback
    ) {
        // A null binder falls back to a new DefaultNativeRender, so a renderer is always set
        // before loadAdWithConfig runs.
        AdController.Builder(owner)
            .setRenderer(binder ?: DefaultNativeRender())
            .onClicked(OnPaidBinderHandler(callback))
            .onShown(OnImpressionBinderHandler(callback))
            .onFailed(OnFailedBinderHandler(callback))
            .onFinished(OnRewardedBinderHandler(callback))
            .onShownWhenResumed(OnPresentedBinderHandler(callback))
            .onClosedWhenResumed(OnPausedBinderHandler(callback))
            .onFailedWhenResumed(OnPreloadBinderHandler(callback))
            .onLoaded(OnLoadedBinderHandler(callback))
            .onLoadFinished(OnRequestedBinderHandler(callback))
            .onLoadedWhenResumed(OnResumedBinderHandler(callback))
            .onLoadFinishedWhenResumed(OnStartBinderHandler(callback))
            .onFinishedWhenResumed(OnDestroyedBinderHandler(callback))
            .onClickedWhenResumed(OnLeaveBinderHandler(callback))
            .onClosed(OnClosedBinderHandler(callback))
            .loadAdWithConfig(key, host)
    }

    override fun dispatchEvents(owner: LifecycleOwner, key: String, callback: RelayCallback) {
        // The shortcut is taken only when three conditions all hold: the key differs from both
        // decoded values, and SdkManager reports the activity as ready. A key equal to either
        // decoded value always goes on to load, whatever the readiness.
        if (key != StringDecoder.decode(byteArrayOf(), 214) && key != StringDecoder.decode(byteArrayOf(), 79) && SdkManager.getIsActivityReady()) {
            AppLog2.logVerboseLegacy(
                decrypt2(byteArrayOf(), 234),
                StringDecoder.decode(byteArrayOf(), 132)
            )
            // Report the key straight back without building a controller.
            callback.onStop(ScreenState(key))
            // onStop comes first and onDestroy second, each with a new ScreenState built from the
            // same key. In the normal path a close event also ends in onDestroy, so the caller
            // gets that event in both paths.
            callback.onDestroy(ScreenState(key))
            // Returning here stops the controller below from being built, so none of the guard
            // handlers can fire for this request.
            return
        }

        // Loads with loadAd(key) and no host or renderer. The close event is forwarded to
        // callback.onDestroy by the inline lambda at the end of the chain.
        AdController.Builder(owner)
            .onClicked(OnPaidGuardHandler(callback))
            .onShown(OnImpressionGuardHandler(callback))
            .onFailed(OnFailedGuardHandler(callback))
            .onFinished(OnRewardedGuardHandler(callback))
            .onShownWhenResumed(OnPresentedGuardHandler(callback))
            .onClosedWhenResumed(OnPausedGuardHandler(callback))
            .onFailedWhenResumed(OnPreloadGuardHandler(callback))
            .onLoaded(OnLoadedGuardHandler(callback))
            .onLoadFinished(OnRequestedGuardHandler(callback))
            .onLoadedWhenResumed(OnResumedGuardHandler(callback))
            .onLoadFinishedWhenResumed(OnStartGuardHandler(callback))
            .onFinishedWhenResumed(OnDestroyedGuardHandler(callback))
            .onClickedWhenResumed(OnLeaveGuardHandler(callback))
            .onClosed { s -> callback.onDestroy(s) }
            .setDebugEnabled(true)
            .loadAd(key)
    }

    override fun initialize(context: Context, vararg keys: String) {
        // copyOf passes LaunchFacade its own copy of the vararg array. A call with no keys passes
        // an empty array.
        LaunchFacade.openActivities(context, *keys.copyOf())
    }

    /**
     * Returns true only for a positive result from resolveAdType. Zero or a negative value counts
     * as not registered.
     */
    override fun isRegistered(key: String): Boolean =
        SessionCache.instance().resolveAdType(key) > 0

    companion object {
        private val tag: String = StringDecoder.decode(byteArrayOf(), 47)
    }
}
