/*
 * Declares a Room database of history entries behind one DAO. It builds no instance itself and
 * exposes its file name as a static Java field.
 */
package com.app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import storage.history.HistoryEntry
import storage.history.WorkLogDao
import com.xfm.og.StringDecoder

@Database(entities = [HistoryEntry::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao

    companion object {
        @JvmField
        val databaseName: String = StringDecoder.decode(byteArrayOf(), 17)
    }
}
