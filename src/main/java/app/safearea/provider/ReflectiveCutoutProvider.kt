/*
 * Decides whether a cutout is present, and where, by loading a class through the context's class
 * loader and calling its static no-argument methods reflectively. isShown rests on one boolean
 * query. getBounds reads a flag and an int array, then passes the chosen location to the inherited
 * getRotationInsets.
 */
package app.safearea.provider

import android.content.Context
import android.graphics.Rect
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class ReflectiveCutoutProvider : DefaultInsetsProvider() {
    
    /**
     * A missing class or method yields false; other reflection errors are not caught here.
     */
    private fun querySupport(context: Context): Boolean {
        var result = false
        try {
val clazz: Class<*> = context.classLoader.loadClass(StringDecoder.decode(byteArrayOf(), 0x2d))
            val method = clazz.getMethod(decrypt2(byteArrayOf(), 0xa3))
            result = method.invoke(clazz) as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return result
    }
    
    override fun getBounds(context: Context): Rect {
        var cutoutLocation = 0
        try {
val clazz: Class<*> = context.classLoader.loadClass(decrypt2(byteArrayOf(), 0xc3))
            val method = clazz.getMethod(StringDecoder.decode(byteArrayOf(), 0x35))
            val flag = method.invoke(clazz) as Boolean
            
            val method2 = clazz.getMethod(StringDecoder.decode(byteArrayOf(), 0xcd))
            val cutoutLocs = method2.invoke(clazz) as IntArray
            // Element 1 of the array is used only when the flag is true; otherwise, or after any
            // exception, the location stays 0.
            if (flag) {
                cutoutLocation = Integer.parseInt(cutoutLocs[1].toString())
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return getRotationInsets(context, cutoutLocation)
    }
        
    override fun isShown(context: Context): Boolean {
        return querySupport(context)
    }
}
