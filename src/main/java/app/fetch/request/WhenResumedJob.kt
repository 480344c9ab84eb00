package app.fetch.request

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

/**
 * Runs WhenResumedAction once the lifecycle owner is resumed.
 */
class WhenResumedJob(
    private val lifecycleOwner: LifecycleOwner,
    private val packageName: String,
    private val consumer: Consumer<Boolean>
) {
    suspend fun run() {
        lifecycleOwner.whenResumed { WhenResumedAction(lifecycleOwner, packageName, consumer).run() }
    }
}
