package app.ui.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ad.widget.loader.Settings2
import app.livedata.Status
import app.service.data.config.store.ModeKeys
import com.app.launch.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashFragmentTest {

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
}
