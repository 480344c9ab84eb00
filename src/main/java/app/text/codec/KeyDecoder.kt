package app.text.codec

import com.xfm.og.StringDecoder

/** Another name of the hidden-string helper: gives back the text it is handed. */
object KeyDecoder {
    @JvmStatic
    fun decode(text: String): String = StringDecoder.decode(text.toByteArray(), 0)
}
