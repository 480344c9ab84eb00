/*
 * Tracks AdEvent lifecycle events as one-way flags on top of a delayed task. dispatch moves each
 * event onto the main thread, drops repeats of guarded events and passes the rest to
 * performAction. Subclasses override performAction, and its base version records currentAction.
 * The is-methods read the flags from any thread, and getElapsedMillis measures the time since
 * construction.
 */
package app.session.lifecycle

import android.os.Handler
import android.os.Looper
import app.ads.view.AdEvent
import app.livedata.Callback2
import app.util.crypto.decrypt2
import java.util.concurrent.atomic.AtomicBoolean

abstract class MainThreadGate : DelayedTaskBase() {
    /**
     * Used only when dispatch is called from a thread other than the main one.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Wall-clock time at construction, so getElapsedMillis can shift if the system clock changes.
     */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * Changes only through the base performAction, so an override that skips super leaves it
     * stale.
     */
    var currentAction: AdEvent = AdEvent.NONE
        private set

    /**
     * Guards only go from false to true and are never reset, so each guarded event reaches
     * performAction at most once per instance.
     */
    private val startedGuard = AtomicBoolean(false)
    private val stoppedGuard = AtomicBoolean(false)
    /**
     * Shared by PAUSED and PAUSING. If PAUSING arrives first, a later PAUSED is dropped, and a
     * second pause after RESUMED is dropped too.
     */
    private val pausedGuard = AtomicBoolean(false)
    private val resumedGuard = AtomicBoolean(false)
    private var finishedGuard = AtomicBoolean(false)
    private var cancelledGuard = AtomicBoolean(false)
    /**
     * Unlike the other guards, this one never blocks delivery; it only records that an error
     * happened.
     */
    private var errorGuard = AtomicBoolean(false)
    private var skippedGuard = AtomicBoolean(false)
    private var completedGuard = AtomicBoolean(false)

    fun isCancelled(): Boolean = cancelledGuard.get()
    fun isStopped(): Boolean = stoppedGuard.get()
    fun isResumed(): Boolean = resumedGuard.get()
    fun isCompleted(): Boolean = completedGuard.get()
    fun getElapsedMillis(): Long = System.currentTimeMillis() - startTimeMillis
    fun isError(): Boolean = errorGuard.get()
    fun isSkipped(): Boolean = skippedGuard.get()
    fun isPaused(): Boolean = pausedGuard.get()
    fun isFinished(): Boolean = finishedGuard.get()

    // Forwards each event to performAction on the main thread: the guarded ones at most once; ERROR and those without a guard every time.
    fun dispatch(state: AdEvent, positionMillis: String = "") {
        runOnMainThread(object : Callback2<Boolean> {
            override fun accept(data: Boolean) {
                when (state) {
                    AdEvent.STARTED -> {
                        // compareAndSet lets only the first STARTED through, even if several are
                        // queued.
                        if (startedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.STOPPED -> {
                        if (stoppedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.PAUSED, AdEvent.PAUSING -> {
                        if (pausedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.RESUMED -> {
                        if (resumedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.FINISHED, AdEvent.FINISHING -> {
                        if (finishedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.CANCELLED -> {
                        if (cancelledGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.ERROR -> {
                        // Set before the call, so isError() is already true inside performAction.
                        errorGuard.set(true)
                        performAction(state,positionMillis)
                    }
                    AdEvent.SKIPPED -> {
                        if (skippedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }

                    AdEvent.COMPLETED -> {
                        if (completedGuard.compareAndSet(false, true)) performAction(
                            state,
                            positionMillis
                        )
                    }
                    else -> {
                        performAction(state, positionMillis)
                    }
                }
            }
        })
    }

    fun runOnMainThread(callback: Callback2<Boolean>) {
        // On the main thread the event is handled synchronously before dispatch returns; otherwise
        // it runs later from the handler's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post(AcceptRunnable(callback))
        }
    }

    open fun performAction(state: AdEvent, positionMillis: String = "") {
        currentAction = state
    }

    class AcceptRunnable(private val callback: Callback2<Boolean>) : Runnable {
        override fun run() {
            callback.accept(true)
        }
    }

    companion object {
        @JvmField
        val TAG4 = decrypt2(byteArrayOf(), 246)
    }
}
