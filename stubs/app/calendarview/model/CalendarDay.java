// Stand-in for the calendar library's day (not served): a solar date with its scheme mark and its lunar date.
package app.calendarview.model;

public class CalendarDay {
    public int year;
    public int month;
    public int day;
    /** 0 = Sunday .. 6 = Saturday. */
    public int weekDay;
    public String scheme = "";
    public int schemeColor;
    /** The lunar date (year, month, day), or null. */
    public CalendarDay lunar;
    public String lunarText = "";
    public String festival = "";

    /** The date as yyyyMMdd: the key of the scheme map. */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
