/*
 * Measures views outside a layout pass and converts between pixels and other display units.
 * measureView builds measure specs from the view's layout params, and the width and height getters
 * each run a fresh measure and pick one entry. Every conversion scales by density, scaledDensity
 * or xdpi from Resources.getSystem(), so results follow the device display rather than any
 * Context's configuration.
 */
package app.crypto.aes

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object DisplayUtils {
    fun measureView(view: View): IntArray {
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // With a parent spec of 0 (UNSPECIFIED, size 0) and no padding, only a fixed width becomes
        // EXACTLY. MATCH_PARENT and WRAP_CONTENT both become UNSPECIFIED, so the view reports its
        // natural width.
        val widthSpec = ViewGroup.getChildMeasureSpec(
                0, 0, layoutParams.width
        )

        val height = layoutParams.height

        // A height of 0, MATCH_PARENT or WRAP_CONTENT is not positive, so it falls back to
        // UNSPECIFIED and the view picks its own height.
        val heightSpec = if (height > 0) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        view.measure(widthSpec, heightSpec)

        // The result is indexed as [0] for width and [1] for height, matching getViewWidth and
        // getViewHeight.
        return intArrayOf(
                view.measuredWidth,
                view.measuredHeight
        )
    }

    fun getViewHeight(view: View): Int = measureView(view)[1]

    fun getViewWidth(view: View): Int = measureView(view)[0]

    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel. For
        // example, 10dp at density 2.625 gives 26.25 + 0.5, which truncates to 26.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun spToPx(sp: Float): Int {
        return (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun pxToDp(px: Float): Int {
        return (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun pxToSp(px: Float): Int {
        return (px / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun toPixels(unit: Float, type: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        return when (type) {
            0 //Pixel
            -> unit
            1 //DIP
            -> unit * metrics.density
            2 //Font
            -> unit * metrics.scaledDensity
            3 //Point
            -> unit * metrics.xdpi * (1.0f / 72)
            4 //Inch
            -> unit * metrics.xdpi
            5 //Millimeter
            -> unit * metrics.xdpi * (1.0f / 25.4f)

            else -> 0f
        }
    }
}
