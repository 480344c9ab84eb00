/*
 * Reads string parameters from SessionManager's current config result and converts them to
 * strings, ints, booleans and arrays. Every getter goes through configMap, which is fetched again
 * on each access, and falls back to a default when no config exists.
 */
package app.config.remote

import app.cache.flags.SdkManager
import app.network.api.suspend.SessionManager

object RemoteConfig {

    @JvmStatic
    var cachedConfig: String = SdkManager.getAndroidId()

    val config: ConfigResponse?
        get() = SessionManager.getInstance().configResult()?.data()

    val configMap: Map<String, String>?
        @Synchronized
        get() = config?.params

    @JvmStatic
    fun preload() {
    }
    /**
     * The flag becomes the default 1 or 0, and any nonzero value counts as true, so "2" gives
     * true.
     */
    fun getBoolean(key: String, flag: Boolean): Boolean =
        getInt(key, if (flag) 1 else 0) != 0

    fun getIntArray(key: String): IntArray {
        // Elements that are not numbers become 0, so "1,x,3" gives [1, 0, 3].
        return splitToArray(key).takeIf { it.isNotEmpty() }
            ?.map { it.toIntOrNull() ?: 0 }
            ?.toIntArray() ?: IntArray(0)
    }

    fun splitToArray(key: String): Array<String> {
        val str = getString(key)
        return if (str.isEmpty()) arrayOf() else str.split(",").map { it.trim() }.toTypedArray()
    }


    fun getString(key: String): String = configMap?.get(key) ?: ""


    fun getInt(key: String, defaultValue: Int): Int {
        return configMap?.get(key)?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: defaultValue
    }


}
