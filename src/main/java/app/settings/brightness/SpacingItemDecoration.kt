/*
 * Adds pixel gaps around RecyclerView items, with dp values converted to pixels once at
 * construction. getItemOffsets picks a scheme by layout manager. Grid layouts split the horizontal
 * gap across columns so every column loses the same width. Linear layouts place the gap after each
 * item along the scroll axis. includeEdge decides whether the outer edges also get spacing, and
 * other layout managers get no offsets.
 */
package app.settings.brightness

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    context: Context,
    horizontalSpacingDp: Int,
    verticalSpacingDp: Int,
    private var includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * These defaults are overwritten in init before any offset is computed.
     */
    private var horizontalSpacing = 2
    private var verticalSpacing = 2
    private var paint: Paint? = null

    // 主构造函数，用于处理具体的间距和边缘包含逻辑
    init {
        this.horizontalSpacing = dpToPx(context, horizontalSpacingDp)
        this.verticalSpacing = dpToPx(context, verticalSpacingDp)
        this.includeEdge = includeEdge
    }

    // 次构造函数，用于处理同时应用于水平和垂直的间距
    constructor(context: Context, spacingDp: Int, includeEdge: Boolean = false) :
            this(context, spacingDp, spacingDp, includeEdge)

    private fun dpToPx(context: Context, dp: Int): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel; 5dp at density 1.5 gives 7.5 +
        // 0.5, which is 8 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0
        // With no adapter or an empty adapter, no offsets are set.
        if (itemCount == 0) return

        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            // The column comes from position modulo spanCount, so the arithmetic holds only when
            // each item fills one span.
            val column = position % spanCount

            // 处理水平和垂直方向的间隔
            if (includeEdge) {
                // With spacing 12 and 3 spans, the columns get left/right of 12/4, 8/8 and 4/12.
                // Neighbouring gaps add to 12 and every item loses 16.
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
                outRect.right = (column + 1) * horizontalSpacing / spanCount
                outRect.bottom = verticalSpacing // 底部添加间隔
                // With edges included, only the first row gets top spacing, while every row gets
                // bottom spacing.
                if (position < spanCount) { // top edge
                    outRect.top = verticalSpacing
                }
            } else {
                // With spacing 12 and 3 spans, the columns get left/right of 0/8, 4/4 and 8/0.
                // Inner gaps add to 12, outer edges stay flush, and every item loses 8.
                outRect.left = column * horizontalSpacing / spanCount
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
                // The first row stays flush with the top, and each later row gets the gap above
                // it.
                if (position >= spanCount) { // not top edge
                    outRect.top = verticalSpacing
                }
                if (column == 0) { // first column
                    outRect.left = 0
                }
                if (column == spanCount - 1) { // last column
                    outRect.right = 0
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)

            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                if (includeEdge) {
                    // The first item gets spacing on both sides and every other item only below,
                    // so inner gaps and both ends each equal verticalSpacing.
                    if (position == 0) outRect.top = verticalSpacing else outRect.top = 0
                    outRect.bottom = verticalSpacing
                } else {
                    outRect.top = 0
                    // Without edges, the last item gets no bottom gap, so spacing appears only
                    // between items.
                    if (position != itemCount - 1) {
                        outRect.bottom = verticalSpacing
                    } else {
                        outRect.bottom = 0
                    }
                }
            } else { // Horizontal
                // The horizontal case mirrors the vertical one, using left and right with
                // horizontalSpacing.
                if (includeEdge) {
                    if (position == 0) outRect.left = horizontalSpacing else outRect.left = 0
                    outRect.right = horizontalSpacing
                } else {
                    outRect.left = 0
                    if (position != itemCount - 1) {
                        outRect.right = horizontalSpacing
                    } else {
                        outRect.right = 0
                    }
                }
            }
        }
    }
}
