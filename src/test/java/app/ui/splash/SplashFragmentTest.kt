package app.ui.splash

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import ad.base.controller.AdManager
import android.view.ViewGroup
import app.ad.widget.loader.Settings2
import app.livedata.Status
import app.rules.filter.entries.RuleSet
import com.mxw.sjtdzt.R
import app.service.data.config.store.ModeKeys
import com.app.launch.LaunchActivity
import com.extras.main.ExtraMainActivity
import com.welraren.app.DeviceStandIns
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
import java.time.Duration

// By name: after a filled load the app keeps the placement's loader busy until the load's time runs out (five
// seconds), so the splash that gets no ad runs before the one that gets its ad.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// The app as it starts (AppApplication from the manifest, with the start's device stand-ins): its start loads the
// placement rules that the splash reads.
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest : DeviceStandIns() {

    @After fun tearDown() { AdManager.failLoads = false }

    /** LaunchActivity in the mode that shows the splash (the mode extra's name is hidden, so ""); the splash's
     *  placement key is hidden too, and the shipped rules answer it. */
    private fun launchWithTheSplashPlacement(): LaunchActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            .putExtra("", ModeKeys.VERIFY.key)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun splashGivesUpAtOnceWhenTheAdConfigFails() {
        Settings2.getInstance().getRuleSetLiveData().value = Status.of(message = "offline")
        // the mode extra's name is a hidden string, which reads as "" here
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            .putExtra("", ModeKeys.VERIFY.key)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // no wait for the five seconds: the splash leaves and the launch page's route check runs
        assertTrue(activity.supportFragmentManager.fragments.none { it is SplashFragment })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashLeavesWhenNoConfigComesInFiveSeconds() {
        // the start's rules are swapped for a rule set that has no answer yet
        val field = Settings2::class.java.getDeclaredField("ruleSetLiveData").apply { isAccessible = true }
        val shipped = field.get(Settings2.getInstance())
        field.set(Settings2.getInstance(), MutableLiveData<Status<RuleSet>>())
        try {
            val activity = launchWithTheSplashPlacement()
            assertTrue(activity.supportFragmentManager.fragments.any { it is SplashFragment })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertTrue(activity.supportFragmentManager.fragments.none { it is SplashFragment })
        } finally {
            field.set(Settings2.getInstance(), shipped)
        }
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
        assertEquals(ExtraMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun splashLeavesWithoutAnAdWhenNoneComes() {
        AdManager.failLoads = true
        val activity = launchWithTheSplashPlacement()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SplashFragment })
        assertTrue(activity.isFinishing)
    }
}
