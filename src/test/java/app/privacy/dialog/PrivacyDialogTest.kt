package app.privacy.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.assetconfig.reflect.ShadowMMKV
import app.cache.flags.SdkManager
import app.core.component.CoreComponent
import app.core.holder.ConfigHolder
import app.startup.init.AppHolder
import app.storage.SettingsStore
import com.mxw.sjtdzt.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class PrivacyDialogTest {

    @Test
    fun showsThePoliciesAndHandsBackAgreementOnlyWhenTickedOrTheRefusal() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        AppHolder.setApp(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreComponent::class.java)) { _, method, _ ->
            if (method.name == "getApplication") app else null
        } as CoreComponent)
        SdkManager.initSdk(app, ConfigHolder(app, "Almanac"), "main")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()

        val dialog = PrivacyDialog.newInstance()
        dialog.observeData(activity.supportFragmentManager, "privacy").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.avp), view.findViewById<android.widget.TextView>(R.id.policyText)!!.text.toString())
        assertEquals(app.getString(R.string.pej), view.findViewById<android.widget.TextView>(R.id.noticeText)!!.text.toString())

        view.findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
        assertEquals(app.getString(R.string.vz4), ShadowToast.getTextOfLatestToast())
        assertTrue(results.isEmpty())

        view.findViewById<android.widget.CheckBox>(R.id.agreementCheck)!!.isChecked = true
        view.findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Activity.RESULT_OK), results)
        // the agreement time is kept (under a hidden key, "")
        assertTrue(SettingsStore.getInstance().getFirstLong() > 0)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("privacy") == null)

        val second = PrivacyDialog.newInstance()
        second.observeData(activity.supportFragmentManager, "privacy").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        second.requireView().findViewById<android.view.View>(R.id.refuseButton)!!.performClick()
        assertEquals(listOf(Activity.RESULT_OK, -2), results)

        // The second consent dialog builds its two choice rows from an array of hidden keys (empty in the first commit).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            PrivacyDialog2().observeData(host.supportFragmentManager, "privacy2").subscribe()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
