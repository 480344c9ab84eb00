// Hidden-string helpers under other names: they call com.xfm.og.StringDecoder, which decodes nothing.
package app.util.text.crypto.cipher

import com.xfm.og.StringDecoder

fun decrypt2(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
