package app.binding4

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.almanac.data.AlmanacInfo
import app.binding.state.StateHolder
import app.point.Point2
import app.service.fragment.ContainerFragment
import app.startup.AppContext
import app.today.repo.HistoryRepository
import app.ui.record.data.remote.model.RecordInfo
import com.google.gson.Gson
import com.welraren.app.AppApplication
import com.welraren.app.DeviceStandIns
import java.util.concurrent.TimeUnit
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
class TodayFragmentTest : DeviceStandIns() {

    private fun openPage(): TodayFragment {
        AppContext.setApplication(ApplicationProvider.getApplicationContext())
        // The page greets with a random name from a list whose strings are hidden (empty in the first commit).
        StateHolder.names.add("Ann")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TodayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun showsTheSelectedDayAndItsAlmanacAndHandsTheDayToTheHistoryList() {
        val fragment = openPage()
        assertEquals("Ann", fragment.binding.titleText.text.toString())

        StateHolder.itemState.value = RecordInfo(2021, 2, 20, 6, title = "Lantern", timestamp = 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lantern", fragment.binding.countText.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.countText.visibility)
        // week of the year of 20 Feb 2021; the separators and week-day names are hidden strings
        assertEquals("8", fragment.binding.subtitleText.text.toString())
        assertEquals(Point2(2, 20), HistoryRepository.pageLiveData.value)

        fragment.viewModel.resultLiveData.value = Gson().fromJson("""{"yinli":"正月初九","ji":"move"}""", AlmanacInfo::class.java)
        assertEquals("8 move", fragment.binding.subtitleText.text.toString())
        assertEquals("正月初九", fragment.binding.statusText.text.toString())

        StateHolder.itemState.value = RecordInfo(2021, 2, 21, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, fragment.binding.countText.visibility)
    }

    @Test
    fun theAvoidTextFollowsTheWeekOnceWhicheverComesAgain() {
        val fragment = openPage()
        StateHolder.itemState.value = RecordInfo(2021, 2, 20, 6, title = "Lantern", timestamp = 0L)
        shadowOf(Looper.getMainLooper()).idle()

        val info = Gson().fromJson("""{"ji":"move"}""", AlmanacInfo::class.java)
        fragment.viewModel.resultLiveData.value = info
        fragment.viewModel.resultLiveData.value = info
        assertEquals("8 move", fragment.binding.subtitleText.text.toString())
        StateHolder.itemState.value = RecordInfo(2021, 2, 20, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("8 move", fragment.binding.subtitleText.text.toString())
    }

    /** From the app's start: the page's ad slot and the home container's show the placeholder ad a second after
     *  the page is resumed. Their placement keys are hidden strings, one and the same here, so the loader of that
     *  key serves the second slot once its first load's time (five seconds) is over. */
    @Test
    @Config(application = AppApplication::class)
    fun theAdSlotsShowThePlaceholderAdOnceThePageIsResumed() {
        StateHolder.names.add("Ann")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val today = TodayFragment()
        val home = ContainerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, today).add(android.R.id.content, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, today.binding.frameLayout.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(1, today.binding.frameLayout.childCount)
        // the page's ad frame wraps the ad, which has a height of its own
        assertTrue(today.binding.frameLayout.getChildAt(0).height > 0)
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(1, home.binding.mTopFrame.childCount)
        assertEquals(1, today.binding.frameLayout.childCount)
    }
}
