/*
 * Clips a bitmap to a rectangle whose four corners each get their own radius, as a Glide
 * transformation. The constructor takes the radii in dp and converts them once to pixels for
 * drawing, while a cache key string built from the raw dp values feeds Glide's disk cache.
 * transform paints the source through a shader onto a same-size pooled bitmap, so only the pixels
 * inside the rounded path are drawn. equals and hashCode let Glide treat instances with the same
 * radii as one transformation.
 */
package app.ui.image.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.DisplayMetrics
import app.util.crypto.decrypt2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation(
    context: Context, // resource
    topLeft: Float = 0f,
    bottomLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
) : BitmapTransformation() {
    /**
     * 缓存Key
     */
    private val CACHE_KEY: String = decrypt2(byteArrayOf(),
        3
    ) + topLeft + topRight + bottomLeft + bottomRight

    /**
     * Each radius is converted to whole pixels once, using the display density of the given
     * context.
     */
    private val topLeftLatest: Float = dpToPx(context, topLeft).toFloat()
    private val topRight: Float = dpToPx(context, topRight).toFloat()
    private val bottomLeft: Float = dpToPx(context, bottomLeft).toFloat()
    private val bottomRight: Float = dpToPx(context, bottomRight).toFloat()

    /**
     * The key is encoded once here and reused on every disk cache lookup.
     */
    private val bytes: ByteArray = CACHE_KEY.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        if (other !is RoundedCornersTransformation) {
            return false
        }
        // Compares pixel radii, so two instances built from the same dp values on the same display
        // are equal.
        return topLeftLatest == other.topLeftLatest && topRight == other.topRight && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        return CACHE_KEY.hashCode() + topLeftLatest.hashCode() + topRight.hashCode() +
                bottomLeft.hashCode() + bottomRight.hashCode()
    }

    public override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val width: Int = toTransform.width
        val height: Int = toTransform.height

        // The output has the source's size; outWidth and outHeight do not affect it.
        val bitmap: Bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Needed so that the corners left undrawn outside the path stay transparent.
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.setShader(BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
        val rect: RectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Path.addRoundRect reads x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner is given equal x and y radii.
        val radi: FloatArray =
            floatArrayOf(this.topLeftLatest,
                this.topLeftLatest,
                topRight,
                topRight,
                bottomRight,
                bottomRight,
                bottomLeft,
                bottomLeft
            )
        val path: Path = Path()
        path.addRoundRect(rect, radi, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 5 dp at density
        // 1.5 gives 7.5 + 0.5 = 8.
        return (dp * dm.density + 0.5f).toInt()
    }

    public override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(bytes)
    }
}
