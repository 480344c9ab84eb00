/*
 * Keeps a per-key count that is valid only for the current day, stored in preferences as the
 * formatted date joined to the count. Reads discard any value written on another day, so each
 * count restarts from zero at the next date change.
 */
package app.stats.daily

import app.ad.widget.storage.PreferenceHelper
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Per-day counters stored in preferences as "<date>_<count>".
 */
object DailyCounter {

    val LABEL = StringDecoder.decode(byteArrayOf(), 113)

    const val LIMIT = 10

    private fun formatToday(): String = SimpleDateFormat(decrypt2(byteArrayOf(), 213), Locale.getDefault()).format(Date())

    private fun prefixKey(key: String): String {
        return StringDecoder.decode(byteArrayOf(), 250) + key
    }

    fun readCount(key: String): Int {
        val raw = PreferenceHelper.getString(prefixKey(key), "")
        if (raw.isEmpty()) return 0
        // The value must split into exactly two parts on the decoded separator; any other shape
        // reads as zero.
        val parts = raw.split(StringDecoder.decode(byteArrayOf(), 130))
        if (parts.size != 2) return 0
        // A stored count only applies to the current day
        if (formatToday() != parts[0]) return 0
        // A non-numeric count also falls back to zero rather than failing.
        return parts[1].toIntOrNull() ?: 0
    }

    fun isAllowed(key: String): Boolean = isBelowLimit(readCount(key))

    fun saveCount(key: String, count: Int): Boolean {
        val value = "${formatToday()}_$count"
        PreferenceHelper.putString(prefixKey(key), value)
        return true
    }

    fun isBelowLimit(count: Int): Boolean {
        // Worked example: a count of 9 passes and 10 does not, so at most LIMIT increments succeed
        // per day.
        return count < LIMIT
    }
}
