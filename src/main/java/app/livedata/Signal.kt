package app.livedata

/** A value read when asked, such as whether an entry has finished. */
fun interface Signal<out T> {
    fun apply(): T
}
