/*
 * Supplies a string from app metadata. Each call() reads the value under key through
 * MetaDataReader and falls back to defaultValue when the reader returns null.
 */
package app.provider.bridge.delegate

import android.content.Context
import app.file.util.MetaDataReader
import app.startup.init.AppHolder
import java.util.concurrent.Callable

open class StringResolver(
    private val context: Context = AppHolder.getApplication(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {

    /**
     * Nothing is cached, so every call reads again.
     */
    override fun call(): String {
        return MetaDataReader.loadMetaData(context, key, defaultValue) ?: defaultValue
    }

}
