package app.ui.drawer

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.cache.flags.SdkManager
import app.dialog.DialogGate
import com.welraren.app.DeviceStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest : DeviceStandIns() {

    @Test
    fun showsTheRowsAndTheSwitchSavesItsSetting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DialogGate.enabled = true
        SdkManager.updateActivityFlag(false)
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)

        // The app-info row, the switch row (the activity is not ready), feedback, help and diagnostics.
        assertEquals(5, list.adapter!!.itemCount)
        val info = list.findViewHolderForAdapterPosition(0) as MenuFragment.ItemViewHolder
        assertEquals(SdkManager.configHolder.getAppName(), info.binding.itemDetail.text.toString())
        val switchRow = list.findViewHolderForAdapterPosition(1) as MenuFragment.ItemViewHolder
        assertEquals(View.VISIBLE, switchRow.binding.toggleRow.visibility)

        switchRow.binding.toggleButton.performClick()
        val prefs = app.getSharedPreferences("app_kv", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5000
        while (prefs.getBoolean("", true) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertFalse(prefs.getBoolean("", true))

        // the view is made again (the page comes back from the back stack): the same rows, once each
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, fragment.binding.recyclerView.adapter!!.itemCount)
    }
}
