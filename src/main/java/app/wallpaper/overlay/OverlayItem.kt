/*
 * Holds one overlay icon's drawables, click listener and flags, and turns them into screen
 * rectangles. Each bounds method returns the drawable's own non-empty bounds if it has them, and
 * otherwise computes a placement from the bitmap size and the screen size. resolveDefaultDrawable
 * lazily loads a wallpaper drawable into defaultDrawable. Builder fills a single instance and
 * returns it from build.
 */
package app.wallpaper.overlay

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.screen.util.ScreenUtils2
import com.xfm.og.StringDecoder

class OverlayItem private constructor() {
    var iconDrawable: Drawable? = null
    var hoverDrawable: Drawable? = null
    var pressedDrawable: Drawable? = null
    var defaultDrawable: Drawable? = null
    var title: String = ""
    var contentDescription: String? = null
    var clickListener: View.OnClickListener? = null
    var visible: Boolean = false
    var enabled: Boolean = true

    fun calculateHoverBounds(context: Context): Rect {
        val bitmapDrawable: BitmapDrawable? = iconDrawable as? BitmapDrawable
        val bounds: Rect? = bitmapDrawable?.bounds
        val screenWidth: Int = ScreenUtils2.getScreenWidth(context)
        val screenHeight: Int = ScreenUtils2.getRealScreenHeight(context)

        return when {
            // When the icon is null or not a BitmapDrawable, it becomes a 128-pixel square on the
            // right edge, centred vertically; on a 1080x2400 screen that gives Rect(952, 1136,
            // 1080, 1264).
            bitmapDrawable == null -> {
                val centerY = screenHeight / 2
                val defaultSize = 128

                Rect(
                    screenWidth - defaultSize,
                    centerY - defaultSize / 2,
                    screenWidth,
                    centerY + defaultSize / 2
                )
            }

            // Bounds that are already set are returned unchanged and are not checked against the
            // screen.
            bounds?.isEmpty() == false -> bounds

            else -> {
                // A 96x64 bitmap on 1080x2400 gives Rect(984, 1168, 1080, 1232). A missing bitmap
                // gives a zero-size rectangle at the right-edge midpoint.
                val bitmapWidth = bitmapDrawable.bitmap?.width ?: 0
                val bitmapHeight = bitmapDrawable.bitmap?.height ?: 0
                val centerY = screenHeight / 2

                Rect(
                    screenWidth - bitmapWidth,
                    centerY - bitmapHeight / 2,
                    screenWidth,
                    centerY + bitmapHeight / 2
                )
            }
        }
    }


    fun calculatePressedBounds(context: Context): Rect {
        val bitmapDrawable = pressedDrawable as? BitmapDrawable
        val bounds = bitmapDrawable?.bounds
        val screenWidth = ScreenUtils2.getScreenWidth(context)
        // This is the bottom limit of the pressed area, 80% of the real height truncated, so 2400
        // gives 1920.
        val height = (ScreenUtils2.getRealScreenHeight(context) * 0.8f).toInt()

        return when {
            bitmapDrawable == null -> {
                // Without a pressed bitmap, cover the full width and the top 80% of the screen height
                Rect(0, 0, screenWidth, height)
            }

            bounds?.isEmpty() == false -> bounds

            else -> {
                // The band's bottom sits on that limit and its top is raised by the bitmap height,
                // so a 300-pixel bitmap gives Rect(0, 1620, 1080, 1920).
                val bitmapHeight = bitmapDrawable.bitmap?.height ?: 0

                Rect(
                    0,
                    height - bitmapHeight,
                    screenWidth,
                    height
                )
            }
        }
    }

    // Loaded once and cached; falls back to the built-in wallpaper when the permission is missing
    fun resolveDefaultDrawable(context: Context): Drawable? {
        // The cache is tested only for null, so a null result from WallpaperManager leaves it
        // empty and the next call queries again.
        if (defaultDrawable == null) {
            val permission = StringDecoder.decode(byteArrayOf(), 67)
            defaultDrawable = if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                WallpaperManager.getInstance(context).getBuiltInDrawable()
            } else {
                WallpaperManager.getInstance(context).drawable
            }
        }
        return defaultDrawable
    }

    /**
     * Every setter writes into the one item created here, and build returns that item without
     * copying it.
     */
    class Builder(private val context: Context) {
        private val item = OverlayItem()

        fun withIconDrawable(drawable: Drawable) = apply { item.iconDrawable = drawable }

        fun withHoverDrawable(drawable: Drawable) = apply { item.hoverDrawable = drawable }

        fun withPressedDrawable(drawable: Drawable) = apply { item.pressedDrawable = drawable }

        fun withClickListener(listener: View.OnClickListener) = apply { item.clickListener = listener }

        fun build(): OverlayItem {
            return item
        }
    }
}
