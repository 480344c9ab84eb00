package app.lifecycle.relay

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.input.listeners.DefaultInputListener
import com.aaw.ads.NativeAdActivity
import com.welraren.app.AppApplication
import com.welraren.app.DeviceStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class RelayHubTest : DeviceStandIns() {

    /** From the app's start (its relay and placement rule; the placement key is hidden, so ""): the ad registered
     *  ahead shows on the native page that opens for it, and the page finishes when the ad closes. */
    @Test
    fun theNativePageShowsTheAdRegisteredAheadAndFinishesWhenItCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelayHub.getInstance().register(activity, "", DefaultInputListener())
        shadowOf(Looper.getMainLooper()).idle()
        RelayHub.getInstance().initialize(activity, "")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NativeAdActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(NativeAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val ad = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        ad.performClick()
        ad.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }
}
