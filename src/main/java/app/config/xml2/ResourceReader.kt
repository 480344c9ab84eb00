/*
 * Looks up app resources by name in this package and converts each one's text to a string, an int
 * or a boolean. Each method returns a fixed fallback instead of throwing: an empty string, -1 or
 * false.
 */
package app.config.xml2

import android.content.Context
import com.xfm.og.StringDecoder

object ResourceReader {

    fun getString8(context: Context, name: String): String {
        return try {
            // The return inside try returns from the function directly. An unknown name gives
            // identifier 0, and getString then throws, which lands in the catch.
            return context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 0x51),
                context.packageName
            ).let {
                context.resources.getString(it)
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun getInt(context: Context, name: String): Int {
        return try {
            return context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 0xEF),
                context.packageName
            ).let {
                // The value is read as text and parsed. Non-numeric text gives -1, so a stored -1
                // cannot be told apart from a missing entry.
                context.resources.getString(it).toIntOrNull() ?: -1
            }
        } catch (e: Exception) {
            -1
        }
    }

    fun getBoolean(context: Context, name: String): Boolean {
        return try {
            return context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 0x73),
                context.packageName
            ).let {
                // toBoolean is true only for "true", in any letter case. Any other text gives
                // false, such as "1" or "yes".
                context.resources.getString(it).toBoolean()
            }
        } catch (e: Exception) {
            false
        }
    }


}
