package app.databinding.mapper4

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.binding.model.ActionType
import app.binding.model.Node2
import app.cache.memory.TimedCache
import app.doc.node.leaf.ImageNode
import com.mxw.sjtdzt.R
import com.welraren.app.AppApplication
import com.welraren.app.DeviceStandIns
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationFragmentTest : DeviceStandIns() {

    /** Opens the page for the kind chosen on the permission checklist, cached under a hidden key (""). */
    private fun openPage(): Pair<ActivityController<FragmentActivity>, LocationFragment> {
        TimedCache.getInstance().put("", ActionType.ONE)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = LocationFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return controller to fragment
    }

    @Test
    fun showsTheTemplateRowsOfTheChosenKindOpensTheCameraAndClosesOnTheCloseIcon() {
        val (controller, fragment) = openPage()
        val activity = controller.get()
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
        // the camera permission's name is a hidden string
        shadowOf(ApplicationProvider.getApplicationContext<AppApplication>()).grantPermissions("")
        val (controller, fragment) = openPage()
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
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

    /** From the app's start: the device is turned while the watermark is being made; the page it was asked from is
     *  gone when the session ends. */
    @Test
    @Config(application = AppApplication::class)
    fun aSessionThatEndsAfterThePageWasRecreatedDoesNotCrash() {
        val failures = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> failures.add(e) }
        shadowOf(ApplicationProvider.getApplicationContext<AppApplication>()).grantPermissions("")
        val (controller, fragment) = openPage()
        // a kind without a colour of its own, with its photo taken
        val photo = ImageNode("Photo", "Photo: ").apply { setBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)) }
        fragment.viewModel.info = Node2("Watermark", ActionType.NONE, listOf(photo))

        fragment.binding.submitText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
        val ad = content.getChildAt(content.childCount - 1)
        ad.performClick()
        ad.performClick()
        controller.recreate()
        val session = fragment.viewModel.viewModelScope.coroutineContext.job
        val deadline = System.currentTimeMillis() + 5000
        while (session.children.any() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(session.children.any())
        assertTrue(failures.toString(), failures.isEmpty())
        Thread.currentThread().uncaughtExceptionHandler = handler
        // the ad's load time (five seconds) ends here, so the next test's submit is served its own ad
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
    }
}
