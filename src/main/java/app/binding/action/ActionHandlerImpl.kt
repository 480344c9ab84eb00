package app.binding.action

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.widget.loader.mapping.ViewHostFactory
import app.input.listeners.DefaultInputListener
import app.lifecycle.relay.RelayHub
import app.rules.filter.entries.ScreenState
import app.sdk.core.base.appinfo.AppInfoHolder
import com.didi.drouter.annotation.Service
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The page ad slot's handler that [SdkManager] looks up: shows a placement through the app's own ad path ([RelayHub])
 * in the provider's view group, or else in its activity, and calls [ActionCallback.onSuccess] once that ad is closed
 * or no ad comes. Its account and session ids are those of the app's info source.
 */
@Service(function = [ActionHandler::class])
class ActionHandlerImpl : ActionHandler {

    private var accountId = ""
    private var sessionId = ""

    /** Shows the placement [delay] seconds later, unless the page has gone by then. */
    override fun dispatchWithCode(point: String, placementId: String, provider: ActivityProvider?, delay: Int, callback: ActionCallback) {
        val owner = provider?.activity as? LifecycleOwner ?: return callback.onSuccess()
        owner.lifecycleScope.launch {
            delay(delay * 1000L)
            show(placementId, provider, callback)
        }
    }

    override fun dispatchWithListener(point: String, placementId: String, provider: ActivityProvider?, limiter: ActionListener?, callback: ActionCallback) {
        show(placementId, provider, callback)
    }

    private fun show(placementId: String, provider: ActivityProvider?, callback: ActionCallback) {
        val activity = provider?.activity
        if (activity !is LifecycleOwner) return callback.onSuccess()
        val host = if (provider is ViewGroupActivityProvider) ViewHostFactory.wrapGroup(provider.viewGroup) else ViewHostFactory.wrapActivity(activity)
        RelayHub.getInstance().registerWithCallback(activity, placementId, host, null, AdEnd(callback))
    }

    /** The ad's close (or its end) and its failure each reach the callback, once. */
    private class AdEnd(private val callback: ActionCallback) : DefaultInputListener() {
        private var ended = false

        override fun onScreenEnded(screenState: ScreenState) = end()

        override fun onScreenFailed(screenState: ScreenState) = end()

        private fun end() {
            if (ended) return
            ended = true
            callback.onSuccess()
        }
    }

    override fun initAccountId() {
        accountId = AppInfoHolder.instance.getImplementation().getUserToken() ?: ""
    }

    override fun getAccountId(): String = accountId

    override fun initSessionId() {
        sessionId = AppInfoHolder.instance.getImplementation().getSessionId() ?: ""
    }

    override fun getSessionId(): String = sessionId

    override fun getMessage(): String = ""

    override fun getSubtitle(): String = ""

    override fun getTitle(): String = ""

    override fun getUrl(): String = ""
}
