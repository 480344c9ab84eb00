package app.consent.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SdkManager
import app.cache.kv.KvStore
import app.ad.widget.loader.SessionCache
import app.livedata.Callback2
import app.log.AppLog2
import app.util.crypto.text.decoder.StringCipher
import com.xfm.og.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal object PermissionHelper {

    /** Remote config key of the wait for the placement, in seconds. */
    private const val TIMEOUT_KEY = "consent_timeout"

    val logger: AppLog2.TagLogger = AppLog2.getLogger(StringDecoder.decode(byteArrayOf(), 22))

    /** How long [requestAndNotify] waits for the placement; 0 until the config gives one. */
    private var timeoutMs = 0L

    /** Takes the wait from the remote config, keeping the last one when the config has none. */
    fun setTimeoutFromConfig() {
        SdkManager.getRemoteValue(TIMEOUT_KEY).toLongOrNull()?.let { timeoutMs = it * 1000L }
    }

    /** Asks for the permission; the answer is stored and handed to [callback]. */
    fun launchRequest(activity: FragmentActivity, callback: Callback2<Boolean>) {
        app.permission2.PermissionHelper.requestPermission(activity) { ResultReporter(callback)(it) }
    }

    /**
     * Asks for the permission for [callback] and, meanwhile, waits for the placement (the configured
     * timeout, else [delayMs]) before telling [mainThread].
     */
    fun requestAndNotify(activity: FragmentActivity, delayMs: Long, callback: Callback2<Boolean>, mainThread: Callback2<Boolean>) {
        val wait = if (timeoutMs > 0) timeoutMs else delayMs
        activity.lifecycleScope.launch { TimedCheck(mainThread, wait).run() }
        launchRequest(activity, callback)
    }

    /**
     * Polls every 800ms until a positive value is returned or the timeout expires,
     * logs the outcome and then reports true to the callback.
     */
    private class TimedCheck(
        private val callback: Callback2<Boolean>,
        private val timeoutMs: Long
    ) {
        suspend fun run() {
            val result = runCatching {
                withTimeout(timeoutMs) {
                    var value = 0
                    while (value <= 0 && isActive) {
                        value = runCatching {
                            SessionCache.instance().resolveAdType(StringDecoder.decode(byteArrayOf(), 198))
                        }.getOrDefault(0)
                        if (value <= 0) delay(800)
                    }
                    value
                }
            }
            logger.logErrorLine(
                StringDecoder.decode(byteArrayOf(), 154) + result.isSuccess + StringDecoder.decode(byteArrayOf(), 158) + result.getOrDefault(0) + "]"
            )
            callback.accept(true)
        }
    }

    /**
     * Tracks an event, stores a flag and forwards the value to the callback.
     */
    private class ResultReporter(
        private val callback: Callback2<Boolean>
    ) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            AnalyticsReporter.trackEvent(
                StringCipher.decrypt(byteArrayOf(), 32),
                mapOf(StringDecoder.decode(byteArrayOf(), 78) to StringDecoder.decode(byteArrayOf(), 145))
            )
            KvStore.putBoolean(StringCipher.decrypt(byteArrayOf(), 232), true)
            callback.accept(value)
        }
    }

    /** Reports true only when the code is -1. */
    private class ExitCodeCheck(
        private val callback: Callback2<Boolean>
    ) : (Int?) -> Unit {
        override fun invoke(code: Int?) {
            val isSuccess = (code != null && code == -1)
            callback.accept(isSuccess)
        }
    }
}
