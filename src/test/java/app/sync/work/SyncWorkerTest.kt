package app.sync.work

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.refresh.CacheRefresher
import app.crypto.aes.ApplicationHolder
import app.sync.scheduler.CheckRecord
import app.sync.scheduler.SyncScheduler
import app.work.launcher.WorkLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncWorkerTest {

    @Test
    fun failedTimeSyncIsTriedAgainInFiveMinutes() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        ApplicationHolder.init(context)
        val direct = Executor { it.run() }
        val background = Executors.newSingleThreadExecutor()
        // WorkManager keeps its instance in statics that outlive a test: each test starts without one
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
        )

        // no time server answers here, so the sync fails and the worker enqueues its next try
        val result = runBlocking { SyncWorker(context, params).doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val retries = WorkManager.getInstance(context).getWorkInfosByTag(SyncWorker::class.java.name).get()
        assertEquals(1, retries.size)
        assertEquals(WorkInfo.State.ENQUEUED, retries[0].state)
        val dao = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao()
        val delay = background.submit<Long> { dao.getWorkSpec(retries[0].id.toString()).initialDelay }.get()
        assertEquals(300000L, delay)
    }

    @Test
    fun configRefreshStartsTheSyncTask() {
        ApplicationHolder.init(ApplicationProvider.getApplicationContext<Application>())
        CacheRefresher.start()
        // the task asks for its delay and waits for it on the main thread
        shadowOf(Looper.getMainLooper()).idle()

        val jobs = WorkLauncher::class.java.getDeclaredField("jobs").apply { isAccessible = true }.get(WorkLauncher) as Map<*, *>
        assertTrue((jobs[SyncScheduler::class.java] as Job).isActive)
    }

    @Test
    fun syncTaskWaitsTheRestOfItsIntervalSinceTheLastRun() {
        ApplicationHolder.init(ApplicationProvider.getApplicationContext<Application>())
        val hour = 60 * 60 * 1000L
        SyncScheduler.config = CheckRecord(System.currentTimeMillis() - hour, true)

        // the interval is six hours (no remote setting here): an hour after the last run, five remain
        val delay = SyncScheduler().getDelay(0)
        assertTrue("delay $delay", delay in 5 * hour - 60_000L..5 * hour)
    }
}
