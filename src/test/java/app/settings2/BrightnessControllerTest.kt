package app.settings2

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrightnessControllerTest {

    @Test
    fun magnifierBrightnessSetsTheWindowShareOfTheMaximumOnlyOnAnActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = BrightnessController()

        controller.setBrightness(activity, 51)
        assertEquals(51f / controller.getMaxBrightness(), activity.window.attributes.screenBrightness, 0.0001f)

        controller.setBrightness(ApplicationProvider.getApplicationContext<Application>(), 255)
        assertEquals(51f / controller.getMaxBrightness(), activity.window.attributes.screenBrightness, 0.0001f)
    }
}
