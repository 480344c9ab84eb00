package app.base.core.keys.counter

/** Keys of the show counters kept in the key-value store. */
object CounterKeys {
    @JvmStatic
    fun secondaryCountKey(): String = "count:secondary"

    @JvmStatic
    fun placementCountKey(): String = "count:placement"

    @JvmStatic
    fun styleCountKey(): String = "count:style"
}
