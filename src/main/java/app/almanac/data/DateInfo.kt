/*
 * Represents a date as a year, a 1-based month, a day of month and a weekday number, built from a
 * Calendar by the companion factory. Being a data class gives it equality and hashing over the
 * four values, while toString is overridden to join decoded text with them.
 */
package app.almanac.data

import com.xfm.og.StringDecoder
import app.util.crypto.TextDecoder
import java.util.Calendar

/**
 * 存储日期
 *
 */
data class DateInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val weekDay: Int
) {

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 73) + year +
                TextDecoder.decode(byteArrayOf(), 75) + month +
                TextDecoder.decode(byteArrayOf(), 79) + day +
                TextDecoder.decode(byteArrayOf(), 161) + weekDay +
                ")"
    }

    companion object {
        /**
         * Converts Calendar's 0-based MONTH to 1–12 and DAY_OF_WEEK (Sunday 1 to Saturday 7) to
         * 0–6, so Sunday is 0 and a Wednesday gives 3. By default it reads the current moment.
         */
        fun fromCalendar(calendar: Calendar = Calendar.getInstance()): DateInfo {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
            return DateInfo(year, month, day, weekDay)
        }
    }
}
