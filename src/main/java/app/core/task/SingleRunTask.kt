package app.core.task

import java.util.concurrent.atomic.AtomicBoolean

/** A task whose work runs on its first run() only. */
abstract class SingleRunTask : Runnable {
    private val done = AtomicBoolean(false)

    abstract fun execute()

    override fun run() {
        if (done.compareAndSet(false, true)) execute()
    }
}
