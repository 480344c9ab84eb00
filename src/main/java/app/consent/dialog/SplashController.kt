/*
 * Coordinates the end of a splash phase. `invoke` stores a result callback, starts cache
 * refreshing, and then waits for whichever comes first: a non-null user state from the session
 * LiveData, or a timer. The timer runs in the activity's `lifecycleScope` for `delayMillis` and
 * then completes with `forced`, so the callback fires even if no session arrives. `complete`
 * records the current time in settings, delivers `true`, clears the callback and cancels the
 * timer, so any later call no longer reaches a callback. One shared instance is reached through
 * the companion.
 */
package app.consent.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.startup.init.AppHolder
import app.asset.crypto.LogPrinter
import app.file.util.NetworkHelper
import app.crypto.strings.codec.impl.StringCipher
import app.livedata.Callback2
import app.storage.SettingsStore
import app.feedback.report.LogHelper
import app.cache.flags.SdkManager
import app.cache.refresh.CacheRefresher
import app.network.api.suspend.SessionManager
import com.xfm.og.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashController private constructor() {

    private var callback: Callback2<Boolean>? = null
    private var timerJob: Job? = null

    operator fun invoke(activity: FragmentActivity, onResult: Callback2<Boolean>) {
        this.callback = onResult

        CacheRefresher.start()

        // The observer is bound to the activity's lifecycle. Each non-null emission calls
        // `complete`, which still checks `userStateValue` before finishing.
        SessionManager.getInstance().getUserStateLive()
            .observe(activity) { if (it != null) complete(StringDecoder.decode(byteArrayOf(), 33)) }

        // This job is cancelled by `complete`, and also by `lifecycleScope` when the activity is
        // destroyed.
        timerJob = activity.lifecycleScope.launch {
            val delayMs = delayMillis
            LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 227), StringCipher.decrypt2(byteArrayOf(), 52) + delayMs)
            delay(delayMs)
            complete(StringCipher.decrypt2(byteArrayOf(), 18), forced = true)
        }

        // Measures how long the pending SDK action takes.
        val label = StringCipher.decrypt2(byteArrayOf(), 246)
        val startMs = System.currentTimeMillis()
        SdkManager.runPendingAction()
        val elapsedMs = System.currentTimeMillis() - startMs
        LogPrinter.info(
            StringCipher.decrypt2(byteArrayOf(), 197),
            "[" + label + StringCipher.decrypt2(byteArrayOf(), 46) + elapsedMs + StringCipher.decrypt2(byteArrayOf(), 68)
        )
    }

    /**
     * Without a network this is 0, so the timer completes on its first resumption; otherwise it is
     * 3000 ms.
     */
    val delayMillis: Long
        get() {
            if (!NetworkHelper.isNetworkAvailable(AppHolder.getApplication())) {
                return 0L
            }

            // The stored value is read, but the delay stays fixed.
            SettingsStore.getInstance().getSixthLong()
            return 3000L
        }

    // Finishes the splash once; a forced call skips the session check.
    private fun complete(reason: String, forced: Boolean = false): Boolean {
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 252),
            StringDecoder.decode(byteArrayOf(), 216) + reason + StringDecoder.decode(byteArrayOf(), 123) + forced
        )

        // A non-forced call that fails the check returns `false` without touching the callback or
        // the timer, so the timer remains the fallback.
        if (!forced) {
            val ready = isConfigLoaded()
            if (!ready) {
                return false
            }
        }

        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 234))
        SettingsStore.getInstance().setSecondLong(System.currentTimeMillis())

        callback?.accept(true)
        // Clearing the callback after `accept` means a second trigger (observer or timer) reports
        // nothing more.
        callback = null

        // When `complete` runs from the timer itself, this cancels the coroutine that is already
        // past its `delay`.
        timerJob?.cancel()
        timerJob = null
        return true
    }

    private fun isConfigLoaded(): Boolean {
        if (SessionManager.getInstance().userStateValue == null) {
            LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 143), StringCipher.decrypt2(byteArrayOf(), 16))
            return false
        }
        return true
    }

    companion object {
        /**
         * `lazy` is synchronized by default, so only one instance is built. Its `callback` and
         * `timerJob` are shared, and a second `invoke` replaces them.
         */
        private val instanceLazy by lazy { SplashController() }

        private val logTag = StringDecoder.decode(byteArrayOf(), 22)

        val instance: SplashController
            get() = instanceLazy
    }
}
