/*
 * Builds a fragment from a named binding and places it into a container; getApplication forwards
 * to AppContext.
 */
package app.startup

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.mapper.quaternary.FragmentNavigator
import app.entry.AppHelper
import app.util.crypto.decrypt2

object FragmentHelper {
    @JvmStatic
    fun getApplication(): Application {
        return AppContext.getApplication()
    }

    fun createFragment(context: Context, bindingName: String): Fragment? {
        return try {
            val binding = AppHelper.bindingFor(bindingName)
            val fragmentHolder = arrayOfNulls<Any>(1)
            // The callback stores the fragment in a holder, so only a fragment delivered before
            // start returns is seen; otherwise the result is null.
            binding.start(context) { request ->
                fragmentHolder[0] = request.getFragment()
            }
            fragmentHolder[0] as Fragment?
        } catch (e: Exception) {
            Logger2.logError(decrypt2(byteArrayOf(), 2) + e.message)
            null
        }
    }

    fun showFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment?) {
        // A fragment already in the container takes priority over the passed one; if both are
        // null, nothing is shown.
        val displayed = fragmentManager.findFragmentById(containerId) ?: fragment
        if (displayed != null) {
            FragmentNavigator.showFragmentWithAnimation(fragmentManager, displayed, containerId, "", 0, 0)
        }
    }
}
