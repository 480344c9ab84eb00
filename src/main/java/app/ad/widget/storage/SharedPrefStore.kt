/*
 * Stores typed values in one private SharedPreferences file of the application, through a single
 * lazily created Editor. Types SharedPreferences cannot hold are mapped onto strings: byte arrays
 * via ISO-8859-1, doubles via toString, and Parcelable or Serializable objects via GsonUtils JSON.
 * Every write ends in apply(), which updates the in-memory map at once and persists
 * asynchronously. Reads go through the same prefs instance, so they see earlier writes
 * immediately. Byte reads return null for a missing or empty value, and other getters fall back to
 * the caller's default.
 */
package app.ad.widget.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.crypto.aes.ApplicationHolder
import app.crypto.aes.GsonUtils
import app.crypto.aes.ProcessNameHolder
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder
import java.io.Serializable

/**
 * Shared Preferences implementation of [KeyValueStore].
 */
class SharedPrefStore : KeyValueStore {

    companion object {
        @JvmField
        val TAG: String = decrypt2(byteArrayOf(), 155)

        private val PREFS_KEY = decrypt2(byteArrayOf(), 16)
    }

    /**
     * Created on first access, so ApplicationHolder must already hold the application before any
     * read or write; MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs: SharedPreferences by lazy {
        ApplicationHolder.getApplication().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 144), Context.MODE_PRIVATE)
    }
    /**
     * One Editor is shared by every write; because each put, remove and clear is followed
     * immediately by apply(), staged edits never carry over between calls.
     */
    private val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    override fun getBytes(key: String): ByteArray? {
        // An absent key and an empty stored value both yield null, since the empty default has
        // length 0 and skips conversion.
        val stringFromPrefs = getString(key, "")
        val length = stringFromPrefs.length
        var byteArray: ByteArray? = null
        if (length > 0) {
            // ISO-8859-1 maps each char 0–255 to exactly one byte and back, so putBytes
            // round-trips exactly: bytes 0x41, 0xFF are stored as "Aÿ" and come back as the same
            // two bytes.
            val charset = Charsets.ISO_8859_1
            byteArray = stringFromPrefs.toByteArray(charset)
        }
        return byteArray
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        putString(key, String(bytes, Charsets.ISO_8859_1))
    }

    override fun getString(key: String, default: String): String {
        val string = prefs.getString(key, default)
        // Guards against SharedPreferences returning null, substituting the caller's default so
        // the non-null return type holds.
        return if (string == null) default else string
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun getInt(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun getLong(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun getFloat(key: String, default: Float): Float {
        return prefs.getFloat(key, default)
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun getDouble(key: String, default: Double): Double {
        // Doubles live as decimal text: 3.5 is written "3.5" and parsed back, while an empty or
        // unparsable value such as "abc" returns the default.
        var result = default
        val stringFromPrefs = getString(key, "")
        if (stringFromPrefs.length > 0) {
            result = stringFromPrefs.toDoubleOrNull() ?: default
        }
        return result
    }

    override fun putDouble(key: String, value: Double) {
        putString(key, value.toString())
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // For a missing key an empty string reaches fromJson4, so the result then depends on how
        // GsonUtils treats empty input.
        val json = getString(key, "")
        return GsonUtils.fromJson4(json, clazz)
    }

    override fun putParcelable(key: String, obj: Parcelable) {
        val json = GsonUtils.toJson3(obj)
        // When serialization gives null, nothing is written and the key keeps any previous value;
        // the object is only logged.
        if (json != null) {
            putString(key, json)
        } else {
            val name = ProcessNameHolder
            val message = StringDecoder.decode(byteArrayOf(), 95) + obj + StringDecoder.decode(byteArrayOf(), 170)
            name.log(decrypt2(byteArrayOf(), 71), message)
        }
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        val json = getString(key, "")
        return GsonUtils.fromJson4(json, clazz)
    }

    override fun putSerializable(key: String, obj: Serializable) {
        val json = GsonUtils.toJson3(obj)
        // Same handling as putParcelable: a null JSON leaves the stored value unchanged and logs
        // the object instead.
        if (json != null) {
            putString(key, json)
        } else {
            val name = ProcessNameHolder
            val message = decrypt2(byteArrayOf(), 15) + obj + decrypt2(byteArrayOf(), 165)
            name.log(StringDecoder.decode(byteArrayOf(), 102), message)
        }
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    override fun clear() {
        // Removes every key in this preferences file, including values written by any other code
        // using the same file.
        editor.clear().apply()
    }

}
