/*
 * Shows a month calendar inside a ConstraintLayout, keeps its title and a button that runs
 * goToToday in step with the date in StateHolder.pageState, and colors a fixed set of 2021 dates
 * with scheme text. Construction inflates the layout, wires the three buttons, installs the select
 * and month-change listeners and loads the marks, then reads pageState once to fill the title. A
 * selected day flows from the select listener into onDateSelected, which writes itemState and
 * pageState and then redraws the title through refreshSelection. The buttons route through onClick
 * to shiftMonth or goToToday, which pass a year, month and day to calendarView.oOooo.
 */
package com.selradex.chartui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.almanac.data.DateInfo
import app.ui.record.data.remote.model.RecordInfo
import app.almanac.week.DateUtils
import app.binding.state.StateHolder
import app.calendar.binding.layout.CalendarViewBinding
import app.calendar.cell.DateCellPainter
import app.calendarview.model.CalendarDay
import app.log.AppLog2
import app.util.crypto.text.codec.decrypt2
import app.util2.hideView
import app.util2.showView
import com.haibin.calendarview.CalendarView
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

/**
 * 日历视图 支持农历
 */
class CSCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Assigned only in initView; every other method reads it, so none of them may run before
     * initView, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CalendarViewBinding

    /**
     * The order matters: initView assigns mBinding, which refreshDate then reads.
     */
    init {
        initView()
        refreshDate()
    }

    /**
     * 刷新数据
     */
    fun refreshDate() {
        // With no page date yet, the title and calendar are left as inflated.
        val dateInfo = StateHolder.pageState.value
        if (dateInfo != null) {
            // For month 11 of 2024 the title becomes 202411; for months below 10 a decoded string
            // sits between year and month instead of the empty one.
            if (dateInfo.month<10) {
                mBinding.titleText.text = (dateInfo.year.toString() + StringDecoder.decode(byteArrayOf(), 56) +dateInfo.month + "")
            } else{
                mBinding.titleText.text = (dateInfo.year.toString() + "" +dateInfo.month + "")
            }
            // Pushes the stored page date into the calendar view, so the view follows pageState
            // rather than the reverse.
            mBinding.calendarView.oOooo(dateInfo.year, dateInfo.month, dateInfo.day)
        }
    }

    /**
     * 根据选中日期刷新标题和回到今天按钮
     */
    fun refreshSelection() {
        // Runs after onDateSelected has stored the new date, so it reads the selection just made.
        val dateInfo = StateHolder.pageState.value
        if (dateInfo != null) {
            val selectedYear = dateInfo.year
            val selectedMonth = dateInfo.month
            val selectedDay = dateInfo.day
            // Despite its name this holds the calendar's current year, compared below with the
            // selected year.
            val today = mBinding.calendarView.curYear
            val currentMonth = mBinding.calendarView.curMonth
            val currentDay = mBinding.calendarView.curDay

            // The imageThree button, which triggers goToToday, is hidden only when the selection
            // is exactly the calendar's current day and shown for any other date.
            if (selectedYear == today && selectedMonth == currentMonth && selectedDay == currentDay) {
                hideView(mBinding.imageThree)
            } else {
                showView(mBinding.imageThree)
            }
            
            if (dateInfo.month<10) {
                // Same title rule as refreshDate, but the string for months below 10 comes from
                // decrypt2 rather than StringDecoder.
                mBinding.titleText.text = (dateInfo.year.toString() + decrypt2(byteArrayOf(), 48) +dateInfo.month + "")
            } else{
                mBinding.titleText.text = (dateInfo.year.toString() + "" +dateInfo.month + "")
            }
        }
    }

    /**
     * 设置标记
     */
    fun buildSchemes() {
        // These two values are read but not used in the marks below.
        val today = mBinding.calendarView.curYear
        val currentMonth = mBinding.calendarView.curMonth
        // Keys come from CalendarDay.toString(), so two entries for the same date would replace
        // each other.
        val map: MutableMap<String, CalendarDay> = HashMap()
        // color marks the multi-day runs and colorhl the single days.
        val color = resources.getColor(R.color.nx4) /*Make sure this color is defined in colors.xml*/
        val colorhl = resources.getColor(R.color.jfr)  /*Make sure this color is defined in colors.xml*/

        // The range holds one year, so the body runs once, for 2021.
        for (startYear in 2021..2021) {
            for (day in 1..3) {
                // This instance only supplies the map key; the stored value is a second instance
                // for the same date carrying a different decoded scheme text.
                val newDay = createCalendarDay(startYear, 1, day, color,decrypt2(byteArrayOf(), 76))
                map[newDay.toString()] = createCalendarDay(startYear, 1, day, color,decrypt2(byteArrayOf(), 181))
            }

            val newCalendarDayList: CalendarDay = createCalendarDay(startYear, 2, 7, colorhl,decrypt2(byteArrayOf(), 68))
            map[newCalendarDayList.toString()] = createCalendarDay(startYear, 2, 7, colorhl,StringDecoder.decode(byteArrayOf(), 224))
            val newCalendarDayList1: CalendarDay = createCalendarDay(startYear, 2, 20, colorhl,StringDecoder.decode(byteArrayOf(), 239))
            map[newCalendarDayList1.toString()] = createCalendarDay(startYear, 2, 20, colorhl,decrypt2(byteArrayOf(),216))

            // Each loop marks every day of its inclusive range; this one covers 11 through 17
            // February, seven entries.
            for (day in 11..17) {
                val newDay: CalendarDay = createCalendarDay(startYear, 2, day, color,decrypt2(byteArrayOf(), 127))
                map[newDay.toString()] = createCalendarDay(startYear, 2, day, color,StringDecoder.decode(byteArrayOf(),42))
            }

            for (day in 3..5) {
                val newDay: CalendarDay = createCalendarDay(startYear, 4, day, color,decrypt2(byteArrayOf(), 35))
                map[newDay.toString()] = createCalendarDay(startYear, 4, day, color,StringDecoder.decode(byteArrayOf(),75))
            }

            val newCalendarDayList2: CalendarDay = createCalendarDay(startYear, 4, 25, colorhl,decrypt2(byteArrayOf(), 167))
            map[newCalendarDayList2.toString()] = createCalendarDay(startYear, 4, 25, colorhl,StringDecoder.decode(byteArrayOf(), 169))


            val newCalendarDayList3: CalendarDay = createCalendarDay(startYear, 5, 8, colorhl,decrypt2(byteArrayOf(), 117))
            map[newCalendarDayList3.toString()] = createCalendarDay(startYear, 5, 8, colorhl,decrypt2(byteArrayOf(),79))

            for (day in 1..5) {
                val newDay: CalendarDay = createCalendarDay(startYear, 5, day, color,StringDecoder.decode(byteArrayOf(), 161))
                map[newDay.toString()] = createCalendarDay(startYear, 5, day, color,StringDecoder.decode(byteArrayOf(),249))
            }

            for (day in 12..14) {
                val newDay: CalendarDay = createCalendarDay(startYear, 6, day, color,decrypt2(byteArrayOf(), 204))
                map[newDay.toString()] = createCalendarDay(startYear, 6, day, color,decrypt2(byteArrayOf(),74))
            }

            val newCalendarDayList4: CalendarDay = createCalendarDay(startYear, 9, 18, colorhl,decrypt2(byteArrayOf(), 86))
            map[newCalendarDayList4.toString()] = createCalendarDay(startYear, 9, 18, colorhl,StringDecoder.decode(byteArrayOf(),232))


            for (day in 19..21) {
                val newDay: CalendarDay = createCalendarDay(startYear, 9, day, color,decrypt2(byteArrayOf(), 10))
                map[newDay.toString()] = createCalendarDay(startYear, 9, day, color,StringDecoder.decode(byteArrayOf(),74))

            }

            val newCalendarDayList5: CalendarDay = createCalendarDay(startYear, 9, 26, colorhl,decrypt2(byteArrayOf(), 254))
            map[newCalendarDayList5.toString()] = createCalendarDay(startYear, 9, 26, colorhl,decrypt2(byteArrayOf(),179))



            val newCalendarDayList6: CalendarDay = createCalendarDay(startYear, 10, 9, colorhl,StringDecoder.decode(byteArrayOf(), 235))
            map[newCalendarDayList6.toString()] = createCalendarDay(startYear, 10, 9, colorhl,StringDecoder.decode(byteArrayOf(),171))


            for (day in 1..7) {

                val newDay: CalendarDay = createCalendarDay(startYear, 10, day, color,StringDecoder.decode(byteArrayOf(), 77))
                map[newDay.toString()] = createCalendarDay(startYear, 10, day, color,decrypt2(byteArrayOf(),200))

            }
        }
        // Hands the whole map to the calendar in one call after all entries are built.
        mBinding.calendarView.setSchemeDate(map)
    }

    /**
     * 定位到今天
     */
    fun goToToday() {
        // Reads the calendar's current date rather than pageState, so the button always targets
        // today's date as the view reports it.
        val year = mBinding.calendarView.curYear // 获取今天的年
        val month = mBinding.calendarView.curMonth // 获取今天的月
        val day = mBinding.calendarView.curDay // 获取今天的天
        mBinding.calendarView.oOooo(year,month,day);
    }

    /**
     * A null selection is ignored, with nothing logged or stored.
     */
    fun onDateSelected(calendar: CalendarDay?) {
        if (calendar != null) {
            val year = calendar.year
            val month = calendar.month
            val day = calendar.day
            val weekDay = calendar.weekDay

            AppLog2.logDebugLegacy(
                StringDecoder.decode(byteArrayOf(), 252),decrypt2(byteArrayOf(), 182) + calendar.scheme +decrypt2(byteArrayOf(), 151)+ calendar.lunarText + StringDecoder.decode(byteArrayOf(), 79) + calendar.festival
            )
            // itemState receives the full record, with lunar text, scheme, festival and the date
            // as milliseconds from DateUtils.toMillis.
            StateHolder.itemState.value = RecordInfo(
                year, month, day, weekDay,
                calendar.lunarText,
                calendar.scheme,
                calendar.festival,
                DateUtils.toMillis(year, month, day)
            )

            val pageDate = StateHolder.pageState.value
            // pageState is assigned only when its value is null or differs in year, month, day or
            // weekday, so reselecting the same day leaves it untouched.
            if (pageDate == null || (pageDate.year != year || pageDate.month != month || pageDate.day != day || pageDate.weekDay != weekDay)) {
                StateHolder.pageState.value = DateInfo(year, month, day, weekDay)
            }
            // Runs on every non-null selection, even when pageState kept its value.
            refreshSelection()
        }
    }

    /**
     * Clicks from views other than the three buttons fall through and do nothing.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.imageOne) {
            shiftMonth(false)
        } else if (v == mBinding.imageTwo) {
            shiftMonth(true)
        } else if (v == mBinding.imageThree) {
            goToToday()
        }
    }

    /*切换月份：切到本月时定位到今天，其他月份定位到 1 号*/
    fun shiftMonth(isNext: Boolean) {
        // Requires pageState to hold a date; with null the !! throws a NullPointerException.
        val dateInfo = StateHolder.pageState.value!!
        var currentMonth = dateInfo.month
        var currentYear = dateInfo.year
        val targetMonth: Int
        var targetYear = currentYear
        // Wraps across years: going back from January 2024 gives December 2023, going forward from
        // December 2023 gives January 2024.
        if (!isNext) {
            if (currentMonth == 1) {
                targetMonth = 12
                targetYear = currentYear - 1
            } else {
                targetMonth = currentMonth - 1
            }
        } else {
            if (currentMonth == 12) {
                targetMonth = 1
                targetYear = currentYear + 1
            } else {
                targetMonth = currentMonth + 1
            }
        }
        val today = mBinding.calendarView.curYear
        val thisMonth = mBinding.calendarView.curMonth
        val thisMonthDay = mBinding.calendarView.curDay
        // Other months open on day 1; only when the target is the current year and month does it
        // use today's day, for example moving into the current month from the previous one.
        var targetDay = 1

        if (targetMonth == thisMonth && today == targetYear) {
            targetDay = thisMonthDay
        }
        mBinding.calendarView.oOooo(targetYear, targetMonth, targetDay)
    }

    /**
     * Sets only year, month, day, scheme color and scheme text; other fields keep whatever
     * CalendarDay's constructor gives them.
     */
    fun createCalendarDay(
        year: Int,
        month: Int,
        day: Int,
        schemeColor: Int,
        scheme: String?
    ): CalendarDay {
        val calendarDay = CalendarDay()
        calendarDay.year = year
        calendarDay.month = month
        calendarDay.day = day
        calendarDay.schemeColor = schemeColor
        calendarDay.scheme = scheme
        return calendarDay
    }

    fun initView() {
        // Attaches the inflated layout to this view, so the binding's views become children of
        // this ConstraintLayout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.s0w, this, true
        ) as CalendarViewBinding
        // Registers DateCellPainter as the class the calendar uses for its month view cells.
        mBinding.calendarView.setMonthView(DateCellPainter::class.java)
        mBinding.imageOne.setOnClickListener(this)
        mBinding.imageTwo.setOnClickListener(this)
        mBinding.imageThree.setOnClickListener(this)

        // Passes the two dates 1900-1-1 and 2100-12-31 to o0O0oO0O.
        mBinding.calendarView.o0O0oO0O(
            1900, 1, 1, 2100, 12, 31
                );
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.oOooo {
            override fun oooO000(calendar: CalendarDay?, isClick: Boolean) {
                // When both the selected day and its lunar data exist, the lunar year, month, day
                // and weekday go to messageState before the selection itself is handled.
                val lunarCalendar = calendar?.lunar
                if (lunarCalendar != null) {
                    val dateInfo = DateInfo(
                        lunarCalendar.year,
                        lunarCalendar.month,
                        lunarCalendar.day,
                        lunarCalendar.weekDay
                    )
                    StateHolder.messageState.value = dateInfo
                }
                // Called whether or not lunar data was present; onDateSelected itself ignores a
                // null day.
                onDateSelected(calendar)
            }

            // This second callback of the listener has an empty body.
            override fun oO00O0O0(calendar: CalendarDay?) {
            }
        })

        // onMonthChanged has an empty body, so month changes reported by the calendar trigger
        // nothing here.
        mBinding.calendarView.setOnMonthChangeListener { year, month -> onMonthChanged(year, month) }

        // Marks load once, during construction, after the listeners are in place.
        buildSchemes()
    }

    /**
     * 月份切换回调
     *
     * @param year  年份
     * @param month 月份
     */
    fun onMonthChanged(year: Int, month: Int) {
    }
}
