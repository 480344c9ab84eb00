/*
 * Looks up a dimension resource named by GfKj.oooO000 strings and places its pixel value as an
 * inset on the side the current display rotation selects. Subclasses reuse getRotationInsets and
 * replace isShown, which is always false here.
 */
package app.safearea.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import com.xfm.og.GfKj

open class DefaultInsetsProvider : BoundsProvider {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun getBounds(context: Context): Rect {
        val resourceId =
            context.resources.getIdentifier(
                GfKj.oooO000(byteArrayOf(), 94),
                GfKj.oooO000(byteArrayOf(), 109),
                GfKj.oooO000(byteArrayOf(), 233)
            )
        // A missing resource gives height 0, which yields a zero-sized inset on the chosen side.
        val height = if (resourceId > 0) {
            context.resources.getDimensionPixelOffset(resourceId)
        } else {
            0
        }
        return getRotationInsets(context, height)
    }

    override fun isShown(context: Context): Boolean {
        return false
    }

    fun getRotationInsets(context: Context, heightInsets: Int): Rect {
        val wm = context.getSystemService(GfKj.oooO000(byteArrayOf(), 28)) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        // The inset goes left at 90°, right at 270°, top at 0°, and nowhere at 180°; e.g. 63 px at
        // ROTATION_90 gives Rect(63, 0, 0, 0).
        return when (rotation) {
            Surface.ROTATION_90 -> Rect(heightInsets, 0, 0, 0)
            Surface.ROTATION_270 -> Rect(0, 0, heightInsets, 0)
            Surface.ROTATION_0 -> Rect(0, heightInsets, 0, 0)
            else -> Rect(0, 0, 0, 0)
        }
    }
}
