package coroutine.flow.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @param data is the LiveData
 * @param owner is observing data
 * @param predicate is checked for each value broadcast by data
 *
 * Observes data until predicate returns true, then removes all observers of owner.
 */
fun<T: Any?> observeWhile(data: LiveData<T>, owner: LifecycleOwner, predicate: (T) -> Boolean) {
    data.observe(owner) {
        removeObserversWhen(predicate, data, owner, it)
    }
}

/**
 * Utility method for matching predicate with T when it's broadcast from data.
 */
private fun<T: Any?> removeObserversWhen(predicate: (T) -> Boolean, data: LiveData<T>, owner: LifecycleOwner, it: T) {
    if (predicate(it)) {
        data.removeObservers(owner)
    }
}

/**
 * Disposes this disposable if it is non-null and not yet disposed.
 */
fun Disposable?.disposeIfActive() {
    if (this?.isDisposed == false) {
        dispose()
    }
}

/**
 * @param data is the LiveData
 * @param predicate is checked for each value broadcast by data
 *
 * Overrides Observer#onChanged() to observe data until predicate returns true, then removes the observer.
 */
fun <T> observeForeverUntil(data: LiveData<T>, predicate: (T) -> Boolean) {
    data.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            if (predicate(t)) {
                data.removeObserver(this)
            }
        }
    })
}
