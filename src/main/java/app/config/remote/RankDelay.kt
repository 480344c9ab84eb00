/*
 * Pairs a rank with a delay, both kept as Gson-mapped strings, and prints them between decoded
 * labels.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName
import app.util.crypto.core.codec.StringCipher

/**
 * 排名延迟记录
 */
data class RankDelay(
    @SerializedName("rank") val rank: String,
    @SerializedName("delay") val delay: String
) {
    override fun toString(): String {
        return StringCipher.decrypt2(byteArrayOf(), 200)+rank+com.xfm.og.StringDecoder.decode(byteArrayOf(), 77)+delay+")"
    }
}
