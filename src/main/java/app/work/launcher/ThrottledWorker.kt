package app.work.launcher

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.logging.core2.RemoteLogger
import app.util.crypto.strings.codec.StringCipher
import com.google.common.util.concurrent.ListenableFuture
import com.xfm.og.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Base class for workers that run a check ([runCheck]) and, while [isThrottled]
 * is true, re-enqueue themselves after each run. Successful runs are counted
 * per key taken from the work input.
 */
abstract class ThrottledWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    /** Whether this worker should re-enqueue itself after a run. */
    abstract fun isThrottled(): Boolean

    /** Performs the work; returns whether it succeeded. */
    abstract suspend fun runCheck(): Boolean

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            MainScope().launch {
                try {
                    val success = runCheck()
                    recordAttempt(success)
                    if (success) {
                        completer.set(Result.success())
                    } else {
                        completer.set(Result.failure())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    RemoteLogger.instance.createScope(StringDecoder.decode(byteArrayOf(), 38))
                        .log(StringDecoder.decode(byteArrayOf(), 18), StringCipher.decrypt(byteArrayOf(), 103) + e.message)
                    completer.setException(e)
                } finally {
                    if (isThrottled()) {
                        val delayMinutes = computeDelay(getAttemptCount(), loadPolicy())
                        if (delayMinutes != 0L) {
                            WorkScheduler.enqueue(this@ThrottledWorker.javaClass, 100 + delayMinutes)
                        }
                    }
                }
            }
        }
    }

    /** Records a successful attempt for the key named by the work input. */
    open fun recordAttempt(success: Boolean) {
        if (!success) return
        val key = inputData.getString(StringCipher.decrypt(byteArrayOf(), 244)) ?: return
        attemptCounts[key] = getAttemptCount() + 1
    }

    /** Reads the task record named by the work input, or null. */
    open fun loadPolicy(): TaskRecord? {
        var name = inputData.getString(StringDecoder.decode(byteArrayOf(), 114)) ?: return null
        return WorkScheduler.getRecordByName(name)
    }

    /** Attempts recorded so far for the key named by the work input. */
    open fun getAttemptCount(): Int {
        val key = inputData.getString(StringCipher.decrypt(byteArrayOf(), 93)) ?: return 0
        return attemptCounts[key] ?: 0
    }

    /** Delay in milliseconds before the next run, or 0 to skip re-enqueueing. */
    open fun computeDelay(attempts: Int, record: TaskRecord?): Long {
        if (record == null) return readIntervalMinutes()
        val windowMillis = readTotalWindow()
        val lastRunMillis = record.timestamp
        if (record.expired_request && lastRunMillis <= windowMillis) {
            return windowMillis - lastRunMillis
        }
        return readIntervalMinutes()
    }

    /** Length of the throttle window, in milliseconds. */
    open fun readTotalWindow(): Long {
        return TARGET_WINDOW
    }

    /** Interval between re-checks, in milliseconds. */
    open fun readIntervalMinutes(): Long {
        return CHECK_INTERVAL
    }

    companion object {
        /** The throttle window, in milliseconds. */
        val TARGET_WINDOW: Long = TimeUnit.MINUTES.toMillis(240)

        /** Default interval between re-checks, in milliseconds. */
        val CHECK_INTERVAL: Long = TimeUnit.MINUTES.toMillis(2)

        /** Per-key attempt counts shared across workers. */
        private val attemptCounts: HashMap<String, Int> = HashMap()

        @JvmField
        val TASK_NAME_KEY: String = StringDecoder.decode(byteArrayOf(), 140)
    }
}
