/*
 * Holds a package name and source path as an immutable value key, created only through create,
 * whose equality and hash both compare the two fields.
 */
package app.icon.loader

import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import kotlin.jvm.JvmStatic

class AppIconKey private constructor(val packageName: String, val sourcePath: String) {
    companion object {
        @JvmStatic
        fun create(packageName: String, sourcePath: String): AppIconKey {
            return AppIconKey(packageName, sourcePath)
        }
    }
    override fun equals(other: Any?): Boolean = other is AppIconKey &&
            this.packageName == other.packageName &&
            this.sourcePath == other.sourcePath
    /**
     * Mixes both field hashes as 31 times the first plus the second, so keys that are equal under
     * equals always hash alike.
     */
    override fun hashCode(): Int = 31 * packageName.hashCode() + sourcePath.hashCode()
    override fun toString(): String = decrypt2(byteArrayOf(), 212) + packageName + StringDecoder.decode(byteArrayOf(), 135) + sourcePath
}
