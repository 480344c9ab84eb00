/*
 * Room entity for one key-value row keyed by a string, with optional text, an int, a long and
 * timestamps.
 */
package app.cache.kv

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 通用 Key-Value 存储表
 */
@Entity(tableName = "zenretra")
data class KvEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0
) {
    /**
     * Any nonzero intValue reads as true, and writing stores 1 or 0 in the same int1 column.
     */
    var flag: Boolean
        get() = intValue != 0
        set(value) {
            intValue = if (value) 1 else 0
        }
}
