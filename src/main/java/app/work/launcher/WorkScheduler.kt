/*
 * Schedules, cancels and records ThrottledWorker subclasses through WorkManager, using each
 * class's fully qualified name as the unique work name, the input-data value and the
 * SharedPreferences key. enqueue builds constraints, logs, and submits a one-time request. cancel
 * logs and cancels by that same name. saveRecord writes a timestamped success flag under the name,
 * and getRecord or getRecordByName read it back as a TaskRecord.
 */
package app.work.launcher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ad.widget.storage.SharedPrefsWrapper
import app.crypto.aes.ApplicationHolder
import app.crypto.aes.GsonUtils
import app.logging.core2.RemoteLogger
import app.util.crypto.decrypt2
import com.google.gson.Gson
import com.xfm.og.StringDecoder
import java.util.concurrent.TimeUnit

object WorkScheduler {

    private val gsonLazy = lazy { Gson() }
    private val TAG = 182.let { key -> decrypt2(byteArrayOf(), key) }

    val workerNameKey = 141.let { key ->
        StringDecoder.decode(byteArrayOf(), key)
    }

    private val gson by gsonLazy

    fun enqueue(
        c: Class<out ThrottledWorker>,
        delayMs: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBuilder: (Constraints.Builder.() -> Unit)? = null,
    ) {
        // With no builder lambda, the request carries default, unrestricted constraints.
        val constraints = Constraints.Builder().apply { constraintsBuilder?.invoke(this) }.build()

        // The class name keys unique work, so enqueueing the same class again goes through policy;
        // the default REPLACE swaps out any pending request for that class.
        val workerName = c.name

        RemoteLogger.instance.createScope(
                242.let { key -> StringDecoder.decode(byteArrayOf(), key) }
            ).log(
            47.let { key -> StringDecoder.decode(byteArrayOf(), key) },
            153.let { key ->
                StringDecoder.decode(
                    byteArrayOf(),
                    key
                )
            } + workerName + 67.let { key -> StringDecoder.decode(byteArrayOf(), key) } + delayMs
        )

        val inputData = Data.Builder()
            .putString(
                250.let { key -> StringDecoder.decode(byteArrayOf(), key) },
                workerName
            )
            .build()

        // delayMs is read as milliseconds; 0 lets the request run as soon as its constraints
        // allow.
        val request = OneTimeWorkRequest.Builder(c)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(ApplicationHolder.context)
            .enqueueUniqueWork(workerName, policy, request)
    }

    fun cancel(c: Class<out ThrottledWorker>) {
        val workerName = c.name
        RemoteLogger.instance.createScope(
                36.let { key -> decrypt2(byteArrayOf(), key) }
            ).log(
            11.let { key ->
                StringDecoder.decode(
                    byteArrayOf(),
                    key
                )
            },
            29.let { key ->
                StringDecoder.decode(
                    byteArrayOf(),
                    key
                )
            } + workerName
        )
        // Uses the same unique name that enqueue sets, so it cancels only work enqueued for this
        // class.
        WorkManager.getInstance(ApplicationHolder.context).cancelUniqueWork(workerName)
    }

    fun saveRecord(c: Class<out ThrottledWorker>, isSuccess: Boolean) {
        // The timestamp is the wall-clock time at save, and a later save for the same class
        // overwrites the earlier record.
        val record = TaskRecord(
            timestamp = System.currentTimeMillis(),
            isSuccess = isSuccess
        )
        SharedPrefsWrapper.getInstance().putSerializable(c.name, record)
    }

    fun getRecord(c: Class<out ThrottledWorker>): TaskRecord? {
        // Any exception from reading or parsing is caught and reported as null instead of
        // propagating.
        return try {
            val json = SharedPrefsWrapper.getInstance().getString(c.name, "")
            GsonUtils.fromJson4(json, TaskRecord::class.java)
        } catch (_: Exception) {
            null
        }
    }


    /**
     * This is the same lookup as getRecord, but keyed by a plain name, such as the class name that
     * enqueue puts into the input data.
     */
    fun getRecordByName(workerName: String): TaskRecord? {
        return try {
            val json = SharedPrefsWrapper.getInstance().getString(workerName, "")
            GsonUtils.fromJson4(json, TaskRecord::class.java)
        } catch (_: Exception) {
            null
        }
    }

}
