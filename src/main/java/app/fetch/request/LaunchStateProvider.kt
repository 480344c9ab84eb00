/*
 * Builds a cached FetchRequest for an activity launch. It reads a string extra from the intent and
 * works out how much of a configured wait remains since ActionGate's last timestamp. It logs these
 * values, and once the activity is resumed it hands them to ActionGate.runOnDefaultDispatcher. The
 * callback result goes through notifyLoaded, which always sets the LiveData behind the request's
 * flow to true.
 */
package app.fetch.request

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.cache.flags.AnalyticsReporter
import app.cache.kv.KvStore
import app.util.crypto.StringDecryptKt
import com.xfm.og.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Sets [liveData] to true on a main scope; the received state is not used. */
private fun notifyLoaded(liveData: MutableLiveData<Boolean>, state: Boolean) {
    // MainScope uses the main dispatcher, so the LiveData value setter runs on the main thread
    // even when the callback arrives on another thread.
    MainScope().launch {
        liveData.value = true
    }
}

class LaunchStateProvider(
    private val activity: FragmentActivity,
    private val adInfo: ActionGate,
) : () -> FetchRequest {

    override fun invoke(): FetchRequest {
        val liveData = MutableLiveData<Boolean>()
        val scheme = activity.intent.getStringExtra(StringDecryptKt.decrypt(byteArrayOf(), 214)) ?: ""
        val currentTime = System.currentTimeMillis()
        val timeSinceLast = currentTime - adInfo.getLastTimestamp()

        // Configured delay in seconds, 10 when missing or not a number
        val defaultDelay = KvStore.getString(StringDecoder.decode(byteArrayOf(), 199)).toIntOrNull() ?: 10
        val delayMs = defaultDelay * 1000L
        // A wait only remains when no extra was given and the configured time has not passed. With
        // 10 s configured and 3,500 ms elapsed, actualDelay is 6,500 ms; at 12,000 ms elapsed, or
        // with any extra present, it is 0.
        val actualDelay = if (delayMs > timeSinceLast && scheme.isEmpty()) delayMs - timeSinceLast else 0L

        AnalyticsReporter.logEvent(StringDecryptKt.decrypt(byteArrayOf(), 246), mapOf(
            StringDecoder.decode(byteArrayOf(), 88) to StringDecryptKt.decrypt(byteArrayOf(), 111),
            StringDecryptKt.decrypt(byteArrayOf(), 81) to scheme,
            StringDecryptKt.decrypt(byteArrayOf(), 34) to timeSinceLast.toString(),
            StringDecoder.decode(byteArrayOf(), 61) to actualDelay.toString()
        ))

        activity.lifecycleScope.launchWhenResumed {
            val useScheme = scheme.isNotEmpty()

            val resultCallback = Consumer<Boolean> { result ->
                notifyLoaded(liveData, result)
            }

            adInfo.runOnDefaultDispatcher(useScheme, actualDelay, activity, resultCallback)
        }

        return FetchRequest(
            key = StringDecoder.decode(byteArrayOf(), 244),
            delayMillis = -1L,
            cached = true,
            source = liveData.asFlow()
        )
    }
}
