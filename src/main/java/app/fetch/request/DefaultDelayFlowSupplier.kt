package app.fetch.request

import androidx.lifecycle.asFlow
import app.consent.dialog.SplashController
import app.network.api.suspend.SessionManager
import com.xfm.og.StringDecoder

/**
 * Fetch-request builder using LaunchController's delay and SessionManager's account state.
 */
object DefaultDelayFlowSupplier : () -> FetchRequest {
    override fun invoke(): FetchRequest {
        val delay = SplashController.instance.delayMillis
        return FetchRequest(StringDecoder.decode(byteArrayOf(), 105), delay, false, SessionManager.getInstance().accountStateLive.asFlow())
    }
}
