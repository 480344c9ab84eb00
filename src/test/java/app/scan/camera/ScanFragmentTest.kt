package app.scan.camera

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanFragmentTest {

    @Test
    fun thePageStopsAtItsHiddenButtonColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The zoom panel colours its other button with Color.parseColor of a hidden string (""): the page cannot open here.
        // The camera it binds on resume (zoom and torch kept across a rebind) is tested in app.camera.CameraControllerTest.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ScanFragment()).commitNow()
        }
    }
}
