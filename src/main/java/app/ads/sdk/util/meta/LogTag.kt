package app.ads.sdk.util.meta

import android.content.Context
import app.file.util.MetaDataReader

/** Reads a value that the manifest tags on the application (meta-data). */
object LogTag {
    @JvmStatic
    fun getValue(context: Context, key: String): String = MetaDataReader.loadMetaData(context, key, "") ?: ""
}
