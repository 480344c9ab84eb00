package app.livedata

/** A callback that takes one value (results of loads, queries and state changes). */
fun interface Callback2<in T> {
    fun accept(value: T)
}
