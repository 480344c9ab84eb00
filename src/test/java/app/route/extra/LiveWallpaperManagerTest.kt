package app.route.extra

import android.app.Activity
import android.app.Application
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import com.v.wallpaper.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LiveWallpaperManagerTest.ShadowNoWallpaper::class])
class LiveWallpaperManagerTest {

    /** Robolectric's own WallpaperManager shadow needs classes of a newer SDK than the one here: no live wallpaper is set. */
    @Implements(WallpaperManager::class)
    class ShadowNoWallpaper {
        @Implementation
        protected fun __constructor__() {
        }

        @Implementation
        protected fun getWallpaperInfo(): WallpaperInfo? = null
    }

    @Test
    fun thePickerIsOpenedOnTheAppsWallpaperAndItsEngineReportsTheStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(LiveWallpaperManager.isWallpaperSet(activity))

        LiveWallpaperManager.openWallpaperPicker(activity)
        val picker = shadowOf(activity).nextStartedActivity
        // the action and the extra's key are hidden strings ("")
        @Suppress("DEPRECATION")
        assertEquals(ComponentName(activity, LiveWallpaperService::class.java), picker.getParcelableExtra<ComponentName>(""))

        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine()
        engine.onCreate(engine.surfaceHolder)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, LiveWallpaperManager.startingState.value)
    }
}
