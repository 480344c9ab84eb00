/*
 * Converts year/month/day triples, taken with a 1-based month, into Calendar-based values.
 * toCalendar is the shared base for both the milliseconds result and the week-of-year result.
 * getWeekName turns the 0-based weekday produced by DateInfo.fromCalendar into a decoded name.
 */
package app.almanac.week

import com.xfm.og.StringDecoder
import app.util.crypto.TextDecoder
import java.util.Calendar

/**
 * 日期工具类
 *
 */
object DateUtils {

    /**
     * Expects 0–6 in DateInfo's numbering, where 0 is Sunday. Any other value, such as 7 or -1,
     * goes to the else branch instead of throwing.
     */
    fun getWeekName(weekDay: Int): String {
        return when (weekDay) {
            0 -> TextDecoder.decode(byteArrayOf(), 233)
            1 -> TextDecoder.decode(byteArrayOf(), 202)
            2 -> StringDecoder.decode(byteArrayOf(), 33)
            3 -> TextDecoder.decode(byteArrayOf(), 177)
            4 -> StringDecoder.decode(byteArrayOf(), 243)
            5 -> TextDecoder.decode(byteArrayOf(), 201)
            6 -> StringDecoder.decode(byteArrayOf(), 60)
            else -> TextDecoder.decode(byteArrayOf(), 185)
        }
    }

    /**
     * 将年月日转换成毫秒值
     * @param year 年份
     * @param month 月份
     * @param day 日期
     * @return 转换后的毫秒值
     */
    fun toMillis(year: Int, month: Int, day: Int): Long {
        // The hour, minute and second come from the moment of the call, because toCalendar keeps
        // them from Calendar.getInstance(). Two calls for the same date can therefore return
        // different millis.
        return toCalendar(year, month, day).timeInMillis
    }

    /**
     * Starts from the current instant in the default time zone and overwrites only year, month and
     * day, with the month shifted to 0-based so that 3 becomes index 2. Calendar is lenient by
     * default, so a day of 32 rolls over into the next month.
     */
    fun toCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar.getInstance()
            .apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
            }
    }

    /**
     * 根据日期计算日期在年中的周数
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 日期在某年的第几周
     */
    fun getWeekOfYear(year: Int, month: Int, day: Int): Int {
        // Week numbering follows the default locale's first day of the week and its minimal days
        // in the first week. Dates in early January or late December can therefore come out as
        // week 1 or as week 52/53 depending on locale.
        return toCalendar(year, month, day).get(Calendar.WEEK_OF_YEAR)
    }
}
