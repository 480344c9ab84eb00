package app.livedata

/** A callback that takes two values, such as an ad event and its message. */
fun interface AdCallback<in A, in B> {
    fun accept(first: A, second: B)
}
