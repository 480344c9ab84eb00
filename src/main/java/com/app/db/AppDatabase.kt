/*
 * Keeps one lazily built Room database of tip records behind a single DAO accessor. The first
 * getInstance call builds it, and later calls reuse the cached object.
 */
package com.app.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.startup.FragmentHelper
import app.db.dao.KnowledgeDao
import app.tips.model.TipEntity
import app.util.text.crypto.cipher.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import java.io.InputStream

@Database(entities = [TipEntity::class], version = 1, exportSchema = false)
internal abstract class AppDatabase : RoomDatabase() {

    abstract fun getTipDao(): KnowledgeDao

    companion object {
        private val DATABASE_NAME = StringDecoder.decode(byteArrayOf(), 221)
        private var instance: AppDatabase? = null
        /**
         * The builder runs only while nothing is cached, and it gets the application context so
         * the cached database outlives any caller's activity.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                // Room reads the seed stream only when no database file exists yet, and a version
                // change with no migration makes Room drop and rebuild the file.
                instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, decrypt2(byteArrayOf(), 159))
                    .allowMainThreadQueries().createFromInputStream { openSeedStream() }.fallbackToDestructiveMigration()
                    .build()
            }

            return instance!!
        }

        private fun openSeedStream(): InputStream {
            return FragmentHelper.getApplication().resources.openRawResource(R.raw.tip_seed)
        }
    }
}
