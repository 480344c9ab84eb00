package app.settings.store

import app.logging.core2.Logger2
import com.xfm.og.StringDecoder

object StringStore: Logger2() {
    override var token = StringDecoder.decode(byteArrayOf(), 238)

}
