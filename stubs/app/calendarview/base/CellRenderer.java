// Stand-in for the calendar library's month view (not served): lays one month out in a 7-column grid, has a painter draw each cell and reports taps.
package app.calendarview.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class CellRenderer extends View {

    /** Reports the index of the tapped cell. */
    public interface OnCellClickListener {
        void onCellClick(int index);
    }

    private static final int COLUMNS = 7;

    protected int cellSize;
    protected int cellHeight;
    protected float baseline;
    protected final Paint solarPaint = textPaint(16, Color.BLACK);
    protected final Paint holidayPaint = textPaint(16, Color.GRAY);
    protected final Paint lunarPaint = textPaint(10, Color.DKGRAY);
    protected final Paint secondaryPaint = textPaint(10, Color.GRAY);
    protected final Paint selectedSolarPaint = textPaint(16, Color.WHITE);
    protected final Paint selectedLunarPaint = textPaint(10, Color.WHITE);

    private List<CalendarDay> cells = new ArrayList<>();
    private int selectedIndex = -1;
    private OnCellClickListener listener;

    public CellRenderer(Context context) {
        super(context);
        cellHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = solarPaint.getFontMetrics();
        baseline = cellHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    private Paint textPaint(float sp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(color);
        return paint;
    }

    /** Draws the content of a cell; hasScheme tells that the day carries a scheme mark. */
    protected abstract void drawContent(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);

    /** Draws the background of the selected cell; true when the scheme is to be drawn too. */
    protected abstract boolean drawRoundBackground(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected);

    /** Draws the scheme mark of a cell. */
    protected abstract void drawExtra(Canvas canvas, CalendarDay day, int x, int y);

    /** Called when the cell size has changed. */
    protected abstract void updateSizes();

    public void setCells(List<CalendarDay> cells, int selectedIndex) {
        this.cells = cells;
        this.selectedIndex = selectedIndex;
        requestLayout();
        invalidate();
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (cells.size() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * cellHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cellSize = w / COLUMNS;
        updateSizes();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            CalendarDay day = cells.get(i);
            int x = (i % COLUMNS) * cellSize;
            int y = (i / COLUMNS) * cellHeight;
            boolean hasScheme = day.text != null && !day.text.isEmpty();
            boolean isSelected = i == selectedIndex;
            boolean drawScheme = !isSelected || drawRoundBackground(canvas, day, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                drawExtra(canvas, day, x, y);
            }
            drawContent(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cellSize > 0) {
            int column = Math.min((int) event.getX() / cellSize, COLUMNS - 1);
            int index = (int) event.getY() / cellHeight * COLUMNS + column;
            if (index >= 0 && index < cells.size() && listener != null) {
                listener.onCellClick(index);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
