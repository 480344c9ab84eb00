/*
 * Runs as a WorkManager job that advances a day counter stored in ActivityTracker under statusTag,
 * then schedules its own next run. On a background coroutine it reads the entry and sets it to 1
 * when it is missing or zero. Otherwise it adds one only once the clock has passed 01:00:01 on the
 * day after the entry's last update. It then reports success through the future's completer and
 * hands WorkScheduler a delay in seconds until 01:00:01 tomorrow, so each run chains the next one.
 */
package app.daily.reset.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.flags.AnalyticsReporter
import com.base.lib.config.work.WorkKeys
import app.cache.kv.ActivityTracker
import app.log.AppLog2
import com.google.common.util.concurrent.ListenableFuture
import com.util.crypto.string.cipher.decrypt2
import com.xfm.og.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyResetWorker(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    companion object {
        val workTag = WorkKeys.resetWorkerTag()
        val statusTag = WorkKeys.resetCountKey()
        val workName = workTag
        /**
         * A getter rather than a stored value, so every use calls AppLog2.getLogger(workTag)
         * again.
         */
        private val dao get() = AppLog2.getLogger(workTag)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                dao.logErrorLine(decrypt2(ByteArray(0), 75))
                with(ActivityTracker) {
                    val entry = getEntry(statusTag)
                    val currentTime = Calendar.getInstance()
                    // A missing entry and a stored 0 are handled alike: both start the count at 1
                    // without any time check.
                    if (entry == null || entry.intValue == 0) {
                        dao.logErrorLine("${decrypt2(ByteArray(0), 148)}${entry?.intValue})")
                        AnalyticsReporter.track(StringDecoder.decode(ByteArray(0), 12))
                        this.putInt(statusTag, 1)
                    } else {
                        val lastResetTime = Calendar.getInstance().apply {
                            timeInMillis = entry.updatedAt
                        }
                        // Worked example: an update at 14:00 on day D gives 01:00:01 on day D+1,
                        // and an update at 00:30 on day D also gives day D+1, not later that same
                        // night.
                        val nextScheduledReset = Calendar.getInstance().apply {
                            timeInMillis = entry.updatedAt
                            add(Calendar.DATE, 1) // next day since last update
                            set(Calendar.HOUR_OF_DAY, 1)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 1)
                            set(Calendar.MILLISECOND, 0)
                        }

                        dao.logInfoLine(
                            WorkScheduler.formatDateTime(lastResetTime) + StringDecoder.decode(
                                ByteArray(0),
                                198
                            ) + WorkScheduler.formatDateTime(nextScheduledReset)
                                    + decrypt2(ByteArray(0), 46) + WorkScheduler.formatDateTime(currentTime)
                        )

                        // The counter rises by at most one per run, however many days have passed
                        // since updatedAt, and otherwise stays unchanged.
                        if (currentTime.after(nextScheduledReset)) {
                            dao.logErrorLine(StringDecoder.decode(ByteArray(0), 85) + entry.intValue +
                                    decrypt2(ByteArray(0), 103) + (entry.intValue + 1) + ")")
                            AnalyticsReporter.track(StringDecoder.decode(ByteArray(0), 241))
                            this.putInt(
                                statusTag,
                                entry.intValue + 1
                            )
                        } else {
                            dao.logVerboseLine(StringDecoder.decode(ByteArray(0), 179) + entry.intValue + ")")
                        }
                    }
                    // Success is reported before the next run is scheduled, so the returned future
                    // is already complete whatever the scheduling below does.
                    completer.set(Result.success())
                    val nextReset = Calendar.getInstance().apply {
                        set(
                            currentTime[Calendar.YEAR],
                            currentTime[Calendar.MONTH],
                            currentTime[Calendar.DAY_OF_MONTH],
                            1,  // Hour (1 AM)
                            0,  // Minute
                            1   // Second
                        )
                        // Adding the day after set means the target is always tomorrow's 01:00:01,
                        // even when this run happens before 01:00 today.
                        add(Calendar.DATE, 1)  // Add one day to get tomorrow
                    }
                    // Example: a run at 23:00 gives a delay of about 2 h 0 min 1 s, roughly
                    // 7,201,000 ms.
                    val delayMillis = nextReset.timeInMillis - System.currentTimeMillis()
                    dao.logErrorLine(
                        StringDecoder.decode(ByteArray(0), 239) + WorkScheduler.formatDateTime(nextReset)
                                + decrypt2(ByteArray(0), 28) + WorkScheduler.formatDuration(delayMillis) + ")"
                    )
                    // Integer division drops the sub-second remainder, so 7,201,400 ms becomes
                    // 7201 seconds.
                    WorkScheduler.enqueueNow(delayMillis / 1000L)
                }
            }

            // The value returned from the attach block only labels the future for debugging; the
            // result itself comes from completer.set above.
            workTag
        }
    }
}
