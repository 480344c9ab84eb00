package app.ui.dialog3

import android.app.Application
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.router.api.core.launcher.RouteBuilder
import app.startup.init.BaseFragment
import com.mxw.sjtdzt.R
import org.junit.Assert.assertEquals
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
class ContainerDialogTest {

    class HostedPage : BaseFragment() {
        override fun getLayoutRes() = R.layout.debug_list_item
        override fun setupViews() {}
    }

    @Test
    fun containerDialogHostsTheRoutedPageAndReportsItsDismissal() {
        // the service route's key is a hidden string (""): the test names the page it gives
        RouteBuilder.getInstance().register("", HostedPage::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()

        val dialog = ContainerDialog.newInstance()
        dialog.observeData(activity.supportFragmentManager, "container").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.childFragmentManager.fragments.single() is HostedPage)
        assertEquals(R.id.container, dialog.childFragmentManager.fragments.single().id)

        // the toolbar's back arrow closes the dialog, which hands back 1
        val toolbar = dialog.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("container"))
    }
}
