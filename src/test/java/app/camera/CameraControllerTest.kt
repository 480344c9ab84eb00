package app.camera

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraControllerTest {

    private fun start(zoomPercent: Int, flashOn: Boolean): Triple<CameraController, PreviewView, SeekBar> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val preview = PreviewView(activity)
        val seekBar = SeekBar(activity)
        val controller = CameraController(activity, activity, preview, seekBar)
        controller.zoomPercent = zoomPercent
        controller.isFlashOn = flashOn
        controller.startCamera()
        assertNull(controller.cameraControl)
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(controller, preview, seekBar)
    }

    @Test
    fun startingBindsThePreviewAndRestoresZoomAndTorch() {
        val (controller, _, _) = start(50, true)
        assertEquals(0.5f, controller.cameraInfo!!.zoomState.value!!.linearZoom, 0.001f)
        assertEquals(1, controller.cameraInfo!!.torchState.value)
    }

    @Test
    fun aPinchZoomsTheCameraAndMovesTheSeekBar() {
        val (controller, preview, seekBar) = start(0, false)
        fun touch(action: Int, vararg xs: Float) {
            val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 400f; pressure = 1f; size = 1f } }
            preview.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 300f)
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 400f)
        touch(MotionEvent.ACTION_MOVE, 250f, 450f)
        touch(MotionEvent.ACTION_MOVE, 200f, 500f)

        // the fingers' span grew by half: the zoom ratio goes from 1 to 1.5 of at most 8
        assertEquals(1.5f, controller.cameraInfo!!.zoomState.value!!.zoomRatio, 0.001f)
        assertEquals(7, controller.zoomPercent)
        assertEquals(7, seekBar.progress)
    }
}
