package app.logging.config

import androidx.collection.ArrayMap
import app.util.crypto.StringCipher

/**
 * Event header holder
 *
 * Lazily created singleton that keeps shared headers and a delegate.
 */
class LogConfig private constructor() {
    private var delegate: EventDelegate? = null

    private val headerMap: MutableMap<String, String> = ArrayMap()

    /**
     * Current delegate, null until one is set
     */
    fun getDelegate(): EventDelegate? {
        return delegate
    }

    fun setDelegate(delegate: EventDelegate) {
        this.delegate = delegate
    }

    val headers: Map<String, String>
        get() {
            return headerMap
        }

    /**
     * Add multiple headers
     * @param headersToAdd Map of headers to add
     * @return this for chaining calls
     */
    fun putAll(headersToAdd: Map<String, String>): LogConfig {
        headerMap.putAll(headersToAdd)
        return this
    }

    /**
     * Add single header
     * @param key Header key
     * @param value Header value
     * @return this for chaining calls
     */
    fun put(key: String, value: String): LogConfig {
        headerMap[key] = value
        return this
    }

    /**
     * Replace all headers
     * @param newHeaders New headers map
     * @return this for chaining calls
     */
    fun replaceAll(newHeaders: Map<String, String>): LogConfig {
        headerMap.clear()
        headerMap.putAll(newHeaders)
        return this
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt2(byteArrayOf(), 17)

        /**
         * Get singleton instance - thread safe lazy initialization
         */
        @JvmStatic
        val instance: LogConfig by lazy { LogConfig() }
    }
}
