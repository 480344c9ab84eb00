package app.databinding.size

import android.app.AppOpsManager
import android.app.Application
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.countdown.dialog.ActionDialogFragment
import app.countdown.dialog.CountdownFragment
import app.settings.brightness.BrightnessHelper
import app.startup.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridFragmentTest {

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
    }

    private fun allowWriteSettings(allowed: Boolean) {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
            app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    @Test
    fun aTappedPresetIsAppliedAfterTheCountdownOrFirstAsksForTheWriteSettingsPermission() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContext.setApplication(app)
        allowWriteSettings(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GridFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView
        layOut(list)
        assertEquals(6, list.adapter!!.itemCount)

        // the first preset (level 5): the countdown dialog shows, counts 3..0 and hands back 999
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is CountdownFragment })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1.65f, BrightnessHelper.getBrightness(app), 0f)
        assertTrue(fragment.childFragmentManager.fragments.none { it is CountdownFragment })

        // without the permission, a dialog asks first; its confirm button opens the system settings page
        allowWriteSettings(false)
        layOut(list)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        val ask = fragment.childFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().single()
        assertTrue(ask.binding.tvConfirm.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(1.65f, BrightnessHelper.getBrightness(app), 0f)
    }
}
