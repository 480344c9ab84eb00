package app.common.core.android.util.pkg

/** One value kept for a while: get() answers null once the value is older than [ttlMillis]. */
class AdConfig<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var setAt = 0L

    @Synchronized
    fun get(): T? = if (System.currentTimeMillis() - setAt <= ttlMillis) value else null

    @Synchronized
    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }
}
