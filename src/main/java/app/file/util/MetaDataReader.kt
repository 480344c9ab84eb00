/*
 * Reads values from the app's manifest meta-data bundle through PackageManager and keeps found
 * values in an in-process map, so later lookups of the same key skip PackageManager.
 */
package app.file.util

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {
    private val metaDataCache: HashMap<String, String> = HashMap(8)
    private fun getCached(key: String)= metaDataCache[key]
    @Suppress("deprecation")
    fun loadMetaData(context: Context, key: String, defaultValue: String?): String? {
        // Only hits are stored, so a missing key or a failed lookup asks PackageManager again on
        // every call.
        getCached(key)?.let { return it }
        try {
            val application = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = application.metaData
            if (bundle != null) {
                // Any bundle value is stored by its toString, so an integer meta-data value 5
                // comes back as "5".
                val s = bundle[key]?.let { it.toString() }
                if (s != null) {
                    metaDataCache[key] = s
                    return s
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }
    fun getMetaDataOrDefault(context: Context, key: String, defaultValue: String = ""): String{
        val metaDataValue = loadMetaData(
            context, key, defaultValue
        )
        // Here defaultValue is non-null and loadMetaData already falls back to it, so the result
        // is never null.
        return metaDataValue ?: defaultValue
    }
}
