package app.main.feature.ui.page.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.livedata.Status
import app.startup.FragmentHelper

/** Loads the routed page of a tag for the page frame, and hands it (or the failure) to the callback. */
class AdError2 : ViewModel() {
    fun start(activity: FragmentActivity, pageTag: String, callback: (Status<Fragment>) -> Unit) {
        val fragment = FragmentHelper.createFragment(activity, pageTag)
        callback(if (fragment != null) Status.success(fragment) else Status.of())
    }
}
