/*
 * Shows a splash screen that waits for a rule-set response and then either loads an ad into its
 * container or reports a result code and removes itself. Codes reach the caller through the lazily
 * built IntegerDataSource, whose stream showIn returns. -1 marks a WAIT event, -2 a skip, and -3 a
 * finish, a failed response or a timeout. A 5000 ms countdown started in onActivityCreated ends
 * the screen with -3 if no response comes, and every response cancels that countdown first.
 */
package app.ui.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ad.widget.loader.Settings2
import app.ad.widget.loader.type.TaggedValue
import app.cache.flags.AnalyticsReporter
import app.core.task.CountdownTimer
import app.databinding.SplashBinding
import app.dialog.result.IntegerDataSource
import app.livedata.Status
import app.log.AppLog2
import app.rules.filter.entries.ActionKind
import app.startup.init.BaseBindingFragment
import app.ui.util.removeFromParent
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import ext.view.ViewDrawables
import io.reactivex.rxjava3.core.Observable

/**
 * PS：启动页
 */
class SplashFragment : BaseBindingFragment<SplashBinding>() {

    /**
     * Null until onActivityCreated runs, then held so that a rule-set response can cancel the
     * pending timeout.
     */
    private var adCountdown: CountdownTimer.Task? = null

    companion object {
        /**
         * 初始化
         */
        @JvmStatic
        fun newInstance(): SplashFragment {
            return SplashFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsReporter.instance.trackPage(StringDecoder.decode(byteArrayOf(), 18))
        // Must be scheduled before observeResultState runs, since a status delivered on observe
        // would otherwise find adCountdown null and leave the timeout running.
        adCountdown = CountdownTimer(getFragmentScope()).schedule(5000) { onCountdownFinished() }
        observeResultState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 显示广告、事件分发
     */
    fun showIn(fragmentManager: FragmentManager): Observable<Int> {
        // Places this fragment into the activity's content view through navigator and returns the
        // stream of result codes that the later emit calls produce.
        return navigator.showIn(fragmentManager, android.R.id.content, decrypt2(byteArrayOf(), 129), this)
    }

    /**
     * PS：观察配置响应
     */
    private fun observeResultState() {
        // Uses viewLifecycleOwner, so LiveData drops this observer when the fragment's view is
        // destroyed.
        Settings2.getInstance().getRuleSetLiveData().observe(this.viewLifecycleOwner) { status -> onResultStateChanged(status) }
    }


    private fun onResultStateChanged(status: Status<*>) {
        // Any status, ok or not, stops the timeout, so onCountdownFinished cannot also emit -3
        // after a result has arrived.
        adCountdown?.cancel()
        when (status.isOk()) {
            true -> loadAd()
            else -> {
                // A failed response ends the screen just as a timeout does.
                navigator.emit(-3)
                removeSelf()
            }
        }
    }

    private fun loadAd() {
        // Ad events from the loader come back through onAdEvent, scoped to the view's lifecycle.
        Settings2.AdConfigHolder.getInstance()
            .loadIntoGroup(decrypt2(byteArrayOf(), 70), binding.container, viewLifecycleOwner) { info ->
                onAdEvent(info)
            }
    }

    private fun onCountdownFinished() {
        AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 154).toString())
        navigator.emit(-3)
        removeSelf()
    }

    private fun onAdEvent(info: TaggedValue<*>) {
        AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 244) + info.info)
        when (info.info) {
            ActionKind.SHOW_AD -> {
                // Once the ad shows, the container gets a white background and adImage is detached
                // from its parent.
                ViewDrawables.setBackground(binding.container, ColorDrawable(Color.WHITE))
                binding.adImage.removeFromParent()
            }
            ActionKind.WAIT -> {
                // WAIT only reports -1 and keeps the fragment on screen.
                navigator.emit(-1)
            }
            ActionKind.SKIP -> {
                AppLog2.logTraceLine(decrypt2(byteArrayOf(), 184).toString())
                // -2 keeps a skip apart from a finish (-3), and both remove the fragment.
                navigator.emit(-2)
                removeSelf()
            }
            ActionKind.FINISH -> {
                navigator.emit(-3)
                removeSelf()
            }
            else -> {}
        }
    }

    /**
     * PS: 移除自己
     */
    private fun removeSelf() {
        // parentFragmentManager throws when the fragment is not attached, and the catch turns that
        // into null so that removal is skipped.
        val fragmentManager = try {
            parentFragmentManager
        } catch (exception: Exception) {
            null
        }
        if (null == fragmentManager)
            return
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        // commitAllowingStateLoss lets the removal run even after the host has saved its state,
        // where commit would throw.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Built on first use, whether from showIn or from an emit.
     */
    private val navigator by lazy { IntegerDataSource(this) }
}
