/*
 * Singleton Logger2 whose settable tag is kept in a private field and applies to every later log
 * call.
 */
package app.logging.defaults

import app.logging.core2.Logger2
import app.util.crypto.decrypt2

object DefaultLogger : Logger2() {
    private var defaultTag: String = decrypt2(byteArrayOf(), 162)
    override var tag: String
        get() = defaultTag
        set(value) {
            defaultTag = value
        }
}
