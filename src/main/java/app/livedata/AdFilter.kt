package app.livedata

/** Decides on a value, such as whether an ad config entry may be shown. */
fun interface AdFilter<T, R> {
    fun apply(value: T): R
}
