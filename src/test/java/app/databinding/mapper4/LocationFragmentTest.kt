package app.databinding.mapper4

import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.model.ActionType
import app.cache.memory.TimedCache
import com.mxw.sjtdzt.R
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
class LocationFragmentTest {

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
}
