/*
 * Shows a container screen. It puts a fragment from FragmentRegistry into the bottom frame and
 * binds SdkManager to the top frame. If loadFragment returns null, the bottom frame stays empty,
 * but subscribeStatus still runs.
 */
package app.service.fragment

import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.binding.action.ActionCallback
import app.binding.action.SdkManager
import app.binding.action.ViewGroupActivityProvider
import app.binding.frame.FrameBinding
import app.base.ui.viewmodel.ContainerViewModel
import app.plugin.registry.FragmentRegistry
import app.startup.FragmentHelper
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R

class ContainerFragment : BaseBindingFragment<FrameBinding, ContainerViewModel>(R.layout.uzn) {

    override fun initViews() {
        val homeFragment = FragmentRegistry.instance.loadFragment(decrypt2(byteArrayOf(), 119))
        if (homeFragment != null) FragmentHelper.showFragment(childFragmentManager, binding.mBottomFrame.id, homeFragment)
        subscribeStatus()
    }

    /**
     * 以顶部容器绑定 SdkManager，并跟随当前生命周期
     */
    fun subscribeStatus() {
        val sdkManager = SdkManager
        // Passes the manager's own accountId and tag, with the top frame wrapped as the provider
        // and 1 as a fixed argument.
        sdkManager.bindToLifecycle(
            lifecycle,
            sdkManager.accountId,
            sdkManager.tag,
            ViewGroupActivityProvider(binding.mTopFrame),
            1,
            ContainerCallback()
        )
    }

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so repeated lookups here
     * return the same instance.
     */
    override fun createViewModel(): ContainerViewModel {
        return ViewModelProvider(this)[ContainerViewModel::class.java]
    }

    /**
     * Declares no members of its own.
     */
    class ContainerCallback : ActionCallback
}
