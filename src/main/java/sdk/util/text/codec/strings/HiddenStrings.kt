// Hidden-string helpers under other names: they call com.xfm.og.StringDecoder, which decodes nothing.
package sdk.util.text.codec.strings

import com.xfm.og.StringDecoder

fun decryptString(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
