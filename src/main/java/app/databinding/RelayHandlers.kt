package app.databinding

import app.input.listeners.RelayCallback
import app.rules.filter.entries.ScreenState

/**
 * The step listeners [OwnerRequestBridge] gives an [app.ads.lifecycle.AdController.Builder]:
 * each hands the event's [ScreenState] on to one method of the [RelayCallback].
 * Preload forwards to onError, Start to onEmpty and Closed to onDestroy, as the bridge's own inline steps do.
 */
open class RelayHandler(private val forward: (ScreenState) -> Unit) : suspend (ScreenState) -> Unit {
    override suspend fun invoke(state: ScreenState) = forward(state)
}


class OnPaidHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnImpressionHandler(callback: RelayCallback) : RelayHandler(callback::onStart)
class OnFailedHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnRewardedHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnPresentedHandler(callback: RelayCallback) : RelayHandler(callback::onCreate)
class OnPausedHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnLoadedHandler(callback: RelayCallback) : RelayHandler(callback::onSuccess)
class OnRequestedHandler(callback: RelayCallback) : RelayHandler(callback::onLoading)
class OnResumedHandler(callback: RelayCallback) : RelayHandler(callback::onResume)
class OnStartHandler(callback: RelayCallback) : RelayHandler(callback::onEmpty)
class OnDestroyedHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)
class OnLeaveHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnClosedHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)

class OnPaidHostHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnImpressionHostHandler(callback: RelayCallback) : RelayHandler(callback::onStart)
class OnFailedHostHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnRewardedHostHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnPresentedHostHandler(callback: RelayCallback) : RelayHandler(callback::onCreate)
class OnPausedHostHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnPreloadHostHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnLoadedHostHandler(callback: RelayCallback) : RelayHandler(callback::onSuccess)
class OnRequestedHostHandler(callback: RelayCallback) : RelayHandler(callback::onLoading)
class OnResumedHostHandler(callback: RelayCallback) : RelayHandler(callback::onResume)
class OnDestroyedHostHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)
class OnLeaveHostHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnClosedHostHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)

class OnPaidBinderHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnImpressionBinderHandler(callback: RelayCallback) : RelayHandler(callback::onStart)
class OnFailedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnRewardedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnPresentedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onCreate)
class OnPausedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnPreloadBinderHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnLoadedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onSuccess)
class OnRequestedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onLoading)
class OnResumedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onResume)
class OnStartBinderHandler(callback: RelayCallback) : RelayHandler(callback::onEmpty)
class OnDestroyedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)
class OnLeaveBinderHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnClosedBinderHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)

class OnPaidGuardHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnImpressionGuardHandler(callback: RelayCallback) : RelayHandler(callback::onStart)
class OnFailedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnRewardedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
class OnPresentedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onCreate)
class OnPausedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onPause)
class OnPreloadGuardHandler(callback: RelayCallback) : RelayHandler(callback::onError)
class OnLoadedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onSuccess)
class OnRequestedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onLoading)
class OnResumedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onResume)
class OnStartGuardHandler(callback: RelayCallback) : RelayHandler(callback::onEmpty)
class OnDestroyedGuardHandler(callback: RelayCallback) : RelayHandler(callback::onDestroy)
class OnLeaveGuardHandler(callback: RelayCallback) : RelayHandler(callback::onStop)
