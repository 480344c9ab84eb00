package app.ad.widget.fragment

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentRouterTest {

    @Test
    fun noWidgetFragmentFromItsProviderIsAnsweredAsNone() {
        // the router's provider is the no-op one, which has no fragment to give
        assertNull(FragmentRouter.instance.createFragment("widget", ""))
        assertNull(FragmentRouter.instance.createFragmentAt(0, ""))
    }
}
