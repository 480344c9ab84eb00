/*
 * Finds the Activity behind a ViewGroup's context by checking the context itself and then one
 * level of ContextWrapper base context; deeper wrapping yields null.
 */
package app.binding.action

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

class ViewGroupActivityProvider(val viewGroup: ViewGroup) : ActivityProvider {

    // 取得上下文
    override fun getActivity(): Activity?
        {
            val activity = viewGroup.context
            return findActivity(activity)
        }

    // 查找
    fun findActivity(context: Context): Activity? {
        // 本身就是 Activity
        if (context is Activity) {
            return context
        }
        // 包装的上下文
        if (context is ContextWrapper) {
            // For example, an Activity inside a single ContextThemeWrapper is found here, but one
            // wrapped twice is not.
            val activity = context.baseContext
            // 基础上下文是 Activity
            if (activity is Activity) {
                return activity
            }
        }
        return null
    }
}
