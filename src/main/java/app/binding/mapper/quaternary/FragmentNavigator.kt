/*
 * Shows a fragment in a container using one transaction per call; showFragment is the
 * animation-free entry point that delegates to showFragmentWithAnimation.
 */
package app.binding.mapper.quaternary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentNavigator {

    fun showFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        showFragmentWithAnimation(
            manager = manager,
            fragment = fragment,
            containerId = containerId,
            tag = tag,
            enterAnim = 0,
            exitAnim = 0
        )
    }

    fun showFragmentWithAnimation(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val transaction = manager.beginTransaction()

        // Animations only apply to operations added after this call
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        when {
            // A fragment that is already added is only shown, not added again, and nothing else is
            // hidden here.
            fragment.isAdded -> transaction.show(fragment)
            tag.isEmpty() -> transaction.replace(containerId, fragment)
            else -> transaction.replace(containerId, fragment, tag)
        }

        // Commits even after the host has saved its state, where commit would throw; the change
        // can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
