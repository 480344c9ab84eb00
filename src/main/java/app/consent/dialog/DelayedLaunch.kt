/*
 * Waits the given delay, then on the main scope asks ActivityGate whether the activity may proceed
 * and routes the reported ActionKind. SHOWN only records an analytics event, REQUESTED or DENIED
 * hand over to PermissionHelper.requestAndNotify with the same delay and callbacks, and anything
 * else, including null, does nothing.
 */
package app.consent.dialog

import androidx.fragment.app.FragmentActivity
import app.cache.flags.AnalyticsReporter
import app.livedata.Callback2
import app.rules.filter.entries.ActionKind
import app.dialog.ActivityGate
import app.util.crypto.strings.codec.decrypt2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedLaunch(
    delayMs: Long,
    activity: FragmentActivity,
    callback: Callback2<Boolean>,
    mainThread: Callback2<Boolean>
) {
    // Suspends the caller, so the gate check starts only after delayMs; if the caller is cancelled
    // during the wait, the gate is never reached.
    delay(delayMs)
    // Continue on the main thread once the delay has passed
    MainScope().launch {
        ActivityGate.tryOpenChecked(activity, decrypt2(byteArrayOf(), 208)) { action ->
            showDialog(activity, delayMs, callback, mainThread, action)
        }
    }
}

private fun showDialog(
    activity: FragmentActivity,
    delayMs: Long,
    callback: Callback2<Boolean>,
    mainThread: Callback2<Boolean>,
    action: ActionKind?,
) {
    PermissionHelper.logger.log(decrypt2(byteArrayOf(), 243) + action)
    when (action) {
        ActionKind.SHOWN -> {
            AnalyticsReporter.trackEvent(
                decrypt2(byteArrayOf(), 96),
                mapOf(decrypt2(byteArrayOf(), 135) to decrypt2(byteArrayOf(), 186))
            )
        }
        ActionKind.REQUESTED, ActionKind.DENIED -> {
            PermissionHelper.requestAndNotify(activity, delayMs, callback, mainThread)
        }
        else -> {}
    }
}
