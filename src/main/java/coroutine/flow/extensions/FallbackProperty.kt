/*
 * Supplies a delegated property whose value is computed on the first read, cached, and replaced by
 * any assignment.
 */
package coroutine.flow.extensions

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class FallbackProperty<T: Any>(
    private val primary: Callable<T>,
    private val fallback: Callable<T?>
) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = fallback.call()
        }
        // Primary runs only when fallback returned null, so fallback takes precedence.
        if (value == null) {
            value = primary.call()
        }
        return value!!

        }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
