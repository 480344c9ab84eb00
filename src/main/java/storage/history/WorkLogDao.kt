package storage.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The saved history entries, newest first. */
@Dao
interface WorkLogDao {
    @Insert
    fun insert(entry: HistoryEntry)

    @Query("SELECT * FROM HistoryEntry ORDER BY recordId DESC LIMIT -1 OFFSET :offset")
    fun queryFromOffset(offset: Int): List<HistoryEntry>

    @Query("SELECT * FROM HistoryEntry ORDER BY recordId DESC LIMIT 1")
    fun queryLatest(): HistoryEntry?
}
