/*
 * Wraps an observer so that the first onChanged call is dropped and every later value is
 * forwarded.
 */
package app.livedata

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 跳过第一次变化的观察者。通过 Observer#onChanged 回调的数据，第一次被忽略，之后的变化才转发给被包装的观察者
 */
class OneShotObserver<T>(private val observer: Observer<T?>) : Observer<T?> {

    private val pending: AtomicBoolean = AtomicBoolean(true)

    override fun onChanged(t: T?) {
        // getAndSet returns true only on the first call and clears the flag atomically, so exactly
        // one delivery is skipped, even across threads.
        if (!pending.getAndSet(false)) {
            observer.onChanged(t)
        }
    }

}
