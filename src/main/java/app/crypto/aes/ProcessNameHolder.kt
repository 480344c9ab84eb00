package app.crypto.aes

import app.logging.core2.Logger2
import app.util.crypto.decrypt2

object ProcessNameHolder: Logger2() {
    private var processName = decrypt2(byteArrayOf(), 158)

    override fun setTag(inst: String) {
        processName = inst
    }

    override fun getTag(): String = processName
}
