/*
 * Caches a value built by the subclass's create(), which getOrInit calls under a lock while the
 * field is null.
 */
package app.util.lazy

import com.xfm.og.StringDecoder

abstract class LazyValue<T> {

    companion object {
        @JvmField
        val LABEL: String = StringDecoder.decode(byteArrayOf(), 112)
    }

    private val lock = Any()
    @Volatile
    private var value: T? = null

    fun getValue(): T? {
        return value
    }

    fun setValue(value: T?) {
        this.value = value
    }

    abstract fun create(): T

    fun assignValue(value: T?) {
        this.value = value
    }

    fun getOrInit(): T {
        var v = value
        // The volatile field is read without locking first. Re-reading it inside synchronized
        // stops two threads from both calling create.
        if (v != null) return v
        synchronized(lock) {
            v = value ?: create()
            value = v
        }
        return v as T
    }
}
