package app.ad.widget.storage

import android.os.Parcelable
import java.io.Serializable

object PreferenceHelper {

    // region String

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return KeyValueStoreProvider.getStore().getString(key, defaultValue)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        KeyValueStoreProvider.getStore().putString(key, value)
    }

    // endregion

    // region Int

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return KeyValueStoreProvider.getStore().getInt(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        KeyValueStoreProvider.getStore().putInt(key, value)
    }

    // endregion

    // region Long

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return KeyValueStoreProvider.getStore().getLong(key, defaultValue)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        KeyValueStoreProvider.getStore().putLong(key, value)
    }

    // endregion

    // region Float

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float {
        return KeyValueStoreProvider.getStore().getFloat(key, defaultValue)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        KeyValueStoreProvider.getStore().putFloat(key, value)
    }

    // endregion

    // region Double

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        return KeyValueStoreProvider.getStore().getDouble(key, defaultValue)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        KeyValueStoreProvider.getStore().putDouble(key, value)
    }

    // endregion

    // region Boolean

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return KeyValueStoreProvider.getStore().getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        KeyValueStoreProvider.getStore().putBoolean(key, value)
    }

    // endregion

    // region Bytes

    @JvmStatic
    fun getBytes(key: String): ByteArray? {
        return KeyValueStoreProvider.getStore().getBytes(key)
    }

    @JvmStatic
    fun putBytes(key: String, bytes: ByteArray) {
        KeyValueStoreProvider.getStore().putBytes(key, bytes)
    }

    // endregion

    // region JSON

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? {
        return KeyValueStoreProvider.getStore().getParcelable(key, type)
    }

    @JvmStatic
    fun putParcelable(key: String, entity: Parcelable) {
        KeyValueStoreProvider.getStore().putParcelable(key, entity)
    }

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, type: Class<T>): T? {
        return KeyValueStoreProvider.getStore().getSerializable(key, type)
    }

    @JvmStatic
    fun putSerializable(key: String, entity: Serializable) {
        KeyValueStoreProvider.getStore().putSerializable(key, entity)
    }

    // endregion

    @JvmStatic
    fun remove(key: String) {
        KeyValueStoreProvider.getStore().remove(key)
    }

    @JvmStatic
    fun clear() {
        KeyValueStoreProvider.getStore().clear()
    }

}
