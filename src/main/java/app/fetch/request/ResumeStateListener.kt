package app.fetch.request

import androidx.core.util.Consumer
import app.cache.flags.AnalyticsReporter
import app.input.listeners.DefaultInputListener
import app.rules.filter.entries.ScreenState
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * Listener that reports an event for the key when resumed and signals the callback
 * on reconnect or when sent to the background.
 */
class ResumeStateListener(
    private val key: String,
    private val callback: Consumer<Boolean>,
) : DefaultInputListener() {
    override fun onResume(pkg: ScreenState) {
        AnalyticsReporter.logEvent(
            decrypt2(byteArrayOf(), 202),
            mapOf(StringDecoder.decode(byteArrayOf(), 75) + key to decrypt2(byteArrayOf(), 128))
        )
    }

    override fun onScreenFailed(pkg: ScreenState) {
        callback.accept(true)
    }

    override fun onScreenEnded(pkg: ScreenState) {
        callback.accept(true)
    }
}
