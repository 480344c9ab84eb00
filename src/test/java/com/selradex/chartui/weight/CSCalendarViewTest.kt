package com.selradex.chartui.weight

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.almanac.data.DateInfo
import app.binding.state.StateHolder
import app.calendar.binding.layout.CalendarWeightBinding
import app.calendar.cell.DateCellPainter
import app.startup.AppContext
import com.mxw.sjtdzt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CSCalendarViewTest {

    @Test
    fun showsTheMonthAndAnswersADateTap() {
        AppContext.setApplication(ApplicationProvider.getApplicationContext())
        StateHolder.pageState.value = DateInfo(2021, 2, 10, 3)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The calendar page's layout (ContentFragment's R.layout.sbl) with its calendar widget.
        val page = CalendarWeightBinding.inflate(LayoutInflater.from(activity), null, false)
        val calendar = page.root.findViewById<CSCalendarView>(R.id.su_)!!
        assertEquals("20212", calendar.mBinding.titleText.text.toString())
        val month = calendar.mBinding.calendarView.getChildAt(0) as DateCellPainter
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        month.layout(0, 0, month.measuredWidth, month.measuredHeight)
        month.draw(Canvas(Bitmap.createBitmap(700, month.measuredHeight, Bitmap.Config.ARGB_8888)))

        // February 2021 starts on a Monday: the grid starts on Sunday 31 January, so the 20th is row 2, column 6.
        val cellWidth = 100f
        val cellHeight = month.measuredHeight / 5f
        val x = 6 * cellWidth + cellWidth / 2
        val y = 2 * cellHeight + cellHeight / 2
        val now = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))

        assertEquals(DateInfo(2021, 2, 20, 6), StateHolder.pageState.value)
        // 20 February 2021 is the 9th day of the first lunar month.
        assertEquals(DateInfo(2021, 1, 9, 6), StateHolder.messageState.value)
        assertEquals("初九", StateHolder.itemState.value!!.title)
    }
}
