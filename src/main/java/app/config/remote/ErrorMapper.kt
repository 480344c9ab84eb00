/*
 * Turns errors and plain values into one-entry string maps, built as compact androidx ArrayMaps.
 * toErrorMap picks the key and value from the runtime type of the throwable. singleEntryMap and
 * codeMap wrap a given string or int under their own fixed keys. Keys and fixed values are decoded
 * from byte arrays through decrypt2 or StringDecoder.
 */
package app.config.remote

import android.net.ParseException
import androidx.collection.arrayMapOf
import net.ApiException
import app.util.crypto.decrypt2
import com.google.gson.JsonParseException
import com.xfm.og.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException

object ErrorMapper {

    /**
     * These fields are exposed as plain static fields to Java callers and are decoded once, when
     * the object is first initialised.
     */
    @JvmField val keyValue = StringDecoder.decode(byteArrayOf(), 115)
    @JvmField val keyType = decrypt2(byteArrayOf(), 49)
    @JvmField val keyCode = decrypt2(byteArrayOf(), 32)
    @JvmField val keyDetail = StringDecoder.decode(byteArrayOf(), 4)

    private val keyReason = decrypt2(byteArrayOf(), 128)
    private val keyHint = StringDecoder.decode(byteArrayOf(), 209)
    private val keyTarget = decrypt2(byteArrayOf(), 45)

    @JvmStatic
    fun toErrorMap(e: Throwable): Map<String, String> {
        // The first matching branch wins, so a subclass of an earlier type gets that earlier
        // mapping, and any other throwable falls to the else entry. For example, an AdError2 with
        // code 7 yields the decoded prefix with "7" appended.
        return when (e) {
            is ApiException -> arrayMapOf(
                decrypt2(byteArrayOf(), 3) to e.code.toString()
            )
            is JsonParseException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 98) to decrypt2(byteArrayOf(), 78)
            )
            is JSONException -> arrayMapOf(
                decrypt2(byteArrayOf(), 214) to decrypt2(byteArrayOf(), 120)
            )
            is ParseException -> arrayMapOf(
                decrypt2(byteArrayOf(), 99) to StringDecoder.decode(byteArrayOf(), 161)
            )
            is ConnectException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 227) to StringDecoder.decode(byteArrayOf(), 87)
            )
            is UnknownHostException -> arrayMapOf(
                decrypt2(byteArrayOf(), 84) to decrypt2(byteArrayOf(), 222)
            )
            is AdError2 -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 16) to (decrypt2(byteArrayOf(), 130) + e.code)
            )
            else -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 57) to StringDecoder.decode(byteArrayOf(), 214)
            )
        }
    }

    @JvmStatic
    fun singleEntryMap(s: String): Map<String, String> {
        return arrayMapOf(decrypt2(byteArrayOf(), 168) to s)
    }

    @JvmStatic
    fun codeMap(i: Int): Map<String, String> {
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 218) to i.toString())
    }

}
