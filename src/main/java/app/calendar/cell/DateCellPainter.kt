package app.calendar.cell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.binding.util.DimenUtils
import app.startup.Logger2
import app.calendarview.base.CalendarDay
import app.calendarview.base.CellRenderer
import app.util.crypto.text.codec.CryptoUtils
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

/**
 * Renders one calendar cell. drawRoundBackground paints a rounded square behind the cell,
 * drawContent adds a corner badge for today and the day number and lunar text, and updateSizes
 * resizes centerTextPaint. All paints here and in the base renderer are shared across cells, so
 * each draw call sets the colors it needs before it uses them.
 */
class DateCellPainter(context: Context) : CellRenderer(context) {
    /**
     * White, bold, 8dp label paint for today's badge; drawContent sets its color again on each
     * call for today.
     */
    val badgeTextPaint: Paint = Paint()
    val centerTextPaint = Paint()
    val fillPaint = Paint()
    /**
     * Accent color resource, used for selection fills, unselected outlines and highlighted or
     * annotated text.
     */
    val colorResId: Int
    var padding: Int = 0
    val badgePaint = Paint()
    /**
     * Distance from the badge top to the badge text baseline, set once in init from badgePaint's
     * font metrics.
     */
    var textBaseline: Float = 0.0f
    /**
     * Radius of today's badge circle, 7dp.
     */
    var dotRadius: Float = 0.0f

    /**
     * Rounds to the nearest pixel: at density 2.0, 7dp gives 14.5 and becomes 14; at 1.5, 7dp
     * gives 11.0 and becomes 11.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Turns a 0..1 fraction into a 0..255 alpha, cutting off the decimal part: 0.5 gives 127 and
     * 0.1 gives 25.
     */
    fun setPaintAlpha(paint: Paint, alpha: Float) {
        val alphaInt = (alpha * 255).toInt()
        paint.alpha = alphaInt
    }

    init {
        colorResId = R.color.h76
        badgeTextPaint.apply {
            textSize = dpToPx(context,  8f).toFloat()
            color = Color.WHITE
            isAntiAlias = true
            isFakeBoldText = true
        }

        centerTextPaint.apply {
            color = -0xb76201
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        badgePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            color = Color.WHITE
        }

        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = -0x151516
        }

        dotRadius = dpToPx(context,  7f).toFloat()
        padding = dpToPx(context,  2f)
        val spacing = dpToPx(context,  2f)
        val textHeight = badgePaint.fontMetrics
        // Puts the badge text roughly in the middle of the circle: the radius, minus the descent,
        // plus half the full line height, plus 1dp.
        textBaseline = dotRadius - textHeight.descent + (textHeight.bottom - textHeight.top) / 2 + dpToPx(context,  1f)
    }

    override fun drawContent(
        canvas: Canvas,
        day: CalendarDay,
        x: Int,
        y: Int,
        isToday: Boolean,
        isSelected: Boolean
    ) {
        val centerX = x + cellSize / 2
        val centerY = y + cellHeight / 2
        // Integer division moves the day number up by a sixth of the cell height: with cellHeight
        // 120 and y 0, it is drawn at baseline minus 20.
        val verticalOffset = y - cellHeight / 6

        // 绘制背景
        if (day.isSelected) {
            // Uses a square of side cellSize, centered vertically in the cell: with y 0,
            // cellHeight 120 and cellSize 100, it spans 10 to 110.
            val halfSize = cellSize / 2
            val rect = RectF(
                x.toFloat(),
                (centerY - halfSize).toFloat(),
                (x + cellSize).toFloat(),
                (centerY - halfSize + cellSize).toFloat()
            )
            val paint = Paint().apply {
                style = Paint.Style.FILL
                if (isSelected) {
                    color = ContextCompat.getColor(context, colorResId)
                } else {
                    color = ContextCompat.getColor(context, colorResId)
                }
                // Called after the color is set, so the fill ends up at the accent color with
                // alpha 127.
                setPaintAlpha(this, 0.5f)
            }
            val cornerRadius = dpToPx(context,8f).toFloat()
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

        // 绘制标记点和文字
        if (isToday) {
            // Logs the day's text, title, day of month and mark flag, with strings from
            // CryptoUtils and StringDecoder between them.
            Logger2.logInfo("${CryptoUtils.decrypt2(byteArrayOf(),168)}${day.text}${StringDecoder.decode(byteArrayOf(),195)}${day.title}${day.dayOfMonth}${CryptoUtils.decrypt2(byteArrayOf(),212)}${day.hasMark}")

            // 设置badgeTextPaint的颜色
            badgeTextPaint.color = resources.getColor(R.color.g4u)
            // The mark color comes first; otherwise day.text is compared with two strings from
            // CryptoUtils.decrypt2 to choose one of two colors, and any other text gets a third.
            if (day.hasMark) {
                // 设置badgePaint的颜色为day对象的markColor
                badgePaint.color = day.markColor
            } else if (day.text == CryptoUtils.decrypt2(byteArrayOf(),128)) {
                badgePaint.color = resources.getColor(R.color.jfr)
            } else if (day.text == CryptoUtils.decrypt2(byteArrayOf(),198)) {
                badgePaint.color = resources.getColor(R.color.nx4)
            } else {
                badgePaint.color = resources.getColor(R.color.erj)
            }

            // 1. 绘制右上角背景圆圈
            canvas.drawCircle(
                (x + cellSize - padding - dotRadius / 2).toFloat(),
                (y + padding + dotRadius).toFloat(),
                dotRadius,
                badgePaint
            )

            // 2. 绘制 day.text
            canvas.drawText(
                day.text,
                (x + cellSize - padding - dotRadius).toFloat(),
                (y + padding + textBaseline).toFloat(),
                badgeTextPaint
            )
        }


        // 设置画笔颜色
        solarPaint.color = resources.getColor(R.color.qp)
        // Resets the shared paints on every call, so colors from a highlighted or annotated cell
        // do not carry over to the next cell drawn.
        holidayPaint.color = resources.getColor(R.color.y0a)
        lunarPaint.color = resources.getColor(R.color.nm1)
        secondaryPaint.color = resources.getColor(R.color.rt8)
        // A highlighted day draws the day number in the accent color at full alpha, and
        // holidayPaint in the accent color at half alpha.
        if (day.isHighlighted) {
            solarPaint.color = resources.getColor(colorResId)
            setPaintAlpha(solarPaint,1.0f)
            holidayPaint.color = resources.getColor(colorResId)
            setPaintAlpha(holidayPaint,.5f)
            lunarPaint.color = resources.getColor(R.color.cc5)
            secondaryPaint.color = resources.getColor(R.color.hh7)

        }
        // A non-empty note, tag or subtitle recolors lunarPaint and secondaryPaint to the accent
        // color.
        if (!TextUtils.isEmpty(day.note) || !TextUtils.isEmpty(day.tag) || !TextUtils.isEmpty(day.subtitle)) {
            lunarPaint.color = resources.getColor(colorResId)
            setPaintAlpha(solarPaint,1.0f)
            secondaryPaint.color = resources.getColor(colorResId)
            setPaintAlpha(holidayPaint,0.5f)

        }

        // 绘制文字
        if (isSelected) {
            // 绘制日期数字
            canvas.drawText(
                day.dayOfMonth.toString(),
                centerX.toFloat(),
                (verticalOffset + baseline).toFloat(),
                if (day.isSelected) selectedSolarPaint else solarPaint
            )
            // 绘制农历文字
            canvas.drawText(
                day.lunar,
                centerX.toFloat(),
                (y + cellHeight / 10 + baseline).toFloat(),
                if (day.isSelected) selectedLunarPaint else lunarPaint
            )
        }else {
            // 绘制日期数字（主文字）
            canvas.drawText(
                day.dayOfMonth.toString(),
                centerX.toFloat(),
                (verticalOffset + baseline).toFloat(),
                if (day.isSelected) selectedSolarPaint else if(day.hasMark) solarPaint else holidayPaint
            )
            // 绘制农历文字（副文字）
            canvas.drawText(
                day.lunar,
                centerX.toFloat(),
                (y + cellHeight / 10 + baseline).toFloat(),
                if (day.isSelected) selectedLunarPaint else  if(day.hasMark) lunarPaint else secondaryPaint
            )

        }

    }

    /**
     * Always returns true. A selected day gets a half-alpha filled square. Any other day gets a
     * faint fill at alpha 25 with a 2dp accent outline drawn over it.
     */
    override fun drawRoundBackground(
        canvas: Canvas,
        day: CalendarDay,
        x: Int,
        y: Int,
        isSelected: Boolean
    ): Boolean {
        // 计算圆角矩形的位置和大小
        val centerY = y + cellHeight / 2
        val halfSize = cellSize / 2
        val rect = RectF(
            x.toFloat(),
            (centerY - halfSize).toFloat(),
            (x + cellSize).toFloat(),
            (centerY - halfSize + cellSize).toFloat()
        )
        val strokeRect = RectF(
            x.toFloat(),
            (centerY - halfSize).toFloat(),
            (x + cellSize).toFloat(),
            (centerY - halfSize + cellSize).toFloat()
        )

        val paint = Paint()
        var paint2 = Paint()

        if (day.isSelected) {
            paint.style = Paint.Style.FILL
            setPaintAlpha(paint, 0.5f)
            paint.color = resources.getColor(colorResId)
        } else {
            paint.style = Paint.Style.STROKE
            setPaintAlpha(paint, 1.0f)
            paint.color = resources.getColor(colorResId)

        }
        // The stroke width only has an effect in the unselected STROKE case.
        paint.strokeWidth = DimenUtils.INSTANCE.dpToPx(2f).toFloat()
        val cornerRadius = dpToPx(context,8f).toFloat()
        // The faint fill is drawn before the outline, so the outline stays on top.
        if (!day.isSelected) {
            paint2.style=Paint.Style.FILL
            paint2.color = resources.getColor(colorResId)
            paint2.strokeWidth = DimenUtils.INSTANCE.dpToPx(2f).toFloat()
            setPaintAlpha(paint2,0.1f)
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint2)
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        return true
    }

    /**
     * Draws nothing extra for a cell.
     */
    override fun drawExtra(canvas: Canvas, day: CalendarDay, x: Int, y: Int) {

    }

    override fun updateSizes() {
        // The only size this class updates is the centerTextPaint text size, 6sp converted by
        // DimenUtils.
        centerTextPaint.textSize = DimenUtils.INSTANCE.spToPx(6f).toFloat()
        val radiusSize = minOf(cellSize, cellHeight) / 11
    }
}
