package app.useragent

import app.logging.core2.Logger2
import app.util.crypto.strings.codec.decrypt2

/**
 * Holds the Logger2 tag in a mutable field that starts from a decrypt2 value; setting tag replaces
 * it.
 */
object UserAgentStore : Logger2() {
    private var userAgent = decrypt2(byteArrayOf(), 187)

    override var tag: String
        get() = userAgent
        set(tag) {
            userAgent = tag
        }

}
