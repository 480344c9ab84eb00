/*
 * Implements EventDelegate by writing each call as one info entry through UserAgentStore.info
 * instead of acting on it. Each method builds a tag and a message from StringCipher or
 * StringDecoder results, then appends the call's argument to the message. Nothing is stored, so
 * level, filter and sampling calls only leave a log entry and change no later behaviour.
 */
package app.logging.config

import app.useragent.UserAgentStore
import app.util.crypto.StringCipher
import com.xfm.og.StringDecoder

/**
 * Default implementation
 * Only logs each call
 */
class DefaultLogger : EventDelegate {
    override fun logEvent(eventType: String, params: Map<String, String>) {
        // The params map is joined through its toString, so all its entries follow the event type
        // in one message.
        UserAgentStore.info(StringCipher.decrypt2(byteArrayOf(), 206), StringCipher.decrypt2(byteArrayOf(), 244) + eventType + StringDecoder.decode(byteArrayOf(), 205) + params)
    }

    override fun setLevel(level: Int) {
        UserAgentStore.info(StringCipher.decrypt2(byteArrayOf(), 174), StringDecoder.decode(byteArrayOf(), 71) + level)
    }

    override fun setFilter(type: Int) {
        UserAgentStore.info(StringCipher.decrypt2(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 150) + type)
    }

    override fun setSampling(rate: Int) {
        UserAgentStore.info(StringDecoder.decode(byteArrayOf(), 164), StringCipher.decrypt2(byteArrayOf(), 215) + rate)
    }

    override fun send(data: String) {
        UserAgentStore.info(StringDecoder.decode(byteArrayOf(), 162), StringCipher.decrypt2(byteArrayOf(), 108) + data)
    }

    companion object {
        @JvmField
        val TAG3: String = StringCipher.decrypt2(byteArrayOf(), 167)
    }
}
