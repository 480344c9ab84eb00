/*
 * Carries a route's path, group, title and an untyped payload.
 */
package app.route.params

import app.util.text.crypto.cipher.StringCipher
import com.xfm.og.StringDecoder

data class NavParams(
    var path: String = "",
    var group: String = "",
    var title: String = "",
) {
    /**
     * Because it is declared in the body, data-class equality, hashing and copy ignore it.
     */
    var payload: Any? = null

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 144) + path +
            StringDecoder.decode(byteArrayOf(), 206) + group +
            StringCipher.decode(byteArrayOf(), 232) + title + ")"
    }
}
