package app.settings.store

import app.logging.core2.Logger2
import com.xfm.og.StringDecoder

object StringStore: Logger2() {
    override var tag = StringDecoder.decode(byteArrayOf(), 238)

    /** The ad code's logger under the names its callers use. */
    val AdLog: StringStore get() = this
    val instance: StringStore get() = this

}
