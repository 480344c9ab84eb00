package app.countdown.dialog

import android.widget.TextView
import app.ad.widget.loader.mapping.ViewHostFactory
import app.base.ui.BaseBindingDialogFragment
import app.binding.mapper.secondary.PermissionResult
import app.input.listeners.DefaultInputListener
import app.lifecycle.relay.RelayHub
import app.startup.Logger2
import app.util.crypto.decrypt2
import app.util2.hideView
import app.util2.setOnClickAction
import app.util2.showView
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog fragment that waits one second after its listeners are set up, swaps the progress layout
 * for the result layout and counts down from tickCount to 0 in one-second steps, finishing with
 * result 999 about 200 ms after reaching zero.
 */
class CountdownFragment : BaseBindingDialogFragment<app.binding.mapper.secondary.PermissionResult>(
    R.layout.kds
) {

    // SupervisorJob：某个子任务失败不会取消整个 Scope
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starting count; with 3 the text shows 3, 2, 1 and is then cleared at 0, about three seconds
     * after the countdown begins.
     */
    private val tickCount = 3

    private fun updateCountText(view: TextView, count: Int) {
        // A zero count clears the text; any other count is placed between two decoded text pieces.
        val displayText = when {
            count == 0 -> ""
            else -> StringDecoder.decode(byteArrayOf(), 200) + count + decrypt2(byteArrayOf(), 218)
        }

        view.text = displayText
    }


    private fun stopCountdown() {
        // Cancelling the whole scope also stops the countdown loop and any pending delayed stop,
        // and the scope can launch no new work afterwards.
        scope.cancel()
        finishWithResult(999)
    }


    override fun setupListeners() {
        super.setupListeners()

        val job: Job = scope.launch {
            delay(1000L)
            hideView(binding.progressLayout)
            showView(binding.resultLayout)
            showView(binding.closeButton)
            countdownLoop(tickCount) { it ->
                Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 79) + "$it")
                updateCountText(binding.countdownText, it)
                if (it == 0) {
                    // The stop runs in a child coroutine so the cleared text shows for 200 ms; the
                    // loop's final one-second delay is still pending and is cut short when the
                    // scope is cancelled.
                    launch {
                        delay(200L)
                        stopCountdown()
                    }
                }

            }
        }

        setOnClickAction(binding.countdownText) {
            stopCountdown()
        }
        setOnClickAction(binding.closeButton) {
            // Only the countdown job is cancelled, and this path never calls finishWithResult.
            job.cancel()
            dismiss()
        }

        RelayHub.getInstance().registerWithCallback(
            this,
            StringDecoder.decode(byteArrayOf(), 121),
            ViewHostFactory.wrapGroup(binding.adContainer),
            null,
            DefaultInputListener()
        )

    }

    /**
     * Calls countFun with number, number-1, down to 0, waiting one second after each call,
     * including the last; a negative number makes no calls.
     */
    suspend fun countdownLoop(number: Int, countFun: (currentCount: Int) -> Unit) {
        for (count in number downTo 0) {
            countFun(count)
            delay(1000L)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
