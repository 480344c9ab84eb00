package app.tips.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.crypto.decrypt2

@Entity(tableName = "tab_know")
data class TipEntity(val text: String,
                     val source: String,
                     val type: Int) {
    /**
     * Zero lets Room assign the id on insert; declared outside the constructor, it is left out of
     * equals and hashCode.
     */
    @PrimaryKey(autoGenerate = true) var tipId: Long = 0L

    companion object {
        init {
            decrypt2(byteArrayOf(), 71)
        }
    }

    class Meta
}
