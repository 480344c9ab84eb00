package app.dialog

import android.app.Activity
import android.app.Application
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import com.velmetro.PageLoadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityGateTest {

    @Test
    fun gatedPageOpensOnlyWhenItsRulesAllow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: TaggedValue<ScreenState>? = null

        // not admitted, and no ad config entry for the placement: refused
        assertFalse(ActivityGate.openNamed(activity, "home_popup", false) { result = it })
        assertEquals(ActionKind.NOT_ALLOWED, result?.info)
        assertNull(shadowOf(activity).nextStartedActivity)

        // admitted: the page that shows the placement's ad opens
        assertTrue(ActivityGate.openNamed(activity, "home_popup", true) { result = it })
        assertEquals(PageLoadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
