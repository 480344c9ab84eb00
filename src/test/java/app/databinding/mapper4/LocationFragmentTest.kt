package app.databinding.mapper4

import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.binding.model.ActionType
import app.cache.memory.TimedCache
import com.mxw.sjtdzt.R
import com.welraren.app.AppApplication
import com.welraren.app.DeviceStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationFragmentTest : DeviceStandIns() {

    @Test
    fun showsTheTemplateRowsOfTheChosenKindOpensTheCameraAndClosesOnTheCloseIcon() {
        // the kind chosen on the permission checklist, cached under a hidden key ("")
        TimedCache.getInstance().put("", ActionType.ONE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LocationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding

        assertEquals(fragment.viewModel.info.name, binding.titleText.text.toString())
        assertEquals(fragment.viewModel.info.children.size, binding.rowsContainer.childCount)
        assertEquals("Time", binding.rowsContainer.getChildAt(0).findViewById<TextView>(R.id.valueText)?.text?.toString())
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivityForResult.intent.action)

        assertTrue(binding.closeIcon.performClick())
        assertTrue(activity.isFinishing)
    }

    /** From the app's start: the submit shows its ad over the page first, and the watermark session runs once that
     *  ad is closed. Here the session stops at the watermark's colour, a hidden string that Color.parseColor refuses. */
    @Test
    @Config(application = AppApplication::class)
    fun submitGoesOnOnceItsAdIsClosed() {
        val failures = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> failures.add(e) }
        TimedCache.getInstance().put("", ActionType.ONE)
        // the camera permission's name is a hidden string
        shadowOf(ApplicationProvider.getApplicationContext<AppApplication>()).grantPermissions("")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LocationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val pageViews = content.childCount

        fragment.binding.submitText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageViews + 1, content.childCount)
        assertTrue(failures.isEmpty())

        val ad = content.getChildAt(pageViews)
        ad.performClick()
        ad.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(pageViews, content.childCount)
        assertTrue(failures.single().stackTrace.any { it.methodName == "addWatermark" })
        Thread.currentThread().uncaughtExceptionHandler = handler
    }
}
