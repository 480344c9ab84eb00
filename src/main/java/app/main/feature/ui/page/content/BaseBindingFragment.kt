/*
 * Base fragment that fills a shared binding layout with content loaded through an activity-scoped
 * `AdError2` view model. On each resume it logs `pageTag`, shows the container view, and asks the
 * view model to start loading, with `showResult` as the callback. A non-null result hides the
 * container and places the returned fragment into `fragmentContainer` via `childFragmentManager`.
 * Otherwise the container stays visible with the result's message. Subclasses supply `pageTag` and
 * may override `isContainerVisible` to show `extraView`.
 */
package app.main.feature.ui.page.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.startup.init.BaseBindingFragment as BindingFragment
import app.crypto.strings.codec.impl.StringCipher
import app.livedata.Status
import app.main.feature.databinding.FragmentBinding
import app.feedback.report.FragmentHelper
import app.feedback.report.LogHelper
import com.xfm.og.StringDecoder

abstract class BaseBindingFragment : BindingFragment<FragmentBinding>() {
    /**
     * Scoped to the activity, so fragments in one activity share the instance. Being lazy,
     * `requireActivity` runs only on first use in `loadContent`, after attachment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdError2::class.java)
    }

    abstract val pageTag: String

    /**
     * The visibility of `extraView` is decided once per inflation and is not re-evaluated until
     * the view is recreated.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentBinding {
        return FragmentBinding.inflate(layoutInflater, viewGroup, false).also {
            if (isContainerVisible()) {
                it.extraView.visibility = View.VISIBLE
            } else {
                it.extraView.visibility = View.GONE
            }
        }
    }

    open fun isContainerVisible(): Boolean = false

    override fun onResumed() {
        super.onResumed()
        // Loading reruns on every resume, so returning to the page issues a new `start` call.
        loadContent()
    }

    private fun loadContent() {
        LogHelper.logInfo(StringCipher.decrypt2(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 105) + pageTag)
        showContainer()
        viewModel.start(requireActivity(), pageTag, ::showResult)
    }

    // Shows the loaded fragment, or the message when nothing was loaded.
    private fun showResult(result: Status<Fragment>) {
        val contentFragment = result.data
        if (contentFragment != null) {
            hideContainer()
            FragmentHelper.showOrReplace(childFragmentManager, contentFragment, binding.fragmentContainer.id)
        } else {
            showContainer()
            // `emptyView` is hidden, and a null message becomes an empty string, so earlier text
            // is replaced.
            binding.emptyView.visibility = View.GONE
            binding.messageView.text = result.message ?: ""
        }
    }

    private fun hideContainer() {
        binding.containerView.visibility = View.GONE
    }

    private fun showContainer() {
        binding.containerView.visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt2(byteArrayOf(), 33)
    }
}
