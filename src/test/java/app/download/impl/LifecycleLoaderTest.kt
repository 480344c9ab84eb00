package app.download.impl

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.dialog.ActivityGate
import app.rules.filter.entries.ActionKind
import com.velmetro.PageLoadActivity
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
@Config(application = AppApplication::class)
class LifecycleLoaderTest : DeviceStandIns() {

    /** From the app's start: the ad loaded ahead is handed to the gate page before the page is resumed, and shows
     *  once it is. The app's placement keys are hidden strings, which read "" as the start's placement rule does. */
    @Test
    fun theGatePageShowsTheAdLoadedAheadAndFinishesWhenItCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityGate.listenResult("")
        shadowOf(Looper.getMainLooper()).idle()
        val results = mutableListOf<ActionKind>()
        assertTrue(ActivityGate.openNamed(activity, "", false) { results.add(it.info) })
        val page = Robolectric.buildActivity(PageLoadActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val ad = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        ad.performClick()
        assertEquals(ActionKind.CLICK, results.last())
        ad.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActionKind.CLOSED, results.last())
        assertTrue(page.isFinishing)
    }
}
