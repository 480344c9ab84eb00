/*
 * Adapts a fixed Activity to ActivityProvider, always returning the instance passed to the
 * constructor.
 */
package app.binding.action

import android.app.Activity

class ActivityWrapper(
    private val activity: Activity // 存储上下文
) : ActivityProvider {
    override fun getActivity(): Activity = activity
}
