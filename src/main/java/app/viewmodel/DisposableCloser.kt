/*
 * Closeable adapter whose close disposes the wrapped LifecycleDisposable.
 */
package app.viewmodel

import app.lifecycle.binding.LifecycleDisposable
import java.io.Closeable

class DisposableCloser(private val disposable: LifecycleDisposable) : Closeable {
    override fun close() {
        disposable.dispose()
    }
}
