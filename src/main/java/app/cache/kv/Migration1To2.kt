/*
 * Room migration from version 1 to 2 that executes one SQL statement returned by
 * StringDecoder.decode.
 */
package app.cache.kv

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.xfm.og.StringDecoder

/**
 * 数据库版本 1→2 迁移
 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 144))
    }
}
