/*
 * Singleton Logger2 whose tag reads and writes one shared name string, initialised from a decrypt2
 * result.
 */
package app.crypto.aes

import app.logging.core2.Logger2
import app.util.crypto.decrypt2

object ProcessNameHolder: Logger2() {
    private var processName = decrypt2(byteArrayOf(), 158)

    override var tag: String
        get() = processName
        set(inst) {
            processName = inst
        }
}
