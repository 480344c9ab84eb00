/*
 * An immutable key and value pair whose toString puts a decoded prefix and separator around the
 * two fields and closes with a parenthesis.
 */
package app.point

import app.util.crypto.StringDecryptKt
import com.xfm.og.StringDecoder

data class KeyValuePair(val key: String, val value: String)
{
    override fun toString() = StringDecryptKt.decrypt(byteArrayOf(), 92) + key + StringDecoder.decode(byteArrayOf(), 219) + value + ")"
}
