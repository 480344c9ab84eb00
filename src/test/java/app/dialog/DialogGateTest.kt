package app.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.Settings2
import app.ad.widget.loader.type.TaggedValue
import app.download.impl.DownloadManagerImpl
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import com.mxw.sjtdzt.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogGateTest {

    // the loader the app's SdkModule hands to the session cache; no ad config is loaded
    @Before fun setUp() = SessionCache.getInstance().assignValue(DownloadManagerImpl())

    @After fun tearDown() = SessionCache.getInstance().setValue(null)

    private fun dialogs(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>()

    @Test
    fun gatedDialogShowsOnlyWhenItsRulesAllow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val results = mutableListOf<TaggedValue<ScreenState>>()

        // not cancelable and the placement has no cached ad: prefetched, closed at once, reported dismissed
        DialogGate.showResultDialog("home_popup", fm, false) { results.add(it) }
        fm.executePendingTransactions(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs(activity).isEmpty())
        assertEquals(listOf(ActionKind.DISMISS), results.map { it.info })

        // cancelable: the dialog stays and loads the placement; with no ad config the loader answers an error
        results.clear()
        DialogGate.showResultDialog("home_popup", fm, true) { results.add(it) }
        fm.executePendingTransactions(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialogs(activity).size)
        assertEquals(ActionKind.ERROR, results.single().info)
        assertEquals("home_popup", results.single().data.key)

        // closed by the user or the system: the listener hears DISMISS once
        dialogs(activity).single().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActionKind.DISMISS, results.last().info)
        assertTrue(dialogs(activity).isEmpty())
    }

    @Test
    fun gatedDialogCanBeClosedOnceItsAdIsShown() {
        Settings2.getInstance().setRuleSet(RuleSet(listOf(Descriptor("dialog_ad", "1", "da"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<ActionKind>()
        DialogGate.showDialogChecked("dialog_ad", activity.supportFragmentManager, true) { results.add(it) }
        activity.supportFragmentManager.executePendingTransactions(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ActionKind.SHOWN in results)

        // the ad is shown: the dialog's close button closes it
        dialogs(activity).single().requireView().findViewById<View>(R.id.cancel_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs(activity).isEmpty())
        assertEquals(ActionKind.DISMISS, results.last())
    }

    @Test
    fun suspiciousEnvironmentIsBlockedBeforeAnyDialog() {
        ShadowBuild.setFingerprint("generic/sdk/emulator")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var kind: ActionKind? = null
        DialogGate.checkAndShow("home_popup", activity.supportFragmentManager, true) { kind = it }
        assertEquals(ActionKind.BLOCKED, kind)
        assertTrue(dialogs(activity).isEmpty())
    }
}
