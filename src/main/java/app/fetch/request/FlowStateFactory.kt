package app.fetch.request

import app.cache.flags.SdkManager
import app.consent.dialog.PermissionHelper
import app.consent.dialog.SplashController
import app.session.proxy.SessionProxy
import com.xfm.og.StringDecoder
import kotlinx.coroutines.flow.flow

object FlowStateFactory : () -> FetchRequest {

    override fun invoke(): FetchRequest {
        val splashDelay = SplashController.instanceLazy.delayMillis

        val flow = flow<Boolean> {
            PermissionHelper.setTimeoutFromConfig()

            SessionProxy.onStop()
            SdkManager.runPendingAction()
            emit(true)
        }
        return FetchRequest(
            action = StringDecoder.decode(byteArrayOf(), 73),
            queryInterval = splashDelay,
            isIdContent = false,
            liveDataId = flow
        )
    }
}
