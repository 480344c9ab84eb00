/*
 * Mutable holder of four text fields, each starting as an empty string.
 */
package app.ad.widget.loader.type

import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

class ItemTexts {
    var title: String = ""
    var subtitle: String = ""
    var footer: String = ""
    var hint: String = ""
    
    /**
     * Joins the four fields in a fixed order, each preceded by a decoded separator.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 105)}$title${decrypt2(byteArrayOf(), 106)}$subtitle${StringDecoder.decode(byteArrayOf(), 159)}$footer${decrypt2(byteArrayOf(), 42)}$hint${StringDecoder.decode(byteArrayOf(), 144)}"
    }
}
