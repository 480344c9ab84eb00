/*
 * A mutable record of four integer codes, three texts and a timestamp. Two instances are equal
 * only when all eight fields match, and hashCode is built from the same fields. toString joins
 * each value with a label that is decoded when the method is called.
 */
package app.ui.record.data.remote.model

import app.util.crypto.string.codec.TextDecoder
import com.xfm.og.StringDecoder

/**
 * Every field is a var with a zero or empty default, so a bare RecordInfo() is valid and equal to
 * any other bare one.
 */
class RecordInfo(
    var typeCode: Int = 0, var stateCode: Int = 0, var level: Int = 0, var flags: Int = 0, var title: String = "", var subtitle: String = "", var summary: String = "", var timestamp: Long = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordInfo) return false

        if (typeCode != other.typeCode) return false
        if (stateCode != other.stateCode) return false
        if (level != other.level) return false
        if (flags != other.flags) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (summary != other.summary) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, so equal records hash alike. Changing any field
     * afterwards changes the hash.
     */
    override fun hashCode(): Int {
        var result = typeCode.hashCode()
        result = 31 * result + stateCode.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + flags.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * Each call decodes all eight labels again. Each label is placed before its field's value, and
     * the text ends with a closing parenthesis.
     */
    override fun toString(): String {
        // Field labels are stored encoded
        return StringDecoder.decode(byteArrayOf(), 12) + typeCode +
            StringDecoder.decode(byteArrayOf(), 209) + stateCode +
            TextDecoder.decode(byteArrayOf(), 89) + level +
            TextDecoder.decode(byteArrayOf(), 205) + flags +
            TextDecoder.decode(byteArrayOf(), 1) + title +
            StringDecoder.decode(byteArrayOf(), 65) + subtitle +
            StringDecoder.decode(byteArrayOf(), 205) + summary +
            StringDecoder.decode(byteArrayOf(), 122) + timestamp +
            ")"
    }
}
