package app.zenretra.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

@Entity(tableName = "zenretra")
class KvItem {
    @PrimaryKey
    @ColumnInfo(name = "keys")
    lateinit var keys: String

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text1: String? = ""

    @ColumnInfo(name = "int1", defaultValue = "0")
    var int1 = 0

    @ColumnInfo(name = "int2", defaultValue = "0")
    var int2: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updateAt: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KvItem) return false

        if (keys != other.keys) return false
        if (text1 != other.text1) return false
        if (int1 != other.int1) return false
        if (int2 != other.int2) return false
        if (createdAt != other.createdAt) return false
        if (updateAt != other.updateAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = keys.hashCode()
        result = 31 * result + (text1?.hashCode() ?: 0)
        result = 31 * result + int1.hashCode()
        result = 31 * result + int2.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updateAt.hashCode()
        return result
    }

    override fun toString(): String {
        return decrypt2(byteArrayOf(), 103) + keys +
                decrypt2(byteArrayOf(), 194) + text1 +
                StringDecoder.decode(byteArrayOf(), 9) + int1 +
                decrypt2(byteArrayOf(), 133) + int2 +
                StringDecoder.decode(byteArrayOf(), 43) + createdAt +
                decrypt2(byteArrayOf(), 116) + updateAt +
                ")"
    }


}
