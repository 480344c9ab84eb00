package app.ad.widget.loader.type

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.livedata.Callback2
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayBaseTest {

    @Test
    fun closedAndFailedHideTheViewAndReachTheListener() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        for (kind in listOf(ActionKind.CLOSED, ActionKind.FAILED)) {
            val overlay = object : OverlayBase(context) { override fun onRelease() {} }
            val view = View(context)
            val heard = mutableListOf<ActionKind>()
            overlay.snapshot = ScreenState("home_feed")
            overlay.attachView(view, Callback2 { heard.add(it.info) })
            overlay.dispatchEvent(kind, "")
            assertTrue(overlay.isDismissed())
            assertEquals(View.GONE, view.visibility)
            assertEquals(listOf(kind), heard)
        }
    }
}
