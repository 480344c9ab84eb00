/*
 * Turns epoch-millisecond timestamps into text: formatDate applies a caller-given pattern in the
 * default locale, and getWeekdayName indexes a list by weekday.
 */
package app.binding.mapper.quaternary

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDate(timestamp: Long, pattern: String): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(Date(timestamp))
    }

    fun getWeekdayName(timestamp: Long): String {
        val weekdays = listOf<String>()
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so this gives 0 to 6.
        val dayOfWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return weekdays[
            if (dayOfWeekIndex >= 0) dayOfWeekIndex
            else 0
        ]
    }
}
