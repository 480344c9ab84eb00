package app.ui.list.detail.state.store

import app.network.http.CoroutineRunner
import kotlinx.coroutines.Job

/** The state of the app's shared coroutine scope: whether it is active and how many jobs run in it. */
class StateRecord(val active: Boolean, val jobs: Int) {
    fun summary(): String = "active=$active, jobs=$jobs"
}

object StateRepository {
    @JvmStatic
    fun loadState(): StateRecord? {
        val job = CoroutineRunner.scope.coroutineContext[Job] ?: return null
        return StateRecord(job.isActive, job.children.count())
    }
}
