/*
 * Takes insets from its own dimension resource and falls back to the inherited lookup when that
 * resource is missing or zero. isShown calls a static two-string method by reflection and compares
 * the returned string with a fixed value. lookup turns each failure into its default argument, so
 * reflection problems never escape as exceptions.
 */
package app.safearea.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.xfm.og.GfKj

class ReflectiveLookupInsets : DefaultInsetsProvider() {
    private val targetClassName = GfKj.oooO000(byteArrayOf(), 249)

    override fun getBounds(context: Context): Rect {
        val resourceId = context.resources.getIdentifier(
            GfKj.oooO000(byteArrayOf(), 83),
            GfKj.oooO000(byteArrayOf(), 217),
            GfKj.oooO000(byteArrayOf(), 198)
        )
        // getDimensionPixelSize rounds where the parent's getDimensionPixelOffset truncates; both
        // a missing resource and a zero dimension lead to the super call.
        val size = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        if (size == 0) {
            return super.getBounds(context)
        }
        return getRotationInsets(context, size)
    }

    override fun isShown(context: Context): Boolean {
        return lookup(
            GfKj.oooO000(byteArrayOf(), 234),
            GfKj.oooO000(byteArrayOf(), 1)
        ) == GfKj.oooO000(byteArrayOf(), 90)
    }

    /**
     * Calls a static (String, String) -> String method by reflection; falls back to [value] on any failure.
     */
    @SuppressLint("PrivateApi")
    fun lookup(key: String, value: String): String {
        val c: Class<*>
        try {
            // Catching Throwable too covers errors such as linkage failures, which the Exception
            // clause does not catch.
            c = Class.forName(targetClassName)
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        } catch (t: Throwable) {
            return value
        }
        val methodName = GfKj.oooO000(byteArrayOf(), 96)
        try {
            val callStaticMethod = c.getMethod(methodName, String::class.java, String::class.java)
            // For a static method the receiver passed to invoke is ignored; a non-String result
            // raises ClassCastException, which the catch below turns into the default value.
            return callStaticMethod.invoke(c, key, value) as String
        } catch (e: Exception) {
            e.printStackTrace()
            return value
        } catch (t: Throwable) {
            return value
        }
    }
}
