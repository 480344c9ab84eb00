package app.core.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs an action once a delay has passed in the given scope, unless its [Task] is cancelled first. */
class CountdownTimer(private val scope: CoroutineScope) {

    class Task(private val job: Job) {
        fun cancel() = job.cancel()
    }

    fun schedule(delayMillis: Long, action: () -> Unit): Task =
        Task(scope.launch {
            delay(delayMillis)
            action()
        })
}
