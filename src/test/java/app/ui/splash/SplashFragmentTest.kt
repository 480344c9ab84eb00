package app.ui.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ad.base.controller.AdManager
import android.view.ViewGroup
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.Settings2
import app.download.impl.DownloadManagerImpl
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.livedata.Status
import com.mxw.sjtdzt.R
import app.service.data.config.store.ModeKeys
import com.app.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// By name: after a filled load the app keeps the placement's loader busy until the load's time runs out (five
// seconds), so the splash that gets no ad runs before the one that gets its ad.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashFragmentTest {

    @After fun tearDown() { AdManager.failLoads = false }

    /** LaunchActivity in the mode that shows the splash (the mode extra's name is hidden, so ""), with the app's
     *  own ad loader and a rule for the splash's placement (its key is hidden too). */
    private fun launchWithTheSplashPlacement(): LaunchActivity {
        SessionCache.getInstance().assignValue(DownloadManagerImpl())
        Settings2.getInstance().setRuleSet(RuleSet(listOf(Descriptor("", "1", "splash_cache"))))
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            .putExtra("", ModeKeys.VERIFY.key)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun splashGivesUpAtOnceWhenTheAdConfigFails() {
        // the mode extra's name is a hidden string, which reads as "" here
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            .putExtra("", ModeKeys.VERIFY.key)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SplashFragment })

        Settings2.getInstance().getRuleSetLiveData().value = Status.of(message = "offline")
        shadowOf(Looper.getMainLooper()).idle()

        // no wait for the five seconds: the splash leaves and the launch page's route check runs
        assertTrue(activity.supportFragmentManager.fragments.none { it is SplashFragment })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashShowsItsAdAndLeavesWhenTheAdIsClosed() {
        val activity = launchWithTheSplashPlacement()

        val splash = activity.supportFragmentManager.fragments.first { it is SplashFragment }
        val container = splash.requireView().findViewById<ViewGroup>(R.id.container)!!
        // the ad is shown in the splash's container, in place of its placeholder image
        assertEquals(1, container.childCount)
        assertEquals(null, container.findViewById<ViewGroup>(R.id.adImage))
        assertFalse(activity.isFinishing)

        container.getChildAt(0).performClick()
        container.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SplashFragment })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashLeavesWithoutAnAdWhenNoneComes() {
        AdManager.failLoads = true
        val activity = launchWithTheSplashPlacement()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SplashFragment })
        assertTrue(activity.isFinishing)
    }
}
