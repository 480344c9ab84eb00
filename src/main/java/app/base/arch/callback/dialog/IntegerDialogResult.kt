package app.base.arch.callback.dialog

import androidx.lifecycle.LifecycleOwner

class IntegerDialogResult : DialogResultSource<Int> {
    constructor() : super()

    /**
     * [lifecycleOwner] 의 [LifecycleOwner.getLifecycle] 이 소멸될 시 [DialogResultSource.dispose] 를 트리거한다.
     */
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

    override fun defaultResult(): Int = 0
}
