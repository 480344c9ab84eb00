/*
 * Wraps FragmentManager transactions for a single container view. showOrReplace is the core: it
 * shows a fragment that is already added, or otherwise replaces the container's content with it.
 * It can also set a tag and custom animations, and commits while allowing state loss.
 * replaceFragment and navigateToFragment both end in showOrReplace, and navigateToFragment first
 * resolves the fragment from a route path. removeFragment works on its own.
 */
package app.feedback.report

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.log.AppLog2
import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

object FragmentHelper {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(),129)

    fun showOrReplace(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        AppLog2.logVerboseLegacy(
            StringDecoder.decode(byteArrayOf(),85),
            decrypt2(byteArrayOf(), 128) + fragment + decrypt2(byteArrayOf(), 110) + containerId
        )
        val transaction: FragmentTransaction = manager.beginTransaction()
        // Animations are set only when both ids are non-zero, so enterAnim 5 with exitAnim 0 gives
        // no custom animation.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // An already-added fragment is only shown, so containerId and tag are ignored for it.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            transaction.replace(containerId, fragment)
        } else {
            transaction.replace(containerId, fragment, tag)
        }
        // The commit goes ahead even after state is saved, and the change can then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    fun replaceFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        AppLog2.logVerboseLegacy(
            decrypt2(byteArrayOf(), 205),
            decrypt2(byteArrayOf(), 19) + fragment + decrypt2(byteArrayOf(), 245) + containerId
        )
        // No animation ids are passed, so the defaults of 0 mean no custom animations.
        showOrReplace(manager, fragment, containerId, tag)
    }

    fun removeFragment(manager: FragmentManager, fragment: Fragment) {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 174), decrypt2(byteArrayOf(), 100) + fragment)
        val transaction: FragmentTransaction = manager.beginTransaction()
        // For a fragment that is not added, the transaction is begun but never committed, so
        // nothing changes.
        if (fragment.isAdded) {
            transaction.remove(fragment).commitAllowingStateLoss()
        }
    }

    fun navigateToFragment(manager: FragmentManager, path: String, containerId: Int) {
        // A navigation result that is null or not a Fragment leaves the container untouched.
        val fragment = RouteBuilder.getInstance().build(path).navigation() as? Fragment
        fragment?.let { replaceFragment(manager, it, containerId) }
    }
}
