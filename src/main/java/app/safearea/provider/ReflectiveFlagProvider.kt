/*
 * Reports a cutout by reflectively calling a static boolean method that takes an int code, and
 * inherits everything else from DefaultInsetsProvider.
 */
package app.safearea.provider

import android.annotation.SuppressLint
import android.content.Context
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class ReflectiveFlagProvider : DefaultInsetsProvider() {
    
    @SuppressLint("PrivateApi")
    private fun queryFlag(i : Int): Boolean {
        // Stays false if the class or method is missing; invocation errors are not caught.
        var result = false
        try {
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), 0xf0))
            val method = clazz.getMethod(decrypt2(byteArrayOf(), 0x10), Int::class.javaPrimitiveType)
            result = method.invoke(clazz, i) as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return result
    }

    override fun isShown(context: Context): Boolean {
        // Both codes are always queried, because `or` does not short-circuit; either one being
        // true counts as shown.
        return (queryFlag(0x20) or queryFlag(0x8))
    }
}
