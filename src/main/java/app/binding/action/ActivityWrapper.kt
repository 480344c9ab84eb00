package app.binding.action

import android.app.Activity

class ActivityWrapper(
    override val activity: Activity // 存储上下文
) : ActivityProvider
