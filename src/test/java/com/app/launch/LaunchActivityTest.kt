package com.app.launch

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import ad.base.controller.AdManager
import app.event.bridge.AnalyticsManager
import app.ui.splash.SplashFragment
import app.service.data.config.store.ModeKeys
import com.extras.main.ExtraMainActivity
import com.velmetro.PageLoadActivity
import com.welraren.app.AppApplication
import com.welraren.app.DeviceStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

// By name: the login test starts the app, whose ad rules stay loaded, so the splash that waits for them runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchActivityTest : DeviceStandIns() {

    private fun launch(mode: String): LaunchActivity {
        // the mode extra's name is a hidden string, which reads as "" here
        val intent = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java).putExtra("", mode)
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    @Test
    fun splashWaitsForTheConfigThenTimesOutAndTheRouteOpens() {
        val activity = launch(ModeKeys.VERIFY.key)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SplashFragment })
        assertFalse(activity.isFinishing)

        // no ad config within five seconds: the splash gives up and the route check runs
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }

    /** The gate page that [activity] opened for the login placement (its key is hidden, so ""), run through its start. */
    private fun gatePage(activity: LaunchActivity): ActivityController<PageLoadActivity> {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PageLoadActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(PageLoadActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /** From the app's start, whose ad rules answer the gate's placement. */
    @Test
    @Config(application = AppApplication::class)
    fun theLoginGatePageReportsItsResultAndTheRouteOpensWhenItEnds() {
        val reported = mutableListOf<String>()
        AnalyticsManager.getInstance().setPlatform("test") { _, event -> reported.add(event) }
        // no ad comes (nor is one preloaded)
        AdManager.failLoads = true

        // the login failed; the launch goes on when the gate page is gone
        val failed = launch(ModeKeys.LOGIN.key)
        val emptyPage = gatePage(failed)
        // the gate's check loads the placement ahead of its page (SessionValidator); the page's own load is
        // answered once that load's time (five seconds) is over
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(emptyPage.get().isFinishing)
        assertEquals(listOf("login_failed"), reported)
        assertFalse(failed.isFinishing)
        emptyPage.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.isFinishing)
        assertEquals(ExtraMainActivity::class.java.name, shadowOf(failed).nextStartedActivity.component?.className)

        // the gate page shows its ad: the login succeeded; the route opens when the ad is closed
        AdManager.failLoads = false
        reported.clear()
        val succeeded = launch(ModeKeys.LOGIN.key)
        val ad = (gatePage(succeeded).get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals(listOf("login_success"), reported)
        assertFalse(succeeded.isFinishing)
        ad.performClick()
        ad.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(succeeded.isFinishing)
        assertEquals(ExtraMainActivity::class.java.name, shadowOf(succeeded).nextStartedActivity.component?.className)
    }
}
