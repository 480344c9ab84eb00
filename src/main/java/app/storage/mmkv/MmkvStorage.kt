package app.storage.mmkv

import android.os.Parcelable
import app.ad.widget.storage.KeyValueStore
import app.crypto.aes.GsonUtils
import app.util.crypto.decrypt2
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * A key-value store backed by MMKV.
 *
 */
class MmkvStorage : KeyValueStore {
    private val mmkv = lazy { MMKV.mmkvWithID(decrypt2(byteArrayOf(), 61)) }

    /**
     * Retrieve a String from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     */
    override fun getString(key: String, defValue: String): String {
        return mmkv.value.decodeString(key, defValue) ?: defValue
    }

    /**
     * Set a String value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     */
    override fun putString(key: String, value: String) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve an Int from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     */
    override fun getInt(key: String, defValue: Int): Int {
        return mmkv.value.decodeInt(key, defValue)
    }

    /**
     * Set a Int value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     */
    override fun putInt(key: String, value: Int) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve a Long from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     */
    override fun getLong(key: String, defValue: Long): Long {
        return mmkv.value.decodeLong(key, defValue)
    }

    /**
     * Set a Long value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     */
    override fun putLong(key: String, value: Long) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve a Float from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     */
    override fun getFloat(key: String, defValue: Float): Float {
        return mmkv.value.decodeFloat(key, defValue)
    }

    /**
     * Set a Float value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     */
    override fun putFloat(key: String, value: Float) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve a Boolean from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mmkv.value.decodeBool(key, defValue)
    }

    /**
     * Set a Boolean value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     */
    override fun putBoolean(key: String, value: Boolean) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve a Double from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param defValue Value to return if this preference does not exist.
     */
    override fun getDouble(key: String, defValue: Double): Double {
        return mmkv.value.decodeDouble(key, defValue)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve a Bytes from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @return Array of bytes if this preference exist, null otherwise.
     */
    override fun getBytes(key: String): ByteArray? {
        return mmkv.value.decodeBytes(key)
    }

    /**
     * Set a ByteArray value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param value The new value for the preference.
     */
    override fun putBytes(key: String, value: ByteArray) {
        mmkv.value.encode(key, value)
    }

    /**
     * Retrieve a Serializable from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param clazz The class of the type.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        with(getString(key, "")) {
            return GsonUtils.fromJson4(this, clazz)
        }
    }

    /**
     * Set a Serializable value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param serializable The new value for the preference.
     */
    override fun putSerializable(key: String, serializable: Serializable) {
        with(GsonUtils.toJson3(serializable)) {
            if (isNullOrEmpty().not()) {
                putString(key, this)
            }
        }
    }

    /**
     * Retrieve a Parcelable from the preferences.
     *
     * @param key The name of the preference to retrieve.
     * @param clazz The class of the type.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv.value.decodeParcelable(key, clazz)
    }

    /**
     * Set a Parcelable value in the preferences.
     *
     * @param key The name of the preference to modify.
     * @param parcelable The new value for the preference.
     */
    override fun putParcelable(key: String, parcelable: Parcelable) {
        mmkv.value.encode(key, parcelable)
    }

    /**
     * Removes the key-value pair from preferences based on the key
     *
     * @param key The key of the data to be removed from preferences
     */
    override fun remove(key: String) {
        mmkv.value.remove(key)
    }

    /**
     * Removes all key-value pairs from the preferences
     */
    override fun clear() {
        mmkv.value.clearAll()
    }
}
