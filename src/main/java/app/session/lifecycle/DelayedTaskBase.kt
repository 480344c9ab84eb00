/*
 * Runs one cancellable delayed callback per instance: scheduleAfter cancels any pending delay and,
 * for a positive delay, launches a coroutine on CoroutineRunner.scope that waits and then calls
 * onDelayElapsed; cancelDelay stops it early.
 */
package app.session.lifecycle

import app.logging.core2.Logger2
import app.network.http.CoroutineRunner
import app.settings.store.StringStore
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class DelayedTaskBase {
    private var delayJob: Job? = null

    fun scheduleAfter(delayMillis: Long) {
        Logger2.log(
            StringStore,
            StringDecoder.decode(byteArrayOf(), 74),
            StringDecoder.decode(byteArrayOf(), 216) + delayMillis
        )
        // Cancelling first means a later call replaces an earlier one, so a delay of zero or less
        // only cancels.
        delayJob?.cancel()

        if (delayMillis <= 0) return

        delayJob = CoroutineRunner.scope.launch {
            delay(delayMillis)
            Logger2.log(
                StringStore,
                decrypt2(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 227)
            )
            onDelayElapsed()
        }
    }

    fun cancelDelay() {
        // Returns silently when no job is held; a job that has already run still counts as held.
        if (delayJob == null) return
        Logger2.log(
            StringStore,
            decrypt2(byteArrayOf(), 198),
            decrypt2(byteArrayOf(), 91)
        )
        delayJob?.cancel()
        delayJob = null
    }

    abstract fun onDelayElapsed()

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 157)
    }
}
