/*
 * Runs a callback when a Lifecycle reaches onResume; here that callback fires a delayed SdkManager
 * event. bindOnResume wraps the listener and passes an action to addResumeObserver.
 * addResumeObserver first detaches this binder's previous observer, then stores the new one in the
 * observer field so that removeObserver can detach it later. The handled flag is checked before
 * each run of the action.
 */
package app.binding.action

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleBinder {

    private var observer: LifecycleObserver? = null // 观察者

    private var handled = false                     // 是否处理

    fun bindOnResume(
        lifecycle: Lifecycle,       // 存储生命周期对象
        point: String,
        placementId: String,
        aty: ActivityProvider?,     // 存在上下文的对象
        delay: Int,                 // 延时
        listener: ActionCallback
    ) {
        // The wrapper forwards only onSuccess to the caller's listener, and it is the object
        // SdkManager receives.
        val ml = object : ActionCallback {
            override fun onSuccess() {
                listener.onSuccess()
            }
        }
        // 添加回调
        addResumeObserver(lifecycle) {
            SdkManager.sendEventDelayed(point, placementId, aty, delay, ml)
        }
    }

    // 在 onResume 时执行回调
    fun addResumeObserver(lifecycle: Lifecycle, action: () -> Unit) {
        // 移除旧的观察者
        removeObserver(lifecycle)
        // 默认实现生命周期
        val observer = object : DefaultLifecycleObserver {

            // resume生命周期
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // While handled is false, the action runs on every resume, not just the first.
                if (handled) return
                // 回调
                action()
            }
        }

        this.observer = observer

        // 添加观察者
        lifecycle.addObserver(observer)
    }

    // 移除观察者
    fun removeObserver(lifecycle: Lifecycle) {
        // Only the observer stored by this binder instance can be removed; if none is stored,
        // nothing happens.
        val observer = this.observer
        if (observer != null) {
            // 移除观察者
            lifecycle.removeObserver(observer)
        }
    }
}
