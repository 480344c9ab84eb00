/*
 * Presents a KeyValueStore whose backing SharedPrefStore is supplied by create() and held by
 * LazyValue. Every get, put, remove and clear fetches that store through getOrInit and forwards
 * the call unchanged, so defaults, null results and failures are those of the backing store. The
 * shared wrapper comes from getInstance, which builds it on first access.
 */
package app.ad.widget.storage

import android.os.Parcelable
import app.util.crypto.decrypt2
import app.util.lazy.LazyValue
import java.io.Serializable

class SharedPrefsWrapper : LazyValue<KeyValueStore>(), KeyValueStore {


    /**
     * LazyValue calls this to build the backing store. It takes no arguments, so the store's own
     * setup decides where the data is kept.
     */
    override fun create(): KeyValueStore {
        return SharedPrefStore()
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return getOrInit().getDouble(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getOrInit().getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getOrInit().getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getOrInit().getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getOrInit().getLong(key, defValue)
    }

    override fun getString(key: String, defValue: String): String {
        return getOrInit().getString(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getOrInit().putBoolean(key, value)
    }

    /**
     * The Class is passed through unchanged so the store can return a T; the result is whatever
     * the store gives, which may be null.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getOrInit().getParcelable(key, clazz)
    }

    override fun <T : Serializable?> getSerializable(key: String, clazz: Class<T>): T? {
        return getOrInit().getSerializable(key, clazz)
    }

    override fun putFloat(key: String, value: Float) {
        getOrInit().putFloat(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        getOrInit().putDouble(key, value)
    }

    override fun putInt(key: String, value: Int) {
        getOrInit().putInt(key, value)
    }

    override fun putSerializable(key: String, value: Serializable) {
        getOrInit().putSerializable(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getOrInit().putParcelable(key, value)
    }

    /**
     * Forwards to the backing store, so it affects every key held there, not only keys written
     * through this wrapper.
     */
    override fun clear() {
        getOrInit().clear()
    }

    override fun putLong(key: String, value: Long) {
        getOrInit().putLong(key, value)
    }

    override fun getBytes(key: String): ByteArray? {
        return getOrInit().getBytes(key)
    }

    override fun putBytes(key: String, value: ByteArray) {
        getOrInit().putBytes(key, value)
    }

    override fun putString(key: String, value: String) {
        getOrInit().putString(key, value)
    }

    override fun remove(key: String) {
        getOrInit().remove(key)
    }

    companion object {
        /**
         * A lazy with no mode argument is synchronized, so concurrent first calls to getInstance
         * still share one wrapper. The constructor stays public, so other instances can still be
         * created directly.
         */
        private val instanceLazy = lazy { SharedPrefsWrapper() }

        @JvmStatic
        fun getInstance() = instanceLazy.value

        @JvmField
        val KEY = decrypt2(byteArrayOf(), 247)
    }

}
