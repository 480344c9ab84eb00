package app.work.launcher

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.crypto.aes.ApplicationHolder
import org.junit.Assert.assertEquals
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
class ThrottledWorkerTest {

    /** A check that keeps failing while the worker is throttled. */
    class FailingCheck(context: Context, params: WorkerParameters) : ThrottledWorker(context, params) {
        override fun isThrottled() = true
        override suspend fun runCheck() = false
    }

    @Test
    fun failedCheckIsEnqueuedAgainAfterTheCheckInterval() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        ApplicationHolder.init(context)
        val background = Executors.newSingleThreadExecutor()
        // WorkManager keeps its instance in statics that outlive a test: each test starts without one
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
        )

        val result = FailingCheck(context, params).startWork()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ListenableWorker.Result.failure(), result.get())
        val next = WorkManager.getInstance(context).getWorkInfosByTag(FailingCheck::class.java.name).get()
        assertEquals(1, next.size)
        assertEquals(WorkInfo.State.ENQUEUED, next[0].state)
        val dao = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao()
        val delay = background.submit<Long> { dao.getWorkSpec(next[0].id.toString()).initialDelay }.get()
        // no record of an earlier run: the default check interval, plus the scheduler's margin
        assertEquals(100 + ThrottledWorker.CHECK_INTERVAL, delay)
    }
}
