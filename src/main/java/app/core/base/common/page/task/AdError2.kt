package app.core.base.common.page.task

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs a page's checks one after the other (splash, login, route): each check suspends until it has its answer,
 * and the next one runs only while the answers are true.
 */
class AdError2 private constructor() {

    /** One check; true lets the next check run. */
    interface Checker {
        suspend fun check(): Boolean
    }

    /** Hands a check's answer on once, however often the page delivers it. */
    class GuardedContinuation(private val continuation: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(value: Boolean) {
            if (resumed.compareAndSet(false, true)) continuation.resume(value)
        }
    }

    class Factory internal constructor() {
        fun create(): AdError2 = AdError2()
    }

    private val checks = mutableListOf<Checker>()

    fun addCheck(checker: Checker): AdError2 = apply { checks.add(checker) }

    /** Runs the checks in order; true when all of them passed. */
    suspend fun verify(): Boolean {
        for (checker in checks) {
            if (!checker.check()) return false
        }
        return true
    }

    companion object {
        @JvmField
        val lookup = Factory()
    }
}
