package app.config

import app.util.crypto.StringCipher

/**
 * data class Response2<T>
 * ────────────────────────
 * Standardised response envelope containing a status code, optional detail message,
 * and an optional generic payload.
 *
 * @property code    Status code ([FACTORY.RESPONSE_CODE_SUCCESS] on success, [FACTORY.RESPONSE_CODE_UNKNOWN] for unknown errors).
 * @property message Detail string; may be null.
 * @property data    Generic payload carried in the response; null when no body is returned.
 */
data class Response2<T>(
    val code: Int,
    val message: String? = null,
    val data: T?         = null,
) {
    /**
     * Companion factory for constructing [Response2] instances.
     * Provides typed [success] and [error] factory methods.
     */
    companion object FACTORY {
        /* ═══ Response Constants ═══ */
        const val RESPONSE_CODE_SUCCESS  = 0
        const val RESPONSE_CODE_UNKNOWN  = -1

        /**
         * Creates a success [Response2] wrapping the supplied [data].
         * Code is [RESPONSE_CODE_SUCCESS] (0) and [message] is set to a fixed message.
         *
         * @param data The payload to embed in the response.
         * @return A [Response2] instance with success semantics.
         */
        fun <T> success(data: T) = Response2(RESPONSE_CODE_SUCCESS, StringCipher.decode(byteArrayOf(), 2), data)

        /**
         * Creates an error [Response2] with the given [code] and optional [message].
         * [code] defaults to [RESPONSE_CODE_UNKNOWN] (-1).
         * [message] defaults to null.
         *
         * @param code    The status code representing the error condition.
         * @param message An optional description of the error.
         * @return A [Response2] instance with error semantics and a null data field.
         */
        fun <T> error(
            code: Int    = RESPONSE_CODE_UNKNOWN,
            message: String? = null,
        ): Response2<T> = Response2(code, message)
    }
}
