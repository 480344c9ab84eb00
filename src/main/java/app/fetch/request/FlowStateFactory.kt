/*
 * Builds an uncached FetchRequest whose flow, only when collected, runs the permission timeout
 * setup, the cache refresh and the pending SDK action in that order, then emits true once.
 */
package app.fetch.request

import app.cache.flags.SdkManager
import app.consent.dialog.PermissionHelper
import app.consent.dialog.SplashController
import app.cache.refresh.CacheRefresher
import com.xfm.og.StringDecoder
import kotlinx.coroutines.flow.flow

object FlowStateFactory : () -> FetchRequest {

    override fun invoke(): FetchRequest {
        // Read when invoke runs, so later changes to the splash delay do not reach this request.
        val splashDelay = SplashController.instance.delayMillis

        val flow = flow<Boolean> {
            PermissionHelper.setTimeoutFromConfig()

            CacheRefresher.start()
            SdkManager.runPendingAction()
            emit(true)
        }
        return FetchRequest(
            key = StringDecoder.decode(byteArrayOf(), 73),
            delayMillis = splashDelay,
            cached = false,
            source = flow
        )
    }
}
