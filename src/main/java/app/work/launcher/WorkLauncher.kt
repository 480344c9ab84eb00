package app.work.launcher

import app.network.http.CoroutineRunner
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a [BaseTask] while it is enabled: waits the delay the task asks for, runs it, and counts the attempts
 * that failed since the last success. Enqueuing a task class again restarts its run.
 */
object WorkLauncher {
    private val jobs = HashMap<Class<out BaseTask>, Job>()

    fun enqueue(c: Class<out BaseTask>) {
        val task = c.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        synchronized(jobs) {
            jobs.remove(c)?.cancel()
            jobs[c] = CoroutineRunner.scope.launch {
                var attempt = 0
                while (task.isEnabled()) {
                    delay(task.getDelay(attempt))
                    attempt = if (task.runTask()) 0 else attempt + 1
                }
            }
        }
    }

    fun cancel(c: Class<out BaseTask>) {
        synchronized(jobs) { jobs.remove(c)?.cancel() }
    }
}
