/*
 * Tracks a single touch gesture across MotionEvents for the icon exposed through
 * LiveWallpaperManager.callback, keeping its state in fields shared by every caller. ACTION_DOWN
 * checks whether the touch started inside the icon or the pressed drawable, and for the icon it
 * records the down point, a copy of the bounds and the screen size. ACTION_MOVE then drags the
 * icon relative to that record, and ACTION_UP snaps it to the nearer side. After changing the
 * icon, both MOVE and UP call drawFunction. A DOWN inside the icon must come first, because MOVE
 * and UP rely on what it stored.
 */
package app.wallpaper.overlay

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import app.log.AppLog2
import app.log.AppLog2.TagLogger as Logger
import app.util.crypto.string.codec.decrypt2
import app.route.extra.LiveWallpaperManager
import app.screen.util.ScreenUtils2
import kotlin.math.abs

object TouchHandler {
    private var touchInHoverArea = false
    private var touchInPressedArea = false
    private var downPoint = Point(0, 0)
    private var initialBounds: Rect? = null
    /**
     * These hold zero until a DOWN lands inside the icon, and they bound both snapping and
     * dragging.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    fun handleTouch(
        event: MotionEvent,
        context: Context,
        drawFunction: () -> Unit
    ) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchPoint = Point(event.x.toInt(), event.y.toInt())
                // Rect.contains includes the left and top edges but not the right and bottom, and
                // missing or empty bounds count as a miss.
                touchInHoverArea = LiveWallpaperManager.callback?.iconDrawable?.bounds?.contains(event.x.toInt(), event.y.toInt()) == true
                touchInPressedArea = LiveWallpaperManager.callback?.pressedDrawable?.bounds?.contains(event.x.toInt(), event.y.toInt()) == true
                if (touchInHoverArea) {
                    screenWidth = ScreenUtils2.getScreenWidth(context)
                    screenHeight = ScreenUtils2.getRealScreenHeight(context)
                    // copyBounds returns a new Rect, so this snapshot stays fixed while dragging
                    // keeps replacing the icon's bounds.
                    initialBounds = LiveWallpaperManager.callback?.iconDrawable?.copyBounds()
                    downPoint = touchPoint
                }
            }
            MotionEvent.ACTION_UP -> {
                if (touchInHoverArea) {
                    snapToSide(Point(event.x.toInt(), event.y.toInt()))
                    LiveWallpaperManager.callback?.clickListener?.onClick(null)
                    // Clearing the flag stops any further MOVE events from dragging until the next
                    // DOWN.
                    touchInHoverArea = false
                    drawFunction()
                }
                if (touchInPressedArea) {
                    LiveWallpaperManager.callback?.clickListener?.onClick(null)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchInHoverArea) {
                    dragHoverDrawable(Point(event.x.toInt(), event.y.toInt()))
                    drawFunction()
                }
            }
        }
    }

    private fun logger(): Logger {
        return AppLog2.getLogger(decrypt2(byteArrayOf(), 192))
    }

    private fun snapToSide(point: Point) {
        // Only a BitmapDrawable supplies a width, and any other icon snaps to zero width. With a
        // 1080-pixel screen and a 96-pixel icon, a release at x = 500, left of 540, gives left 0
        // and right 96, while x = 700 gives 984 and 1080.
        val hoverIcon = LiveWallpaperManager.callback?.iconDrawable as? BitmapDrawable
        val iconWidth = hoverIcon?.bitmap?.width ?: 0

        if (point.x < screenWidth / 2) {
            LiveWallpaperManager.callback?.iconDrawable?.bounds = Rect(
                0, LiveWallpaperManager.callback?.iconDrawable?.bounds?.top ?: 0,
                iconWidth, LiveWallpaperManager.callback?.iconDrawable?.bounds?.bottom ?: 0
            )
        } else {
            LiveWallpaperManager.callback?.iconDrawable?.bounds = Rect(
                screenWidth - iconWidth, LiveWallpaperManager.callback?.iconDrawable?.bounds?.top ?: 0,
                screenWidth, LiveWallpaperManager.callback?.iconDrawable?.bounds?.bottom ?: 0
            )
        }
    }

    private fun dragHoverDrawable(point: Point) {
        // Offsets are measured from the down point against the recorded bounds, so each MOVE
        // places the icon absolutely rather than adding to the previous move.
        val bounds = initialBounds ?: return
        val dx = abs(point.x - downPoint.x)
        val dy = abs(point.y - downPoint.y)

        // Horizontal movement
        if (point.x > downPoint.x) {
            val maxDx = screenWidth - bounds.right
            // The clamp stops the right edge at the screen width: with right 1000 on a 1080
            // screen, a 150-pixel move shifts the icon by only 80.
            val adjustedDx = if (dx + bounds.right > screenWidth) maxDx else dx
            LiveWallpaperManager.callback?.iconDrawable?.bounds = Rect(
                bounds.left + adjustedDx,
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.top ?: 0,
                bounds.right + adjustedDx,
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.bottom ?: 0
            )
        } else {
            val maxDx = bounds.left
            // A pointer exactly at the down x takes this branch with dx 0 and leaves the icon in
            // place.
            val adjustedDx = if (bounds.left - dx < 0) maxDx else dx
            LiveWallpaperManager.callback?.iconDrawable?.bounds = Rect(
                bounds.left - adjustedDx,
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.top ?: 0,
                bounds.right - adjustedDx,
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.bottom ?: 0
            )
        }

        // Vertical movement
        if (point.y > downPoint.y) {
            // The left and right just written are read back here, so both axes apply. For example,
            // bottom 1264 with a 1200-pixel move down on a 2400-pixel height shifts by 1136.
            val maxDy = screenHeight - bounds.bottom
            val adjustedDy = if (bounds.bottom + dy > screenHeight) maxDy else dy
            LiveWallpaperManager.callback?.iconDrawable?.bounds = Rect(
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.left ?: 0,
                bounds.top + adjustedDy,
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.right ?: 0,
                bounds.bottom + adjustedDy
            )
        } else {
            val maxDy = bounds.top
            val adjustedDy = if (bounds.top - dy < 0) maxDy else dy
            LiveWallpaperManager.callback?.iconDrawable?.bounds = Rect(
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.left ?: 0,
                bounds.top - adjustedDy,
                LiveWallpaperManager.callback?.iconDrawable?.bounds?.right ?: 0,
                bounds.bottom - adjustedDy
            )
        }
    }
}
