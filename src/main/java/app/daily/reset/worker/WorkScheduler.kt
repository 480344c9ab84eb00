/*
 * Schedules a one-time DailyResetWorker job in WorkManager under one unique name, and offers
 * helpers that format times and compute second offsets. enqueueNow builds the request right away
 * and replaces any work with that name. enqueueDelayed first fetches the unique work's infos, then
 * EnqueueTask runs on an io-backed executor and enqueues only when no unfinished work exists. Call
 * refreshDisabled first: while the disabled flag is true, both enqueue methods return without
 * scheduling.
 */
package app.daily.reset.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.scheduling.SchedulerExecutor
import app.cache.flags.SdkManager
import app.startup.init.AppHolder
import app.file.util.ProcessNames
import sdk.util.text.codec.strings.decryptString

internal object WorkScheduler {
    const val HOUR_SECONDS = 3600L
    /**
     * Base backoff in seconds. With the LINEAR policy, retries wait about 15, 30, 45 seconds and
     * so on.
     */
    const val BACKOFF_SECONDS = 15L

    // Set by refreshDisabled(); when true no work is scheduled from this process.
    private var disabled = false

    /**
     * Read from AppHolder on every access, so no Context is held by this object.
     */
    private val context: Context
        get() = AppHolder.getApplication()

    private fun applyRequestPolicy(
        request: OneTimeWorkRequest.Builder,
        delay: Long
    ): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val policy = request.setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_SECONDS, TimeUnit.SECONDS)
        // A delay of zero or less adds no initial delay. A delay of 30 keeps the request from
        // starting for at least 30 seconds, and the network constraint still applies.
        return if (delay > 0) {
            policy.setInitialDelay(delay, TimeUnit.SECONDS)
        } else {
            policy
        }
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January (0) becomes 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        // Fields are not zero-padded, so 9 hours, 5 minutes and 3 seconds yield "9:5:3".
        return "$year-$month-$day $hour:$minute:$second"
    }

    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division drops fractions: 3725000 ms gives total 3725, minutes 62, hours 1, and
        // the result "1:2:5". Hours never wrap at 24.
        val total = millis / 1000L
        val minutes = total / 60L
        val hours = minutes / 60L
        val h = hours
        val m = minutes - hours * 60L
        val s = total - minutes * 60L
        return "$h:$m:$s"
    }

    @JvmStatic
    fun secondsDelta(@IntRange(from = 0L, to = 60L) targetSecond: Int): Int {
        val currentSecond = Calendar.getInstance().get(Calendar.SECOND)
        val diff = targetSecond - currentSecond
        val delta = abs(diff)
        // Returns the absolute gap, not a forward wait: target 10 with current 50 gives 40. When
        // the seconds match, the gap is 0, so the target itself is returned: 30 and 30 give 30.
        return if (delta > 0) delta else targetSecond
    }

    fun refreshDisabled() {
        val processNames = ProcessNames
        val currentName = processNames.getCurrentProcessName()
        // The flag keeps this result until refreshDisabled is called again.
        disabled = processNames.isOtherPackage(context, currentName)
    }

    fun enqueueDelayed(delay: Long) {
        if (disabled) return

        val workManager = WorkManager.getInstance(context)
        // The listener runs once this future completes, so the check never blocks the caller.
        val existingWork = workManager.getWorkInfosForUniqueWork(DailyResetWorker.workName)
        val callbackExecutor = SchedulerExecutor(Schedulers.io())
        existingWork.addListener(
            EnqueueTask(existingWork, delay, workManager),
            callbackExecutor
        )
    }

    fun enqueueNow(delay: Long) {
        if (disabled) return

        val workManager = WorkManager.getInstance(context)
        val request = applyRequestPolicy(
            OneTimeWorkRequest.Builder(DailyResetWorker::class.java),
            delay
        ).build()

        workManager.enqueueUniqueWork(
            DailyResetWorker.workName,
            ExistingWorkPolicy.REPLACE,
            request
        )

        SdkManager.instance.logger.logIfDebug(
            decryptString(byteArrayOf(), 67) + delay + StringDecoder.decode(byteArrayOf(), 156)
        )
    }

    // Enqueues the quota work unless an unfinished one already exists.
    private class EnqueueTask(
        private val future: ListenableFuture<List<WorkInfo>>,
        private val delaySeconds: Long,
        private val workManager: WorkManager
    ) : Runnable {
        override fun run() {
            // If get() throws or the list is empty, the result is null. That counts as no existing
            // work, and enqueueing goes ahead. Only the first WorkInfo is checked.
            runCatching {
                val workInfoList = future.get()
                workInfoList?.firstOrNull()
            }.getOrNull()?.let { workInfo ->
                if (!workInfo.state.isFinished) {
                    SdkManager.instance.logger.log(
                        DailyResetWorker.workName + decryptString(byteArrayOf(), 238)
                    )
                    // Enqueued, running or blocked work is left as it is.
                    return
                }
            }

            val request = applyRequestPolicy(
                OneTimeWorkRequest.Builder(DailyResetWorker::class.java),
                delaySeconds
            ).setConstraints(Constraints.NONE).build()

            workManager.enqueueUniqueWork(
                DailyResetWorker.workName,
                ExistingWorkPolicy.REPLACE,
                request
            )

            SdkManager.instance.logger.logIfDebug(
                decryptString(byteArrayOf(), 1) +
                        delaySeconds +
                        StringDecoder.decode(
                            byteArrayOf(-93, -2),
                            42
                        )
            )
        }
    }
}
