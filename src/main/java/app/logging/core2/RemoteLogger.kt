package app.logging.core2

import app.crypto.aes.ProcessUtils
import app.util.crypto.StringCipher
import app.util.lazy.LazyValue
import com.xfm.og.StringDecoder

/**
 * Logger that delegates to a lazily created sink
 * Adds process name prefix to distinguish logs from different processes
 */
class RemoteLogger : LazyValue<LogListener>(), LogListener {

    /**
     * Create the delegate instance
     */
    override fun create(): LogListener {
        return RemoteLoggerEndpoint()
    }

    var isEnabled: Boolean = false

    /** Hands every line on to [listener] as well (the file logger) */
    fun setListener(listener: LogListener) {
        (getOrInit() as RemoteLoggerEndpoint).listener = listener
    }

    var prefix: String = StringCipher.decrypt2(byteArrayOf(), 253)
        set(value) {
            // Get current process name and extract suffix
            val processUtils = ProcessUtils
            val processSuffix = processUtils.extractProcessSuffix(processUtils.getCurrentProcessName())

            // If suffix exists, append it to prefix
            field = if (!processSuffix.isNullOrEmpty()) {
                value + StringCipher.decrypt2(byteArrayOf(), 129) + processSuffix
            } else {
                value
            }
        }

    /**
     * Add prefix to the given text
     * @param message Original text
     * @return Text with prefix added
     */
    private fun withPrefix(message: String): String {
        return prefix + StringDecoder.decode(byteArrayOf(), 107) + message
    }

    /**
     * Log message with the prefixed category
     * @param logType Log type
     * @param category Log category
     * @param message Log message
     * @param throwable Exception info, can be null
     */
    override fun log(logType: Int, category: String, message: String, throwable: Throwable?) {
        getOrInit()?.log(logType, withPrefix(category), message, throwable)
    }

    /**
     * Create independent logger scope
     * @param category Initial tag of the scope
     * @return Logger scope holding the tag
     */
    fun createScope(category: String): Logger2 {
        return RemoteLoggerScope(category)
    }

    /**
     * Independent logger scope class with a changeable tag
     */
    class RemoteLoggerScope(category: String) : Logger2() {
        private var category: String

        init {
            this.category = category
        }

        /**
         * Replace the tag
         * @param tag New tag
         */
        override var tag: String
            get() = category
            set(tag) {
                this.category = tag
            }

    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 16)

        /**
         * Singleton instance - thread safe lazy initialization
         */
        @JvmStatic
        val instance by lazy { RemoteLogger() }
    }
}
