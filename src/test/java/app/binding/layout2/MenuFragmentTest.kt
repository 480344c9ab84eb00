package app.binding.layout2

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.browser.download.ui.Navigator
import app.cache.flags.SdkManager
import app.common.Notifier
import app.core.task.TaskRegistry
import app.dialog.confirm.ConfirmDialogFragment
import app.startup.init.AppHolder
import com.welraren.app.DeviceStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest : DeviceStandIns() {

    private fun click(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertTrue(list.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheFiveHelperActionsOpensTheConfirmDialogAndRoutesTheFeedbackPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView
        assertEquals(5, list.adapter!!.itemCount)
        // laid out in its page, each row wraps its content: all five stand in the list
        assertEquals(5, list.childCount)

        // "show dialog": the confirm dialog opens; its confirm button closes it and posts the confirmation
        click(list, 3)
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        assertTrue(dialog.binding.titleView.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.none { it is ConfirmDialogFragment })
        assertEquals(Unit, Notifier.events.value)

        // "refresh": the feedback page is routed with the app's version, name and the channel of the start's config holder
        click(list, 1)
        // the task key is a hidden string ("")
        val request = TaskRegistry.instance().get("") as Navigator.RouteRequest
        assertTrue(request.path, request.path.endsWith("?version=0&name=" + AppHolder.getString(com.mxw.sjtdzt.R.string.app_name) + "&channel=" + SdkManager.configHolder.channel))
    }
}
