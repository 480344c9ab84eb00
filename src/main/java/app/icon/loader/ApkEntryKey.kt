package app.icon.loader

import android.content.pm.ApplicationInfo
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * Key holding a path, an ApplicationInfo or a name.
 * Instances are created through the factory methods of the companion object.
 *
 * @property path Path held by this key; empty unless set.
 * @property applicationInfo ApplicationInfo held by this key.
 * @property name Name held by this key; empty unless set.
 */
class ApkEntryKey private constructor() {
    /** Path held by this key. */
    @Transient
    var path: String = ""

    /** ApplicationInfo held by this key. */
    @Transient
    var applicationInfo: ApplicationInfo? = null

    /** Name held by this key. Used in equals and hashCode. */
    @Transient
    var name: String = ""

    companion object {
        /**
         * Creates an ApkEntryKey from a path.
         *
         * @param path Path to store in the key.
         * @return An ApkEntryKey for the given path.
         */
        @JvmStatic
        fun fromPath(path: String): ApkEntryKey {
            return ApkEntryKey().apply {
                this.path = path
            }
        }

        /**
         * Creates an ApkEntryKey from ApplicationInfo.
         *
         * @param applicationInfo ApplicationInfo to store in the key.
         * @return An ApkEntryKey for the given ApplicationInfo.
         */
        @JvmStatic
        fun fromInfo(applicationInfo: ApplicationInfo): ApkEntryKey {
             return ApkEntryKey().apply {
                this.applicationInfo = applicationInfo
            }
        }

        /**
         * Creates an ApkEntryKey from a name.
         *
         * @param name Name to store in the key.
         * @return An ApkEntryKey for the given name.
         */
        @JvmStatic
        fun fromName(name: String): ApkEntryKey {
            return ApkEntryKey().apply {
                this.name = name
            }
        }
    }

    /**
     * Checks if this key is equal to another object.
     * Keys are considered equal if their paths, application infos and names are the same.
     *
     * @param other The other object to compare with.
     * @return true if the keys are equal, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ApkEntryKey

        // Compare path
        if (path != other.path) return false
        // Compare application info
        if (applicationInfo != other.applicationInfo) return false
        // Compare name
        if (name != other.name) return false

        return true
    }

    /**
     * Generates a hash code for this key.
     * The hash code is based on the path, the application info and the name.
     *
     * @return The hash code value.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + applicationInfo.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 149) + path + StringDecoder.decode(byteArrayOf(), 109) +
            applicationInfo?.packageName + StringDecoder.decode(byteArrayOf(), 59) + name +
            decrypt2(byteArrayOf(), 59)
    }
}
