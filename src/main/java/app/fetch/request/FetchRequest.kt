/*
 * Holds the settings for one fetch: a key, a delay in milliseconds, a cache flag, a source flow
 * and a refresh flag, with a text form built from decoder output and field values.
 */
package app.fetch.request

import app.util.crypto.strings.decoder.StringCipher
import com.xfm.og.StringDecoder
import kotlinx.coroutines.flow.Flow

/**
 * Refresh defaults to false, so callers may omit it; the generated equals and hashCode compare all
 * five fields, so the source flow is compared by its own equals.
 */
data class FetchRequest(
    val key: String,
    val delayMillis: Long,
    val cached: Boolean,
    val source: Flow<*>,
    val refresh: Boolean = false
) {
    // The field labels are stored encoded and decoded when the string is built.
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 13) + key + StringCipher.decode(byteArrayOf(), 183) + delayMillis +
            StringDecoder.decode(byteArrayOf(), 211) + cached + StringDecoder.decode(byteArrayOf(), 133) + source +
            StringCipher.decode(byteArrayOf(), 111) + refresh + ")"
}
