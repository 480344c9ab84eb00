package app.databinding.mapper4

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionFragmentTest {

    @Test
    fun theChecklistStopsAtTheHiddenWeekDayNamesAndItsRationaleDialogHandsBackTheAnswer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page stamps the time with a week-day name from a list whose strings are hidden (empty in the first commit).
        assertThrows(IndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PermissionFragment()).commitNow()
        }
        shadowOf(Looper.getMainLooper()).idle()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Int>()
        val refused = RationaleFragment()
        refused.showForResult(host.supportFragmentManager, "rationale").subscribe { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        refused.binding.tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val confirmed = RationaleFragment()
        confirmed.showForResult(host.supportFragmentManager, "rationale").subscribe { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        confirmed.binding.tvConfirm.performClick()
        assertEquals(listOf(-2, Activity.RESULT_OK), answers)
    }
}
