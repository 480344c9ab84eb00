/*
 * Reads typed settings from the remote configuration map and returns a caller-supplied default
 * when a value is absent or cannot be parsed. Every getter goes through getRawValue, so a null
 * map, a missing key and an empty value all give the default. The named accessors recompute on
 * each call and reflect the current map; timeoutMillis falls back to 15000.
 */
package app.config.remote

import app.core.constants.AppConstants
import app.crypto.aes.GsonUtils
import app.util.crypto.decrypt2
import com.google.gson.reflect.TypeToken
import com.xfm.og.StringDecoder

object SettingsReader {

    // Core typed getters — all funnel through getRawValue

    fun getIntValue(s: String, i: Int = 0): Int {
        // A value such as "12abc" or "" fails toIntOrNull and returns i.
        return getRawValue(s).toIntOrNull() ?: i
    }
    fun getLongValue(s: String, l: Long = 0L): Long {
        return getRawValue(s).toLongOrNull() ?: l
    }
    fun getBooleanValue(s: String, z: Boolean = false): Boolean {
        // Any nonzero integer counts as true, so "2" gives true. Text such as "true" is not an
        // integer and falls back to the default, which is passed as 1 or 0.
        return getIntValue(s, if (z) 1 else 0) != 0
    }

    fun getDoubleValue(s: String, d: Double = 0.0): Double {
        return getRawValue(s).toDoubleOrNull() ?: d
    }
    fun getFloatValue(s: String, f: Float = 0f): Float {
        return getRawValue(s).toFloatOrNull() ?: f
    }

    fun parseStringList(s: String): List<String>? {
        val value = getRawValue(s)
        // An empty raw value returns null without calling Gson; any other value is parsed as a
        // JSON array of strings.
        return if (value.isEmpty()) null
        else GsonUtils.fromJsonType(value, object : TypeToken<List<String>>() {}.type)
    }

    fun parseIntList(s: String): List<Int>? {
        // Elements that are not integers become 0, so ["5","x"] gives [5, 0].
        return parseStringList(s)?.map { it.toIntOrNull() ?: 0 }
    }

    fun getRawValue(key: String): String {
        return RemoteConfig.configMap?.get(key) ?: ""
    }

    // Typed key accessors — each delegates to the core getters above

    val timeoutMillis: Long
        get() = getLongValue(decrypt2(byteArrayOf(), 71), 15000L)

    fun getIntSetting(default: Int = 0): Int = getIntValue(decrypt2(byteArrayOf(), 236), default)
    fun getLongSetting1(default: Long = 0L): Long = getLongValue(StringDecoder.decode(byteArrayOf(), 32), default)
    fun getLongSetting2(default: Long = 0L): Long = getLongValue(StringDecoder.decode(byteArrayOf(), 248), default)
    fun getLongSetting3(default: Long = 0L): Long = getLongValue(StringDecoder.decode(byteArrayOf(), 69), default)
    fun getLongSetting4(default: Long = 0L): Long = getLongValue(decrypt2(byteArrayOf(), 242), default)
    fun getLongSetting5(default: Long = 0L): Long = getLongValue(StringDecoder.decode(byteArrayOf(), 209), default)

    val booleanSetting: Boolean get() = getBooleanValue(StringDecoder.decode(byteArrayOf(), 78))
    val booleanSettingTrue: Boolean get() = getBooleanValue(decrypt2(byteArrayOf(), 194), true)
    val booleanSettingTrueAlt: Boolean get() = getBooleanValue(AppConstants.booleanSettingKey(), true)

    fun getFloatSetting(default: Float = 1.0f): Float = getFloatValue(decrypt2(byteArrayOf(), 222), default)
    fun getFloatSettingAlt(default: Float = 0f): Float = getFloatValue(StringDecoder.decode(byteArrayOf(), 44), default)

    /**
     * Falls back to 60 when the value is missing or not an integer.
     */
    val intSettingAlt: Int get() = getIntValue(StringDecoder.decode(byteArrayOf(), 103), 60)


    val stringListSetting: List<String>? get() = parseStringList(decrypt2(byteArrayOf(), 30))
    val stringList: List<String>? get() = parseStringList(decrypt2(byteArrayOf(), 52))
}
