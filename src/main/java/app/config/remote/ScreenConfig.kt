/*
 * Gson model for screen display settings, using the SerializedName keys. Most string defaults are
 * decoded from byte arrays at construction by StringDecoder.decode or decryptString. The
 * is...Default checks compare a field with another decoded string.
 */
package app.config.remote

import app.util.crypto.decryptString
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

/**
 * As a data class, equals, hashCode and copy cover all ten constructor fields. maxPerSdk defaults
 * to 28 and permissionTimeout to null.
 */
data class ScreenConfig(
    @SerializedName("showPrivacy")
    var privacy: String? = StringDecoder.decode(byteArrayOf(), 34),
    @SerializedName("showWallpaper")
    var wallpaper: String? = decryptString(byteArrayOf(), 20),
    @SerializedName("showPermission")
    var permission: String? = decryptString(byteArrayOf(), 134),
    @SerializedName("a")
    var kind: String? = decryptString(byteArrayOf(), 6),
    @SerializedName("b")
    var label: String? = decryptString(byteArrayOf(), 156),
    @SerializedName("permissionCtr")
    var permissionCounter: String = decryptString(byteArrayOf(), 76),
    @SerializedName("permissionTimeoutInit")
    var permissionTimeout: String? = null,
    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28,
    @SerializedName("showWidget")
    var widget: String? = decryptString(byteArrayOf(), 1),
    @SerializedName("nqdt")
    var reportData: String? = decryptString(byteArrayOf(), 109)
) {
    /**
     * The comparison uses == on a nullable String, so a null kind never equals a non-null decoded
     * string.
     */
    fun isKindDefault(): Boolean = kind == StringDecoder.decode(byteArrayOf(), 121)

    fun isWallpaperDefault(): Boolean = wallpaper == decryptString(byteArrayOf(), 173)

    fun isPermissionDefault(): Boolean = permission == StringDecoder.decode(byteArrayOf(), 225)

    fun isPrivacyDefault(): Boolean = privacy == StringDecoder.decode(byteArrayOf(), 116)

    // Only a subset of the fields is printed.
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 66) + privacy + decryptString(byteArrayOf(), 207) + wallpaper +
            StringDecoder.decode(byteArrayOf(), 180) + permission + decryptString(byteArrayOf(), 59) + kind +
            decryptString(byteArrayOf(), 213) + reportData + ")"
}
