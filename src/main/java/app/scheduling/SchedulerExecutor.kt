package app.scheduling

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/** Runs each command on the given Rx scheduler. */
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
