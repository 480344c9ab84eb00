package app.sheet.list.detail

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.memory.TimedCache
import app.point.KeyValuePair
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
class SheetFragmentTest {

    @Test
    fun showsTheCachedRecordRowsAndItsBackButtonClosesThePage() {
        // the cache key is a hidden string ("")
        TimedCache.getInstance().put("", listOf(KeyValuePair("a", "1"), KeyValuePair("b", "2"), KeyValuePair("c", "3")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SheetFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, fragment.binding.recyclerView.adapter!!.itemCount)
        assertEquals(16f * activity.resources.displayMetrics.scaledDensity, fragment.binding.backButton.binding.titleText.textSize, 0.01f)
        assertTrue(fragment.binding.backButton.binding.backIcon.performClick())
        assertTrue(activity.isFinishing)
    }
}
