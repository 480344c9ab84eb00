package app.download.impl

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.base.ui.BaseActivity
import app.crypto.aes.ApplicationHolder
import app.sync.work.SyncWorker
import app.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityTrackerTest {

    class Page : BaseActivity<ViewDataBinding, BaseViewModel>(0) {
        override fun createViewModel(): BaseViewModel = throw UnsupportedOperationException()
        override fun onInit(savedInstanceStateF: Bundle?) {}

        // the app's config providers (font scaling) are not registered in this test
        override fun getResources(): Resources = baseContext.resources
    }

    @Test
    fun timeSyncStartsWhenTheFirstPageResumes() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        ApplicationHolder.init(context)
        val background = Executors.newSingleThreadExecutor()
        // WorkManager keeps its instance in statics that outlive a test: each test starts without one
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        val tracker = ActivityTracker.instance
        val syncs = { WorkManager.getInstance(context).getWorkInfosByTag(SyncWorker::class.java.name).get() }

        tracker.onActivityResumed(Robolectric.buildActivity(Activity::class.java).get())
        assertFalse(tracker.isSessionStarted)
        assertTrue(syncs().isEmpty())

        tracker.onActivityResumed(Robolectric.buildActivity(Page::class.java).get())
        assertTrue(tracker.isSessionStarted)
        assertEquals(1, syncs().size)
    }
}
