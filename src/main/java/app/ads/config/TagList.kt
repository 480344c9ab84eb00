/*
 * Supplies lowercase tags parsed from a remote config JSON value, and loadDefaults runs once
 * during construction.
 */
package app.ads.config

import app.util.crypto.core.codec.StringCipher
import app.json.config.GsonConfigurator
import app.config.remote.RemoteConfig
import app.core.constants.AppConstants
import java.util.Locale

class TagList : TagSourceBase() {

    init {
        init()
    }

    private fun init() {
        loadDefaults()
    }
    override fun getTags(): List<String> {
        val jsonTags = RemoteConfig.getString(AppConstants.tagsKey())


        // A missing or empty remote value returns an empty list before any parsing.
        if (jsonTags.isNullOrEmpty()) return emptyList()


        val list = GsonConfigurator.fromJson(jsonTags, String::class.java)
        // Lowercasing uses the device's default locale, and a null parse result becomes an empty
        // list.
        return list?.map { it.lowercase(Locale.getDefault()) } ?: emptyList()
    }

    override fun toString(): String {
        // Shows each tag's label, or the tag itself, paired with one of two decoded markers chosen
        // by kindOf.
        return tags().joinToString { "${labels()[it] ?: it}:${if (kindOf(it) == StringCipher.decrypt2(byteArrayOf(), 97)) StringCipher.decrypt2(byteArrayOf(), 232) else com.xfm.og.StringDecoder.decode(byteArrayOf(), 9)}" }
    }
}
