/*
 * Draws a filled rectangle, rounded rectangle or pill shape with an optional outline stroke, and
 * can swap both fill and stroke colors while the host view is pressed. onBoundsChange copies the
 * bounds into rectF, which draw and getOutline read, and recomputes the radius when isCircular is
 * set. onStateChange updates the pressed flag only when pressedColor is non-zero, and draw chooses
 * its colors from that flag on every pass. Padding and intrinsic size are stored values reported
 * to the framework, with fallbacks when left unset.
 */
package app.ui.util.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import app.ui.toast.DensityUtil as DimenUtils

class RoundedBackgroundDrawable(
    context: Context?,
    initialColor: Int
) : Drawable() {

    private val pressedState = intArrayOf(android.R.attr.state_pressed)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val paddingRect = Rect()
    private val intrinsicSize = Point()

    /**
     * Only read in onBoundsChange, so setting it has no effect on the radius until the bounds next
     * change.
     */
    var isCircular: Boolean = false

    /**
     * Zero means no pressed fill. The setter invalidates only while pressed, because otherwise
     * draw does not read this value.
     */
    var pressedColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) invalidateSelf()
            }
        }

    /**
     * Stroke color used while pressed. When not pressed, draw strokes with fillColor instead.
     */
    var strokeColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                if (pressed) invalidateSelf()
            }
        }

    /**
     * Defaults to 2dp converted to pixels when a context is given, otherwise to 5f. The factory
     * methods pass no context, so they start at 5f before any override.
     */
    var cornerRadius: Float = context?.run {
        DimenUtils.dpToPx(this, 2f).toFloat()
    } ?: 5f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var color: Int = initialColor
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var fillColor: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * The plain setter does not invalidate, so a new width appears only on the next redraw.
     */
    var strokeWidth: Float = 1f
    private var pressed: Boolean = false

    init {
        paint.style = Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // Example: while pressed, pressedColor 0 falls back to color, and any non-zero
        // pressedColor replaces it.
        val paintColor = if (pressed && pressedColor != 0) pressedColor else color
        paint.color = paintColor

        val strokeColor = if (pressed && this.strokeColor != 0) this.strokeColor else fillColor

        // Nothing is drawn when both the fill and the stroke color are 0.
        if (paint.color == 0 && strokeColor == 0) return

        val radius = cornerRadius
        // A radius of 1 or less draws the plain bounds rectangle instead of a rounded one.
        if (radius > 1f) {
            canvas.drawRoundRect(rectF, radius, radius, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }

        if (strokeColor != 0) {
            // The style is restored after stroking so the next draw fills with Style.FILL again.
            val savedStyle = paint.style

            paint.style = Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor

            if (radius > 1f) {
                canvas.drawRoundRect(rectF, radius, radius, paint)
            } else {
                canvas.drawRect(bounds, paint)
            }

            paint.style = savedStyle
        }
    }

    /**
     * Alpha and color filters are accepted but ignored, and opacity is always reported as
     * translucent.
     */
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicHeight(): Int =
        if (intrinsicSize.y <= 0) 0x23 else intrinsicSize.y

    override fun getIntrinsicWidth(): Int =
        if (intrinsicSize.x <= 0) 0x23 else intrinsicSize.x

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        val radius = cornerRadius
        if (radius > 1f) {
            // Uses rectF, so the outline matches the drawn shape only after onBoundsChange has
            // run.
            outline.setRoundRect(
                rectF.left.toInt(),
                rectF.top.toInt(),
                rectF.right.toInt(),
                rectF.bottom.toInt(),
                radius
            )
        } else {
            outline.setRect(bounds)
        }
        outline.alpha = 1f
    }

    // The custom padding is only reported when all four sides are set.
    override fun getPadding(padding: Rect): Boolean {
        return if (paddingRect.left == 0 || paddingRect.top == 0 || paddingRect.right == 0 || paddingRect.bottom == 0) {
            super.getPadding(padding)
        } else {
            padding.set(paddingRect)
            true
        }
    }

    override fun isStateful(): Boolean {
        // Returning true only when a pressed color exists keeps the framework from delivering
        // state changes that would be ignored anyway.
        return if (pressedColor != 0) true else super.isStateful()
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingRect.set(left, top, right, bottom)
        invalidateSelf()
    }

    fun setIntrinsicSize(width: Int, height: Int) {
        intrinsicSize.set(width, height)
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectF.set(bounds)

        if (isCircular) {
            // Half the height gives a pill or circle. For example, bounds 48 px high give radius
            // 24. The radius setter then invalidates.
            cornerRadius = rectF.height() / 2
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        if (pressedColor == 0) return false

        val wasPressed = pressed
        pressed = StateSet.stateSetMatches(pressedState, state)

        // Returning true when the pressed flag flips tells the framework to redraw with the other
        // color set.
        return if (wasPressed != pressed) true else super.onStateChange(state)
    }

    companion object {
        @JvmStatic
        fun createWithRadius(radius: Float): RoundedBackgroundDrawable {
            // Starts with color 0, so nothing shows until color, fillColor or strokeColor is set.
            return RoundedBackgroundDrawable(null, 0x0).apply {
                cornerRadius = radius
            }
        }

        @JvmStatic
        fun createCircle(color: Int): RoundedBackgroundDrawable {
            return RoundedBackgroundDrawable(null, color).apply {
                // The radius stays at 5f until the first bounds change replaces it with half the
                // height.
                isCircular = true
            }
        }

        @JvmStatic
        fun createWithColorAndRadius(color: Int, radius: Float): RoundedBackgroundDrawable {
            return RoundedBackgroundDrawable(null, color).apply {
                cornerRadius = radius
            }
        }
    }
}
