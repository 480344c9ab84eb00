package app.settings.brightness

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrightnessPresetsTest {

    @Test
    fun eachPresetStoresItsScaleAndAnUnknownOneTheDefault() {
        val context = ApplicationProvider.getApplicationContext<Application>()

        BrightnessHelper.setBrightnessLevel(context, 3)
        assertEquals(1.25f, BrightnessHelper.getBrightness(context), 0f)

        BrightnessHelper.setBrightnessLevel(context, 42)
        assertEquals(1.0f, BrightnessHelper.getBrightness(context), 0f)
    }
}
