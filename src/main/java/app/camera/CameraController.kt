/*
 * Binds a preview of the back camera to a lifecycle through CameraX and lets pinch gestures on the
 * preview drive zoom, mirroring the level onto a seek bar. startCamera waits for the provider
 * future on the main executor, rebinds the preview, stores the camera's info and control,
 * reapplies the remembered zoom percentage and torch flag, then installs the gesture handler.
 * zoomPercent and isFlashOn are public, so values set before startCamera are the ones restored,
 * and the pinch handler writes zoomPercent back so a later restart keeps the pinched level.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.view.ScaleGestureDetector
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.startup.Logger2
import app.util.crypto.decrypt2

/**
 * 相机控制器，负责 CameraX 的预览绑定、变焦和闪光灯状态。
 *
 * 通过 CameraX 将 PreviewView 绑定到后置摄像头，支持双指缩放手势，并同步更新 SeekBar 进度。
 */
class CameraController(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val zoomSeekBar: SeekBar
) {
    /** 当前相机的 Camera 实例，用于获取 CameraControl 和 CameraInfo。 */
    private var camera: Camera? = null

    /** 当前预览配置，用于绑定生命周期。 */
    private var preview: Preview? = null

    /** CameraX ProcessCameraProvider，用于解绑/重绑生命周期。 */
    var cameraProvider: ProcessCameraProvider? = null

    /** 当前变焦百分比 (0-100)，初始 0。 */
    var zoomPercent: Int = 0

    /** 当前使用后置摄像头。 */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /** 相机控制实例，处理变焦、闪光灯等操作。 */
    var cameraControl: CameraControl? = null

    /** 相机信息实例，提供变焦状态。 */
    var cameraInfo: CameraInfo? = null

    /** 闪光灯状态标志。 */
    var isFlashOn: Boolean = false

    /** 启动相机，异步获取 ProcessCameraProvider 后绑定 Preview 和相机。 */
    @SuppressLint("RestrictedApi", "WrongConstant")
    fun startCamera() {
        // getInstance returns a future; the listener below runs once it completes, on the main
        // thread supplied by the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            // get() does not wait here because the listener only fires after the future has
            // completed.
            val provider = cameraProviderFuture.get()
            cameraProvider = provider


            // 构建预览用例，绑定到 PreviewView 的 Surface
            preview = Preview.Builder()
                .build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            try {
                // Unbinding all use cases first makes a repeated startCamera replace the earlier
                // binding rather than add to it.
                cameraProvider?.unbindAll()
                camera = provider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview
                )

                val activeCamera = camera!!
                cameraInfo = activeCamera.cameraInfo
                cameraControl = activeCamera.cameraControl

                // 恢复变焦和闪光灯状态
                cameraControl?.setLinearZoom(zoomPercent / 100f)
                // With the line above, this restores the saved state: zoomPercent 50 becomes
                // linear zoom 0.5, halfway across the camera's range, and the torch follows
                // isFlashOn.
                cameraControl?.enableTorch(isFlashOn)

                // 启用双指缩放手势检测
                setupPinchZoom()
            } catch (e: Exception) {
                // A failure while binding or restoring is only logged, with the exception message
                // or an empty string when it has none; fields assigned before the failure keep
                // their new values.
                Logger2.logDebugTagged(
                    decrypt2(byteArrayOf(), 232), e.message ?: ""
                )
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * 设置双指缩放手势检测。
     * 将相机变焦比例换算为 0-100 的进度值，同步更新 SeekBar UI。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPinchZoom() {
        // The detector turns two-finger movement into a scale factor for each event, relative to
        // the previous event.
        val detector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val info = cameraInfo ?: return false

                    // Multiplies the current ratio by the incremental factor: ratio 2.0 with
                    // factor 1.1 requests 2.2.
                    val currentZoom: Float = info.zoomState.value!!.zoomRatio * detector.scaleFactor

                    cameraControl!!.setZoomRatio(currentZoom)

                    // 换算为 0-100 进度值并更新 SeekBar
                    zoomPercent = (
                            ((info.zoomState.value!!.zoomRatio - 1f) / 1f) /
                                    (info.zoomState.value!!.maxZoomRatio - 1)
                            ).times(100).toInt()
                    // The percent comes from the reported ratio against the maximum: ratio 3 with
                    // maximum 5 gives ((3 - 1) / 1) / (5 - 1) = 0.5, so 50.
                    zoomSeekBar.progress = zoomPercent

                    return true
                }
            })

        // Returning true consumes every touch on the preview; all events go to the detector, and
        // only scale gestures change zoom.
        previewView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            true
        }

    }

}
