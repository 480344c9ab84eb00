/*
 * A view whose measured height is the top system window inset, with width taken from the width
 * spec size in every mode. onApplyWindowInsets stores all four insets into systemInsets and logs
 * them. It requests a layout when the stored top differs from the current measured height, and
 * onMeasure then reads that top. Insets are always returned unchanged.
 */
package com.ads.adapters

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.databinding.mapper.extra.DebugLog
import app.util.crypto.codec.strings.decrypt2
import com.xfm.og.StringDecoder

class InsetsAwareView : View {
    /**
     * Splits a measure spec into mode and size and returns whatever the block computes from them.
     */
    private fun resolveSpec(spec: Int, block: (mode: Int, size: Int) -> Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)
        return block(mode, size)
    }

    /**
     * Written by onApplyWindowInsets and read by onMeasure; the top stays 0 until insets arrive,
     * so the view measures 0 high until then.
     */
    private val systemInsets = Rect()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
            super(context, attrs, defStyle)
    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 80)
    }

    // The height is taken from the top system inset, not from the height spec
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every branch yields the spec size, so an AT_MOST 1080 spec gives a width of 1080.
        val widthSize = resolveSpec(widthMeasureSpec) { mode, size ->
            when (mode) {
                MeasureSpec.EXACTLY -> size
                MeasureSpec.AT_MOST -> size
                else -> size
            }
        }

        resolveSpec(widthMeasureSpec) { mode, size ->
            when (mode) {
                MeasureSpec.EXACTLY -> size
                MeasureSpec.AT_MOST -> size
                else -> size
            }
        }

        setMeasuredDimension(widthSize, systemInsets.top)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // After a positive top is stored, later insets leave it unchanged: with 63 stored, a later
        // top of 0 is ignored.
        if (systemInsets.top > 0) return insets
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom

        val message = StringDecoder.decode(byteArrayOf(), 134) + systemInsets +
                decrypt2(byteArrayOf(), 53) + hashCode() +
                decrypt2(byteArrayOf(), 223) + insets.isConsumed
        DebugLog.d(message)

        // A layout is requested only when the stored top differs from the measured height.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }
}
