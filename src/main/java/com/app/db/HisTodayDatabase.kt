/*
 * Holds one lazily created Room database of day records behind a single DAO accessor. The first
 * getInstance call builds it from a bundled raw resource, and every later call returns that same
 * object.
 */
package com.app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.almanac.db.DayRecord
import app.startup.FragmentHelper
import app.db.day.DayDao
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import java.io.InputStream

@Database(entities = [DayRecord::class], version = 1, exportSchema = false)
internal abstract class HisTodayDatabase : RoomDatabase() {

    abstract fun getHisTodayDao(): DayDao

    companion object {
        private val DATABASE_NAME = StringDecoder.decode(byteArrayOf(), 184)
        private var instance: HisTodayDatabase? = null

        /**
         * Main-thread queries are allowed, so callers may read this DAO from the UI thread.
         */
        fun getInstance(context: Context): HisTodayDatabase {
            if (instance == null) {
                // The raw seed is copied only when the database file is missing, and destructive
                // fallback recreates the file when the schema version changes without a migration.
                instance = Room.databaseBuilder(context.applicationContext, HisTodayDatabase::class.java, StringDecoder.decode(byteArrayOf(), 118))
                    .allowMainThreadQueries().createFromInputStream { openSeedStream() }.fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }

        /**
         * The resource is opened through the application from FragmentHelper, not through the
         * context given to getInstance.
         */
        private fun openSeedStream(): InputStream {
            return FragmentHelper.getApplication().resources.openRawResource(R.raw.his_today_seed)
        }
    }
}
