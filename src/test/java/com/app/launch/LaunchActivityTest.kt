package com.app.launch

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.splash.SplashFragment
import app.service.data.config.store.ModeKeys
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchActivityTest {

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
}
