/*
 * Runs a camera preview screen with a torch toggle and one seek bar that drives either camera zoom
 * or screen brightness. currentState records which panel is active: showFirstPanel and
 * showSecondPanel set it, reset the bar's range and restyle the two buttons, and the bar's
 * listener dispatches on it. The camera is bound in onResume and released in onPause. Brightness
 * writes need the write-settings permission, and when it is missing the brightness button starts
 * an activity through permissionLauncher whose result opens the brightness panel.
 */
package app.scan.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.binding.main.AdConfig
import app.camera.CameraController
import app.settings2.BrightnessController
import app.startup.Logger2
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class ScanFragment : BaseBindingFragment<AdConfig, BrightnessController>(R.layout.wvg) {

    override fun createViewModel() = ViewModelProvider(this)[BrightnessController::class.java]

    /**
     * Stays null until initViews calls showFirstPanel, and is compared against decoded strings in
     * the listener and both panel methods.
     */
    private var currentState: String? = null

    /**
     * Lazy because the binding views exist only after the view is created, and the first access
     * comes from onResume or a click handler.
     */
    private val cameraHelper: CameraController by lazy {
        CameraController(requireContext(), this, binding.previewView, binding.seekBar)
    }

    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    //<editor-fold desc="LifeCycle">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because result launchers must be registered before the fragment
        // is started; it is launched later from the brightness button.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> resultCallback(result) }

    }

    @SuppressLint("RestrictedApi")
    override fun onPause() {
        // Releases every bound use case so the camera is free while paused, and clears the
        // provider before super.onPause.
        cameraHelper.cameraProvider?.unbindAll()
        cameraHelper.cameraProvider = null
        super.onPause()
    }

    override fun onResume() {
        // Rebinds the camera on each resume, pairing with the release in onPause.
        cameraHelper.startCamera()
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    //</editor-fold>

    override fun initViews() {
        binding.flashButton.setOnClickListener {
            // Flash
            cameraHelper.isFlashOn = !cameraHelper.isFlashOn
            // The flag and icon are flipped even when cameraControl is null and enableTorch is
            // skipped.
            cameraHelper.cameraControl?.enableTorch(cameraHelper.isFlashOn)

            val flashIconRes = if (cameraHelper.isFlashOn) R.drawable.q8d else R.drawable.q9p
            binding.flashButton.setImageResource(flashIconRes)
        }

        binding.zoomButton.setOnClickListener {
            showFirstPanel()
        }
        binding.brightnessButton.setOnClickListener {
            // Without the permission the panel is not switched, and resultCallback completes the
            // flow instead.
            if (viewModel.canWriteSettings(requireContext())) {
                showSecondPanel()
            } else {
                viewModel.launchForPackage(requireContext(), permissionLauncher)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The meaning of progress depends on the mode: the zoom branch treats it as a
                // 0–100 percentage, and the other branch treats it as a brightness value up to
                // getMaxBrightness.
                when (currentState) {
                    decrypt2(byteArrayOf(), 172) -> {
                        cameraHelper.zoomPercent = progress
                        Logger2.logDebugTagged(
                            decrypt2(byteArrayOf(), 194),
                            decrypt2(byteArrayOf(), 142) + progress
                        )
                        // Setting seekBar.progress from code also fires this callback with
                        // fromUser false, which updates zoomPercent without moving the lens. A
                        // user value of 40 gives setLinearZoom(0.4).
                        if (fromUser) {
                            cameraHelper.cameraControl?.setLinearZoom(progress.toFloat() / 100)
                        }
                    }

                    decrypt2(byteArrayOf(), 180) -> {
                        // The permission is checked again on every change, and a change is ignored
                        // without it.
                        if (!viewModel.canWriteSettings(requireContext())) return
                        viewModel.setBrightness(requireContext(), progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        showFirstPanel()
    }

    /**
     * Both result codes open the brightness panel, and each brightness write rechecks the
     * permission.
     */
    private val resultCallback: (ActivityResult) -> Unit = { result ->
        result?.let {
            if (it.resultCode == Activity.RESULT_OK) {
                showSecondPanel()
            } else {
                showSecondPanel()
            }
        }
    }

    private fun showFirstPanel() {
        // Returns early when currentState already matches, so repeated clicks don't reset the bar.
        if (decrypt2(byteArrayOf(), 3) == currentState) return
        currentState = StringDecoder.decode(byteArrayOf(), 193)

        with(binding) {
            val activeBtn = zoomButton
            val inactiveBtn = brightnessButton

            seekBar.progress = cameraHelper.zoomPercent
            seekBar.max = 100
            activeBtn.setBackgroundResource(R.drawable.iw3)
            activeBtn.setTextColor(Color.WHITE)
            titleText.text = activeBtn.resources.getString(R.string.vs5)
            subtitleText.text = activeBtn.resources.getString(R.string.sfw)
            inactiveBtn.setBackgroundResource(R.drawable.iku)
            inactiveBtn.setTextColor(Color.parseColor(decrypt2(byteArrayOf(), 219)))
        }
    }

    private fun showSecondPanel() {
        if (decrypt2(byteArrayOf(), 223) == currentState) return
        currentState = decrypt2(byteArrayOf(), 138)

        with(binding) {
            val activeBtn = brightnessButton
            val inactiveBtn = zoomButton

            // The maximum is set before progress, so a brightness value above the zoom range of
            // 100 is not clamped. For example, with a maximum of 255, setting progress 200 first
            // would clamp it to 100.
            seekBar.max = viewModel.getMaxBrightness()
            seekBar.progress = viewModel.getBrightness(requireContext())
            activeBtn.setBackgroundResource(R.drawable.iw3)
            activeBtn.setTextColor(Color.WHITE)
            titleText.text = activeBtn.resources.getString(R.string.qeu)
            subtitleText.text = activeBtn.resources.getString(R.string.ukg)
            inactiveBtn.setBackgroundResource(R.drawable.iku)
            inactiveBtn.setTextColor(Color.parseColor(decrypt2(byteArrayOf(), 251)))
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized, and both results are discarded.
         */
        init {
            decrypt2(byteArrayOf(), 1)
            StringDecoder.decode(byteArrayOf(), 78)
        }
    }
}
