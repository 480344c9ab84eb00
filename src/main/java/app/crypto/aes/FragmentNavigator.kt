/*
 * Runs fragment transactions on a caller's FragmentManager to put a fragment into a container view
 * or take it out. replaceFragment only logs and hands off to switchFragment with no animations.
 * switchFragment either reveals an already-added fragment or replaces the container's contents,
 * then commits allowing state loss. removeFragment acts only on fragments that are added, and each
 * public method writes a debug log first.
 */
package app.crypto.aes

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging.defaults.DefaultLogger
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * Fragment事务操作工具类
 * 功能：封装FragmentManager的事务操作，简化替换、切换、移除操作
 * 支持动画过渡、隐藏/显示机制、提交丢失容错、安全移除
 * 相关类：FragmentManager, Fragment, FragmentTransaction
 */
object FragmentNavigator {

    val TAG = StringDecoder.decode(byteArrayOf(), 169)

    /**
     * 替换容器中的Fragment
     * @param fragmentManager Fragment管理器
     * @param fragment 目标Fragment
     * @param containerId 容器视图ID
     * @param tag 可选标签
     */
    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int,
        tag: String = ""
    ) {

        // Passing no animation ids leaves both at 0, so switchFragment skips setCustomAnimations.
        DefaultLogger.debug(
            decrypt2(byteArrayOf(), 167),
            StringDecoder.decode(byteArrayOf(), 178) + fragment + decrypt2(
                byteArrayOf(),
                43
            ) + containerId
        )

        // 执行无过渡动画的替换操作
        switchFragment(fragmentManager, fragment, containerId, tag)
    }

    /**
     * 切换Fragment（支持隐藏/显示机制）
     * @param fragmentManager Fragment管理器
     * @param targetFragment 目标Fragment
     * @param containerId 容器视图ID
     * @param tag 可选标签
     * @param enterAnim 进入动画资源ID（可选）
     * @param exitAnim 退出动画资源ID（可选）
     */
    fun switchFragment(
        fragmentManager: FragmentManager,
        targetFragment: Fragment,
        @IdRes containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        DefaultLogger.debug(
            decrypt2(
                byteArrayOf(),
                231
            ),
            decrypt2(byteArrayOf(), 125) + targetFragment + decrypt2(
                byteArrayOf(),
                99
            ) + containerId
        )

        // 开启Fragment事务
        val transaction = fragmentManager.beginTransaction()

        // 应用自定义动画（需在显示/替换操作之前设置才会生效）
        if (enterAnim != 0 && exitAnim != 0) {
            // Both ids must be nonzero: an enter animation with exitAnim 0 applies no animation at
            // all.
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        // 如果目标Fragment已添加到管理器，直接显示
        if (targetFragment.isAdded) {
            // Show only makes the target visible; other fragments in the same container are not
            // hidden by this call.
            transaction.show(targetFragment)
        } else {
            // 否则根据标签执行替换
            if (tag.isEmpty()) {
                // An empty tag means the fragment is added without one, so it cannot later be
                // found by tag.
                transaction.replace(containerId, targetFragment)
            } else {
                transaction.replace(containerId, targetFragment, tag)
            }
        }

        // 提交事务（允许状态丢失）
        transaction.commitAllowingStateLoss()
    }

    /**
     * 安全移除Fragment
     * @param fragmentManager Fragment管理器
     * @param fragmentToRemove 待移除的Fragment
     */
    fun removeFragment(
        fragmentManager: FragmentManager,
        fragmentToRemove: Fragment
    ) {

        DefaultLogger.debug(
            StringDecoder.decode(byteArrayOf(), 156),
            StringDecoder.decode(byteArrayOf(), 240) + fragmentToRemove
        )
        // 仅当Fragment已添加时才执行移除
        val transaction = fragmentManager.beginTransaction()
        // When the fragment is not added, the transaction begun above is never committed and
        // nothing changes.
        if (fragmentToRemove.isAdded) {
            transaction.remove(fragmentToRemove)
            // Committing allowing state loss lets this run after the host has saved its state, but
            // the change may then be lost when that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }
}
