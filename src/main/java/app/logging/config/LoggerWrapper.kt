/*
 * Forwards every EventDelegate call to a delegate obtained from LazyValue.getOrInit and built by
 * create, while instance gives one shared wrapper made on first access.
 */
package app.logging.config

import app.util.crypto.StringCipher
import app.util.lazy.LazyValue

/**
 * Logger wrapper
 * Lazily creates the concrete implementation and delegates every call to it
 */
class LoggerWrapper : LazyValue<EventDelegate>(), EventDelegate {
    /**
     * Returning a different EventDelegate here changes where every forwarded call goes.
     */
    override fun create(): EventDelegate {
        return DefaultLogger()
    }

    override fun logEvent(eventType: String, params: Map<String, String>) {
        // The safe call drops the event without error if getOrInit yields null.
        getOrInit()?.logEvent(eventType, params)
    }

    override fun setLevel(level: Int) {
        getOrInit()?.setLevel(level)
    }

    override fun setFilter(type: Int) {
        getOrInit()?.setFilter(type)
    }

    override fun setSampling(rate: Int) {
        getOrInit()?.setSampling(rate)
    }

    override fun send(data: String) {
        getOrInit()?.send(data)
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt2(byteArrayOf(), 196)

        @JvmStatic
        val instance: LoggerWrapper by lazy { LoggerWrapper() }
    }
}
