package app.file.util

import android.app.Application
import android.content.res.Resources
import android.util.TypedValue
import com.mxw.sjtdzt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ThemeColorsTest.ThemeWithoutAccent::class])
class ThemeColorsTest {

    /** A theme that gives the theme colour (d1) and the tint colour (c5t) as rk5, but no accent colour (fj6). */
    @Implements(Resources.Theme::class)
    class ThemeWithoutAccent {
        @Implementation
        protected fun resolveAttribute(resid: Int, outValue: TypedValue, resolveRefs: Boolean): Boolean {
            outValue.resourceId = if (resid == R.attr.d1 || resid == R.attr.c5t) R.color.rk5 else 0
            return outValue.resourceId != 0
        }
    }

    @Test
    fun theThemeAndTintColoursAreReadFromTheAttributesTheThemeGives() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0xFF3F7FBF.toInt(), ThemeColors.getThemeColor(context))
        assertEquals(0xFF3F7FBF.toInt(), ThemeColors.getTintColor(context))
    }
}
