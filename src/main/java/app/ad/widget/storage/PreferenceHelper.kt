/*
 * Gives Java-callable static access to a key-value store without keeping any state of its own.
 * Each method calls SharedPrefsWrapper.getInstance() on every invocation and forwards its
 * arguments unchanged. It returns whatever the wrapper returns, so storage location, encoding and
 * missing-key behaviour are all decided by that instance. Because nothing is cached here, calls
 * may come in any order. Reads of strings, numbers and booleans take a caller-supplied default,
 * while byte and object reads have nullable results the caller must check.
 */
package app.ad.widget.storage

import android.os.Parcelable
import java.io.Serializable

object PreferenceHelper {

    // region String

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // The default is handed through untouched, so what a caller gets for an absent key is
        // decided entirely inside the wrapper.
        return SharedPrefsWrapper.getInstance().getString(key, defaultValue)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        SharedPrefsWrapper.getInstance().putString(key, value)
    }

    // endregion

    // region Int

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return SharedPrefsWrapper.getInstance().getInt(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        SharedPrefsWrapper.getInstance().putInt(key, value)
    }

    // endregion

    // region Long

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return SharedPrefsWrapper.getInstance().getLong(key, defaultValue)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        SharedPrefsWrapper.getInstance().putLong(key, value)
    }

    // endregion

    // region Float

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float {
        return SharedPrefsWrapper.getInstance().getFloat(key, defaultValue)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        SharedPrefsWrapper.getInstance().putFloat(key, value)
    }

    // endregion

    // region Double

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        return SharedPrefsWrapper.getInstance().getDouble(key, defaultValue)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        SharedPrefsWrapper.getInstance().putDouble(key, value)
    }

    // endregion

    // region Boolean

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return SharedPrefsWrapper.getInstance().getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        SharedPrefsWrapper.getInstance().putBoolean(key, value)
    }

    // endregion

    // region Bytes

    @JvmStatic
    fun getBytes(key: String): ByteArray? {
        // Unlike the other getters there is no default parameter, so a null result has to be
        // handled by the caller.
        return SharedPrefsWrapper.getInstance().getBytes(key)
    }

    @JvmStatic
    fun putBytes(key: String, bytes: ByteArray) {
        SharedPrefsWrapper.getInstance().putBytes(key, bytes)
    }

    // endregion

    // region JSON

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? {
        // The Class argument is forwarded so the wrapper can produce a value typed as T rather
        // than leaving an unchecked cast to the caller.
        return SharedPrefsWrapper.getInstance().getParcelable(key, type)
    }

    @JvmStatic
    fun putParcelable(key: String, entity: Parcelable) {
        SharedPrefsWrapper.getInstance().putParcelable(key, entity)
    }

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, type: Class<T>): T? {
        // Same contract as getParcelable, with the Serializable bound instead of Parcelable.
        return SharedPrefsWrapper.getInstance().getSerializable(key, type)
    }

    @JvmStatic
    fun putSerializable(key: String, entity: Serializable) {
        SharedPrefsWrapper.getInstance().putSerializable(key, entity)
    }

    // endregion

    @JvmStatic
    fun remove(key: String) {
        // Removes a single key through the wrapper; other keys are unaffected.
        SharedPrefsWrapper.getInstance().remove(key)
    }

    @JvmStatic
    fun clear() {
        // Delegates to the wrapper's clear, so its scope is that of the wrapper's store.
        SharedPrefsWrapper.getInstance().clear()
    }

}
