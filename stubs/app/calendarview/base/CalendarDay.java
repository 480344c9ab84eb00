// Stand-in for the calendar library's cell state (not served): what the month view hands its painter for one day.
package app.calendarview.base;

public class CalendarDay {
    /** The scheme mark ("" when none) and its colour. */
    public String text = "";
    public int markColor;
    public String title = "";
    public int dayOfMonth;
    /** The day lies in the month shown. */
    public boolean hasMark;
    /** The day is today. */
    public boolean isSelected;
    /** The day is a Saturday or Sunday. */
    public boolean isHighlighted;
    public String note;
    public String tag;
    public String subtitle;
    /** The lunar day as text. */
    public String lunar = "";
}
