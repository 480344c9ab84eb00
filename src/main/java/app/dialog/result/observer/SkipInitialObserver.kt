/*
 * Wraps a LiveData Observer and forwards every change except the first one it receives.
 */
package app.dialog.result.observer

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @描述: 跳过第一次通知的观察者
 */
class SkipInitialObserver<T>(private val observer: Observer<T>) : Observer<T> {

    private val notifyFirstTime = AtomicBoolean(true)

    override fun onChanged(t: T) {
        // getAndSet clears the flag on the first call, so only that first call is skipped.
        if (!notifyFirstTime.getAndSet(false)) {
            observer.onChanged(t)
        }
    }
}
