package app.sheet.list

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.point.KeyValuePair
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListFragmentTest {

    @Test
    fun showsAtMostTwoOfTheParsedEntries() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView

        fragment.viewModel.entriesLiveData.value = listOf(KeyValuePair("a", "1"))
        assertEquals(1, list.adapter!!.itemCount)

        fragment.viewModel.entriesLiveData.value = listOf(KeyValuePair("a", "1"), KeyValuePair("b", "2"), KeyValuePair("c", "3"))
        assertEquals(2, list.adapter!!.itemCount)
    }
}
