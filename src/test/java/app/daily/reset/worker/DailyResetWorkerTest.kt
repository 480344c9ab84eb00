package app.daily.reset.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.kv.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Runs under the app's own Application, which sets up WorkManager and the key-value store. */
@RunWith(RobolectricTestRunner::class)
class DailyResetWorkerTest {

    @Test
    fun firstRunCountsTheDayAndReschedulesItself() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
        )

        val result = DailyResetWorker(context, params).startWork().get(5, TimeUnit.SECONDS)

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(1, ActivityTracker.getEntry(DailyResetWorker.statusTag)?.intValue)
        // the next run is enqueued for tomorrow at 01:00:01
        var next = emptyList<WorkInfo>()
        repeat(50) {
            next = WorkManager.getInstance(context).getWorkInfosForUniqueWork(DailyResetWorker.workName).get()
            if (next.isNotEmpty()) return@repeat
            Thread.sleep(100)
        }
        assertEquals(WorkInfo.State.ENQUEUED, next.single().state)
    }
}
