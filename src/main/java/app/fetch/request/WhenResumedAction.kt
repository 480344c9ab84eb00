package app.fetch.request

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.relay.RelayHub

/**
 * Hands a ResumeStateListener for the key to RelayHub.
 */
class WhenResumedAction(
    private val lifecycleOwner: LifecycleOwner,
    private val packageName: String,
    private val consumer: Consumer<Boolean>
) {
    fun run() {
        RelayHub.getInstance().unregister(
            lifecycleOwner,
            packageName,
            ResumeStateListener(packageName, consumer)
        )
    }
}
