/*
 * Gives suspend access to history records stored in a Room WorkDatabase, running each DAO call on
 * the IO dispatcher. The database is built lazily on first use from the application held by
 * AppHolder.
 */
package storage.history

import androidx.room.Room
import app.startup.init.AppHolder
import app.util.crypto.text.codec.decrypt2
import com.app.db.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HistoryRepository {
    /**
     * Multi-instance invalidation keeps other open instances of this database in step; destructive
     * fallback drops stored records when a migration path is missing.
     */
    private val database: WorkDatabase by lazy {
        val app = AppHolder.getApplication()
        val bs = byteArrayOf()
        val builder = Room.databaseBuilder(
            app,
            WorkDatabase::class.java,
            decrypt2(
                bs,
                76
            )
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
        builder.build()
    }

    suspend fun insert(entry: HistoryEntry): Unit = withContext(Dispatchers.IO) {
        database.workDao().insert(entry)
    }

    suspend fun queryPage(pageIndex: Int, pageSize: Int): List<HistoryEntry> = withContext(Dispatchers.IO) {
        // For page 2 with size 20 the offset is 40; pageSize reaches the DAO only through this
        // offset.
        val offset = pageIndex * pageSize
        database.workDao().queryFromOffset(offset)
    }

    suspend fun getLatest(): HistoryEntry? = withContext(Dispatchers.IO) {
        database.workDao().queryLatest()
    }
}
