// Stand-in for the haibin CalendarView library (not served): a month calendar with lunar dates, scheme marks, a date range and selection callbacks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendarview.base.CellRenderer;
import app.calendarview.model.CalendarDay;

public class CalendarView extends FrameLayout {

    /** Selection callbacks: a date was selected (by a tap or by code), or a date out of the range was asked for. */
    public interface oOooo {
        void oooO000(CalendarDay calendar, boolean isClick);

        void oO00O0O0(CalendarDay calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] TENS = {"初", "十", "廿"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int shownYear = today.get(java.util.Calendar.YEAR);
    private int shownMonth = today.get(java.util.Calendar.MONTH) + 1;
    private int selectedKey = key(shownYear, shownMonth, today.get(java.util.Calendar.DAY_OF_MONTH));
    private int minKey = key(1900, 1, 1);
    private int maxKey = key(2099, 12, 31);
    private Map<String, CalendarDay> schemes = new HashMap<>();
    private final List<CalendarDay> days = new ArrayList<>();
    private CellRenderer monthView;
    private oOooo selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The painter of the month: a CellRenderer with a (Context) constructor. */
    public void setMonthView(Class<?> monthViewClass) {
        try {
            monthView = (CellRenderer) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No month view: " + monthViewClass, e);
        }
        monthView.setOnCellClickListener(index -> select(days.get(index), true));
        removeAllViews();
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    /** Sets the range of dates that can be selected. */
    public void o0O0oO0O(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
    }

    /** Shows the month of the date and selects it. */
    public void oOooo(int year, int month, int day) {
        select(createDay(year, month, day), false);
    }

    /** The scheme marks, keyed by CalendarDay.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, CalendarDay> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<>();
        refresh();
    }

    public void setOnCalendarSelectListener(oOooo listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    private void select(CalendarDay day, boolean isClick) {
        int dayKey = key(day.year, day.month, day.day);
        if (dayKey < minKey || dayKey > maxKey) {
            if (selectListener != null) {
                selectListener.oO00O0O0(day);
            }
            return;
        }
        selectedKey = dayKey;
        boolean monthChanged = day.year != shownYear || day.month != shownMonth;
        shownYear = day.year;
        shownMonth = day.month;
        refresh();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (selectListener != null) {
            selectListener.oooO000(day, isClick);
        }
    }

    /** Lays out the weeks of the shown month (from the Sunday on or before the 1st) and hands them to the month view. */
    private void refresh() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        int weeks = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1 + calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 1 - calendar.get(java.util.Calendar.DAY_OF_WEEK));
        days.clear();
        List<app.calendarview.base.CalendarDay> cells = new ArrayList<>();
        int selectedIndex = -1;
        int todayKey = key(getCurYear(), getCurMonth(), getCurDay());
        for (int i = 0; i < weeks * 7; i++) {
            CalendarDay day = createDay(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH));
            int dayKey = key(day.year, day.month, day.day);
            if (dayKey == selectedKey) {
                selectedIndex = i;
            }
            app.calendarview.base.CalendarDay cell = new app.calendarview.base.CalendarDay();
            cell.text = day.scheme != null ? day.scheme : "";
            cell.markColor = day.schemeColor;
            cell.title = day.festival;
            cell.note = day.festival;
            cell.dayOfMonth = day.day;
            cell.hasMark = day.month == shownMonth;
            cell.isSelected = dayKey == todayKey;
            cell.isHighlighted = day.weekDay == 0 || day.weekDay == 6;
            cell.lunar = day.lunarText;
            days.add(day);
            cells.add(cell);
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (monthView != null) {
            monthView.setCells(cells, selectedIndex);
        }
    }

    /** The day with its weekday, its scheme mark (if any) and its lunar date. */
    private CalendarDay createDay(int year, int month, int dayOfMonth) {
        CalendarDay day = new CalendarDay();
        day.year = year;
        day.month = month;
        day.day = dayOfMonth;
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, dayOfMonth, 12, 0);
        day.weekDay = solar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        CalendarDay scheme = schemes.get(day.toString());
        if (scheme != null) {
            day.scheme = scheme.scheme != null ? scheme.scheme : "";
            day.schemeColor = scheme.schemeColor;
        }
        android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar();
        chinese.setTimeInMillis(solar.getTimeInMillis());
        CalendarDay lunar = new CalendarDay();
        lunar.year = chinese.get(android.icu.util.Calendar.EXTENDED_YEAR) - 2637;
        lunar.month = chinese.get(android.icu.util.Calendar.MONTH) + 1;
        lunar.day = chinese.get(android.icu.util.Calendar.DAY_OF_MONTH);
        lunar.weekDay = day.weekDay;
        day.lunar = lunar;
        if (lunar.day == 1) {
            boolean leap = chinese.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            day.lunarText = (leap ? "闰" : "") + LUNAR_MONTHS[lunar.month - 1] + "月";
        } else if (lunar.day % 10 == 0) {
            day.lunarText = new String[]{"初十", "二十", "三十"}[lunar.day / 10 - 1];
        } else {
            day.lunarText = TENS[(lunar.day - 1) / 10] + DIGITS[(lunar.day - 1) % 10];
        }
        return day;
    }
}
