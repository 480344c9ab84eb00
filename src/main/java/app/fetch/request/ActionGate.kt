package app.fetch.request

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.AppLog2
import app.storage.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launch step's gate: its two relay keys ([token] first, then [tag]), each waited on once the owner is
 * resumed, the time the last splash finished and the step's logger.
 */
class ActionGate(private val token: String, private val tag: String) {

    private val logger = AppLog2.getLogger(token)

    fun getLogger(): AppLog2.TagLogger = logger

    /** When the last splash finished (SplashController stores it). */
    fun getLastTimestamp(): Long = SettingsStore.getInstance().getSecondLong()

    /** Waits [delayMs] off the main thread, then runs the two requests; [consumer] gets true after both. */
    suspend fun runOnDefaultDispatcher(useToken: Boolean, delayMs: Long, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        withContext(Dispatchers.Default) { DelayedRequest(delayMs, this@ActionGate, useToken, owner, consumer).run() }
    }

    companion object {
        fun getToken(gate: ActionGate): String = gate.token

        fun getTag(gate: ActionGate): String = gate.tag

        /** Waits on [key]'s relay once [owner] is resumed; [consumer] gets true when its screen ends or fails. */
        fun requestAndObserve(gate: ActionGate, key: String, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
            gate.logger.log(key)
            owner.lifecycleScope.launch { WhenResumedJob(owner, key, consumer).run() }
        }
    }
}
