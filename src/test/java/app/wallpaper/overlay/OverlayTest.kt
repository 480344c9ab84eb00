package app.wallpaper.overlay

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.route.extra.LiveWallpaperManager
import com.v.wallpaper.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [OverlayTest.ShadowSurfaceHolder::class])
class OverlayTest {

    /** The engine's surface: a bitmap to draw on, as Robolectric has no display surface. */
    @Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
    class ShadowSurfaceHolder {
        @Implementation
        protected fun lockCanvas(): Canvas = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))

        @Implementation
        protected fun unlockCanvasAndPost(canvas: Canvas) {
        }
    }

    /** A plain image that counts how often it is drawn. */
    class CountingDrawable(color: Int) : ColorDrawable(color) {
        var draws = 0
        override fun draw(canvas: Canvas) {
            draws++
            super.draw(canvas)
        }
    }

    private fun touch(action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    @Test
    fun overlaysAreDrawnOverTheWallpaperAndATapOnTheImageIsReported() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        var clicks = 0
        val icon = CountingDrawable(Color.RED).apply { setBounds(220, 185, 320, 285) }
        val pressed = CountingDrawable(Color.BLUE).apply { setBounds(0, 0, 320, 100) }
        val item = OverlayItem.Builder(context).withIconDrawable(icon).withPressedDrawable(pressed)
            .withClickListener { clicks++ }.build()
        item.defaultDrawable = ColorDrawable(Color.WHITE)
        item.enabled = true
        LiveWallpaperManager.forceCallback(item)
        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine()

        engine.onVisibilityChanged(true)
        assertEquals(1, pressed.draws)
        assertEquals(1, icon.draws)

        engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50f, 50f))
        engine.onTouchEvent(touch(MotionEvent.ACTION_UP, 50f, 50f))
        assertEquals(1, clicks)

        // dragging the icon first reads the screen size through a window service of hidden name (""): none
        assertThrows(NullPointerException::class.java) { engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 270f, 235f)) }
    }
}
