package app.fetch.request

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.util.crypto.decrypt2
import kotlinx.coroutines.delay

/**
 * After a delay, makes a first request, then a second one, and finally signals the consumer.
 */
class DelayedRequest(
    private val delayMs: Long,
    private val controller: ActionGate,
    private val useToken: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val consumer: Consumer<Boolean>
) {
    suspend fun run() {
        delay(delayMs)
        val token = if (useToken) decrypt2(byteArrayOf(), 249) else ActionGate.getToken(controller)
        ActionGate.requestAndObserve(controller, token, lifecycleOwner, Consumer {
            ActionGate.requestAndObserve(controller, if (useToken) decrypt2(byteArrayOf(), 71) else ActionGate.getTag(controller), lifecycleOwner, Consumer { consumer.accept(true) })
        })
    }
}
