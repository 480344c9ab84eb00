/*
 * Room table row and Gson model for one history record, holding a Room-generated id, a title and a
 * creation time.
 */
package storage.history

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@Entity
@SuppressLint("SimpleDateFormat")
class HistoryEntry {
    @PrimaryKey(autoGenerate = true) @SerializedName("wid") var recordId: Int = 0
    @ColumnInfo(name = "name") @SerializedName("name") var title: String = ""
    /**
     * Formatted to text when the object is constructed, so it records when the entry was created,
     * not when it was saved.
     */
    @ColumnInfo(name = "time") @SerializedName("time") var timestamp: String =
        SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 41)).format(
            Date()
        )
}
