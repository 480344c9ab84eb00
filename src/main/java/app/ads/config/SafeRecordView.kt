/*
 * Presents an AdConfig2 as a set of string properties that read the source again on every access,
 * so later changes to the source show through. Nullable source fields become empty strings, which
 * lets toString join them without null checks.
 */
package app.ads.config

import app.util.crypto.core.codec.StringCipher

class SafeRecordView(val source: AdConfig2) {

    val reportCtr: String get() = source.t1 ?: ""

    val sfCtr: String get() = source.videoBack ?: ""

    val atTime: String get() = source.code ?: ""

    /**
     * ttConfig is rendered through its own toString, and a null config gives an empty string.
     */
    val scit: String get() = source.ttConfig?.toString() ?: ""

    val timeStamp: String get() = source.videoBase ?: ""

    val actType: String get() = source.newsFirstAd ?: ""

    val origin: String get() = source.appId ?: ""

    /**
     * s1 is returned as it stands, with no empty-string fallback, unlike the other properties.
     */
    val atCtr: String get() = source.s1

    val ctrName: String get() = source.relatedMsg ?: ""

    override fun toString(): String {
        // Alternates decoded label segments with property values in a fixed order: origin, scit,
        // actType, atTime, atCtr, reportCtr, sfCtr, timeStamp, ctrName. It then closes with a
        // parenthesis.
        return com.xfm.og.StringDecoder.decode(
            byteArrayOf(),
            25
        ) +
                origin +
                StringCipher.decrypt2(byteArrayOf(), 1) +
                scit +
                StringCipher.decrypt2(byteArrayOf(), 124) +
                actType +
                StringCipher.decrypt2(byteArrayOf(), 44) +
                atTime +
                com.xfm.og.StringDecoder.decode(
                    byteArrayOf(),
                    155
                ) +
                atCtr +
                StringCipher.decrypt2(byteArrayOf(), 104) +
                reportCtr +
                StringCipher.decrypt2(byteArrayOf(), 72) +
                sfCtr +
                com.xfm.og.StringDecoder.decode(
                    byteArrayOf(),
                    18
                ) +
                timeStamp +
                StringCipher.decrypt2(byteArrayOf(), 198) +
                ctrName +
                ")"
    }
}
