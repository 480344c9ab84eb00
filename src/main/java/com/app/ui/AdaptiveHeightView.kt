/*
 * Acts as a spacer that always takes the status bar's height, whatever height its parent offers.
 */
package com.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.feedback.report.WindowStyler

/**
 * View whose measured height is the status bar height.
 */
class AdaptiveHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Width follows the parent's spec, or falls back to the suggested minimum when the spec is
     * unspecified, while heightMeasureSpec and padding play no part in the height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wid = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val hig = WindowStyler.getStatusBarHeight(context)
        setMeasuredDimension(wid, hig)
    }
}
