/*
 * Runs a background job that needs a network connection and asks TimeSyncManager for an NTP time
 * offset. When no offset above zero comes back, the job schedules itself again. Each request built
 * here goes in under one unique work name with REPLACE, so a newly enqueued run supersedes one
 * still pending.
 */
package app.sync.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crypto.aes.ApplicationHolder
import app.sync.records.TimeSyncManager
import app.secure.text.cipher.core.StringCipher
import com.xfm.og.StringDecoder
import java.util.concurrent.TimeUnit

class SyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        val manager = TimeSyncManager.getInstance()

        val offset = manager.syncNtpTime()

        // Only a positive offset counts as a sync. Zero or a negative value leads to the delayed
        // re-enqueue, and the worker still reports success instead of asking WorkManager to retry.
        return if (offset > 0L) {
            Result.success()
        } else {
            // Try again in five minutes
            enqueueDelayed(300000L)
            Result.success()
        }
    }

    companion object {
        val WORK_TAG = StringDecoder.decode(byteArrayOf(), 229)

        /**
         * The delay is in milliseconds and defaults to zero, so a plain call runs as soon as a
         * network connection exists.
         */
        fun enqueueDelayed(delay: Long = 0) {

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.SECONDS
                )
                .build()

            WorkManager.getInstance(ApplicationHolder.context)
                .enqueueUniqueWork(
                    StringCipher.decrypt2(byteArrayOf(), 73),
                    ExistingWorkPolicy.REPLACE,
                    request
                )

        }
    }
}
