/*
 * Room entity for the table "day", holding a date, content and note as nullable strings. equals
 * and hashCode compare all three fields, and toString joins decoded text with their values.
 */
package app.almanac.db

import androidx.room.Entity
import com.xfm.og.StringDecoder
import app.util.crypto.TextDecoder

/**
 * 记录表
 *
 */
@Entity(tableName = "day")
class DayRecord(var date: String?, var content: String?, var note: String?) {
    /**
     * Gives a no-argument way to build a record, with every field starting as an empty string
     * rather than null.
     */
    constructor() : this("","","")

    /**
     * Kotlin's != on nullable strings handles null on either side, so two records whose date is
     * null on both sides still count as equal on that field.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DayRecord) return false

        if (date != o.date) return false
        if (content != o.content) return false
        return note == o.note
    }

    /**
     * Uses the same field order as equals with a multiplier of 31 and 0 for null, which keeps
     * hashes consistent with equality.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 85) + date +
                TextDecoder.decode(byteArrayOf(), 237) + content +
                TextDecoder.decode(byteArrayOf(), 177) + note +
                ")"
    }

    companion object {
        init {
            // 类加载时触发一次字符串解码，结果不使用
            StringDecoder.decode(byteArrayOf(), 170)
        }
    }

    // 空实现，传入的值被忽略
    fun setTimestamp(value: Long) {}

}
