/*
 * An activity that hosts one fragment, chosen by a string extra in its launching intent. On first
 * creation, onInit builds the fragment through FragmentHelper and shows it in the window's content
 * view through FragmentNavigator. If the extra is missing or no fragment is built, it pops the
 * back stack, or finishes when the back stack is empty. Its view model comes from a
 * ViewModelProvider scoped to this activity.
 */
package com.pay.wrapper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.mapper.quaternary.FragmentNavigator
import app.base.ui.BaseActivity
import app.binding.mapper.secondary.databinding.V88BindingImpl as BaseBinding
import app.startup.FragmentHelper
import app.base.ui.viewmodel.ContainerViewModel
import app.util.crypto.codec.strings.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class SingleFragmentActivity : BaseActivity<BaseBinding, ContainerViewModel>(R.layout.v88) {

    
    override fun onInit(savedInstanceState: Bundle?) {
        // On recreation this is skipped, since the fragment manager restores its fragments from
        // the saved state.
        if (savedInstanceState == null) {
            val fragId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 119))
            val fragment: Fragment? = fragId?.let { FragmentHelper.createFragment(this, it) }
            if (fragment != null) {
                FragmentNavigator.showFragment(supportFragmentManager, fragment, containerId)
            } else {
                popBackStackOrFinish()
            }
        }
    }

    fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            this.finish()
        }
    }

    override fun createViewModel(): ContainerViewModel {
        return ViewModelProvider(this).get(ContainerViewModel::class.java)
    }

    val containerId: Int
        get() = android.R.id.content

    companion object {
        private val TAG = decrypt2(byteArrayOf(), 7)
        private val SUB_TAG = decrypt2(byteArrayOf(), 2)
    }
}
