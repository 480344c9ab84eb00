package app.network.api.model

/** A server answer as the app caches it: a code (0 is success), a message and the data. */
data class CacheEnvelope<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null,
    val time: Long = System.currentTimeMillis(),
) {
    fun data(): T? = data

    fun isSuccess(): Boolean = code == 0 && data != null

    companion object {
        @JvmStatic
        fun <T> success(data: T): CacheEnvelope<T> = CacheEnvelope(0, "", data)

        @JvmStatic
        fun <T> of(data: T): CacheEnvelope<T> = success(data)

        @JvmStatic
        fun <T> error(code: Int = -1, message: String = ""): CacheEnvelope<T> = CacheEnvelope(code, message, null)
    }
}
