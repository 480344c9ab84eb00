/*
 * Immutable key of a string and two ints, compared by value across all three fields so it can
 * serve as a hash-map key; defaults are an empty string and -1.
 */
package app.model2

import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class ItemKey(
    val key: String = "",
    val major: Int = -1,
    val minor: Int = -1,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false
        return key == other.key &&
            major == other.major &&
            minor == other.minor
    }

    /**
     * For the default key: 0, then 31*0 + -1 = -1, then 31*-1 + -1 = -32.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + major.hashCode()
        result = 31 * result + minor.hashCode()
        return result
    }

    override fun toString() =
        "${decrypt2(byteArrayOf(), 89)}$key${StringDecoder.decode(byteArrayOf(), 239)}$major" +
            "${StringDecoder.decode(byteArrayOf(), 122)}$minor)"
}
