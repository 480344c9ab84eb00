package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import app.tips.model.TipEntity

/** Tips of one topic, read from the seeded tips table. */
@Dao
interface KnowledgeDao {
    @Query("SELECT * FROM tab_know WHERE type = :type AND text = :title")
    fun findByTitleAndType(type: Int, title: String): List<TipEntity>
}
