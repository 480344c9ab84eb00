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
import ad.view.adapter.AdViewAdapter
import app.input.listeners.Relay
import app.input.listeners.RelayCallback
import app.cache.flags.SdkManager
import app.security.strings.codec.cipher.decrypt2

/**
 * Implementation of [Relay] that forwards each event of an [AdController]
 * to a [RelayCallback].
 */
class OwnerRequestBridge : Relay {

    override fun observe(owner: LifecycleOwner, key: String, callback: RelayCallback) {
        AdController.Builder(owner)
            .onPaid(OnPaidHandler(callback))
            .onImpression(OnImpressionHandler(callback))
            .onFailed(OnFailedHandler(callback))
            .onRewarded(OnRewardedHandler(callback))
            .onPresented(OnPresentedHandler(callback))
            .onPaused(OnPausedHandler(callback))
            .onPreload { s -> callback.onError(s) }
            .onLoaded(OnLoadedHandler(callback))
            .onRequested(OnRequestedHandler(callback))
            .onResumed(OnResumedHandler(callback))
            .onStart(OnStartHandler(callback))
            .onDestroyed(OnDestroyedHandler(callback))
            .onLeave(OnLeaveHandler(callback))
            .onClosed(OnClosedHandler(callback))
            .setDebugEnabled(true)
            .showAd(key)
    }

    override fun observeHost(owner: LifecycleOwner, key: String, host: AdHost, callback: RelayCallback) {
        AdController.Builder(owner)
            .setRenderer(AdViewAdapter())
            .onPaid(OnPaidHostHandler(callback))
            .onImpression(OnImpressionHostHandler(callback))
            .onFailed(OnFailedHostHandler(callback))
            .onRewarded(OnRewardedHostHandler(callback))
            .onPresented(OnPresentedHostHandler(callback))
            .onPaused(OnPausedHostHandler(callback))
            .onPreload(OnPreloadHostHandler(callback))
            .onLoaded(OnLoadedHostHandler(callback))
            .onRequested(OnRequestedHostHandler(callback))
            .onResumed(OnResumedHostHandler(callback))
            .onStart { s -> callback.onEmpty(s) }
            .onDestroyed(OnDestroyedHostHandler(callback))
            .onLeave(OnLeaveHostHandler(callback))
            .onClosed(OnClosedHostHandler(callback))
            .loadAdWithConfig(key, host)
    }

    override fun observeBinder(
        owner: LifecycleOwner,
        key: String,
        host: AdHost,
        binder: AdViewBinder?,
        callback: RelayCallback
    ) {
        AdController.Builder(owner)
            .setRenderer(binder ?: DefaultNativeRender())
            .onPaid(OnPaidBinderHandler(callback))
            .onImpression(OnImpressionBinderHandler(callback))
            .onFailed(OnFailedBinderHandler(callback))
            .onRewarded(OnRewardedBinderHandler(callback))
            .onPresented(OnPresentedBinderHandler(callback))
            .onPaused(OnPausedBinderHandler(callback))
            .onPreload(OnPreloadBinderHandler(callback))
            .onLoaded(OnLoadedBinderHandler(callback))
            .onRequested(OnRequestedBinderHandler(callback))
            .onResumed(OnResumedBinderHandler(callback))
            .onStart(OnStartBinderHandler(callback))
            .onDestroyed(OnDestroyedBinderHandler(callback))
            .onLeave(OnLeaveBinderHandler(callback))
            .onClosed(OnClosedBinderHandler(callback))
            .loadAdWithConfig(key, host)
    }

    override fun observeGuarded(owner: LifecycleOwner, key: String, callback: RelayCallback) {
        if (key != StringDecoder.decode(byteArrayOf(), 214) && key != StringDecoder.decode(byteArrayOf(), 79) && SdkManager.getIsActivityReady()) {
            AppLog2.logVerboseLegacy(
                decrypt2(byteArrayOf(), 234),
                StringDecoder.decode(byteArrayOf(), 132)
            )
            // Report the key straight back without building a controller.
            callback.onReset(ScreenState(key))
            callback.onItem(ScreenState(key))
            return
        }

        AdController.Builder(owner)
            .onPaid(OnPaidGuardHandler(callback))
            .onImpression(OnImpressionGuardHandler(callback))
            .onFailed(OnFailedGuardHandler(callback))
            .onRewarded(OnRewardedGuardHandler(callback))
            .onPresented(OnPresentedGuardHandler(callback))
            .onPaused(OnPausedGuardHandler(callback))
            .onPreload(OnPreloadGuardHandler(callback))
            .onLoaded(OnLoadedGuardHandler(callback))
            .onRequested(OnRequestedGuardHandler(callback))
            .onResumed(OnResumedGuardHandler(callback))
            .onStart(OnStartGuardHandler(callback))
            .onDestroyed(OnDestroyedGuardHandler(callback))
            .onLeave(OnLeaveGuardHandler(callback))
            .onClosed { s -> callback.onItem(s) }
            .setDebugEnabled(true)
            .loadAd(key)
    }

    override fun launchAll(context: Context, vararg keys: String) {
        LaunchFacade.openActivities(context, keys.copyOf())
    }

    override fun hasPendingLaunch(key: String): Boolean =
        SessionCache.instance().resolveAdType(key) > 0

    companion object {
        private val tag: String = StringDecoder.decode(byteArrayOf(), 47)
    }
}
