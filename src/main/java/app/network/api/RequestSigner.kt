/*
 * Signs request parameter lists. Each signing method sorts the caller's list in place by key and
 * joins the non-empty pairs into a query string. It hashes that string with MD5 together with
 * secretKey from SdkManager.configHolder, then either returns the hex digest or appends it as a
 * pair and returns the whole query Base64url-encoded.
 */
package app.network.api

import app.cache.flags.SdkManager
import app.util.crypto.strings.codec.StringCipher
import com.xfm.og.StringDecoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 网络请求签名工具
 */
object RequestSigner {

    /**
     * Orders pairs by key using String.compareTo, so the order is case-sensitive; null entries
     * sort last, and sortWith is stable, so pairs with equal keys keep their relative order.
     */
    private val keyComparator = Comparator<Pair<String, String>?> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * Pairs with an empty key or value are dropped, so ("a","1"),("b","") yields only "a=1".
     */
    private fun joinPairs(params: List<Pair<String, String>>): String =
        params.asSequence()
            .filter(NonEmptyPairFilter)
            .joinToString(StringDecoder.decode(byteArrayOf(), 227), transform = PairQueryFormatter)

    fun signRequestBase64(params: MutableList<Pair<String, String>>): String {
        // Sorting mutates the caller's list, and the signature pair added below also stays in it
        // after the call.
        params.sortWith(keyComparator)
        val holder = SdkManager.configHolder
        val query = joinPairs(params)
        val signingInput = query +
                StringDecoder.decode(byteArrayOf(), 101) +
                holder.secretKey
        val md5 = signingInput
            .encodeUtf8().md5().hex()
        // Added after sorting, so the signature pair sits last and is not part of the hashed
        // input.
        params.add(StringDecoder.decode(byteArrayOf(), 44) to md5)
        return joinPairs(params).encodeUtf8().base64Url()
    }

    /**
     * Computes the same kind of digest as signRequestBase64, using its own decoded joining string,
     * but adds no pair to the list.
     */
    fun md5Signature(params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val holder = SdkManager.configHolder
        return (joinPairs(params) + StringDecoder.decode(byteArrayOf(), 165) + holder.secretKey)
            .encodeUtf8().md5().hex()
    }

    fun buildDeviceParams(): List<Pair<String, String>> {
        val h = SdkManager.configHolder
        // Builds a new list on every call, with the timestamp read at that moment; pairs whose
        // value is empty are later dropped by joinPairs.
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 122) to h.imei,
            StringCipher.decrypt(byteArrayOf(), 200) to h.androidId,
            StringDecoder.decode(byteArrayOf(), 113) to h.appId,
            StringDecoder.decode(byteArrayOf(), 237) to h.appKey,
            StringCipher.decrypt(byteArrayOf(), 85) to StringCipher.decrypt(byteArrayOf(), 10),
            StringCipher.decrypt(byteArrayOf(), 55) to System.currentTimeMillis().toString(),
            StringCipher.decrypt(byteArrayOf(), 173) to h.channel,
            StringCipher.decrypt(byteArrayOf(), 9) to h.deviceId,
            StringDecoder.decode(byteArrayOf(), 7) to h.oaid,
            StringDecoder.decode(byteArrayOf(), 111) to h.osVersion,
            StringCipher.decrypt(byteArrayOf(), 42) to h.networkType,
        )
    }

    fun buildLoginParams(): List<Pair<String, String>> {
        val h = SdkManager.configHolder
        return arrayListOf(
            StringCipher.decrypt(byteArrayOf(), 26) to h.appId,
            StringCipher.decrypt(byteArrayOf(), 186) to h.appKey,
            StringDecoder.decode(byteArrayOf(), 11) to StringCipher.decrypt(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 183) to h.channel,
        )
    }

    fun signRequestWithFlag(
        isDebug: Boolean,
        params: MutableList<Pair<String, String>>,
    ): String {
        params.sortWith(keyComparator)
        val h = SdkManager.configHolder
        val signature = (joinPairs(params) +
                StringCipher.decrypt(byteArrayOf(), 218) +
                h.secretKey)
            .encodeUtf8().md5().hex()
        params.add(StringDecoder.decode(byteArrayOf(), 113) to signature)
        // The value of this extra pair depends on isDebug; it is appended after hashing, so it is
        // not covered by the signature.
        params.add(
            StringDecoder.decode(byteArrayOf(), 13) to
                    if (isDebug) StringDecoder.decode(byteArrayOf(), 29)
                    else StringCipher.decrypt(byteArrayOf(), 237)
        )
        return joinPairs(params).encodeUtf8().base64Url()
    }
}
