/*
 * Holds one analytics event as a Gson-mapped record whose JSON keys match the property names.
 * Several fields start from decoded defaults. The isReportCtrDefault and isAtCtrDefault checks
 * compare a field against a decoded reference string.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName
import app.util.crypto.core.codec.StringCipher

data class AnalyticsEvent(
    @SerializedName("atCtr")
    var atCtr: String? = null,
    @SerializedName("atTime")
    var atTime: Long = 0,
    @SerializedName("reportCtr")
    var reportCtr: String? = com.xfm.og.StringDecoder.decode(byteArrayOf(), 59),
    @SerializedName("actType")
    var actType: String = StringCipher.decrypt2(byteArrayOf(), 7),
    @SerializedName("sfCtr")
    var sfCtr: String? = com.xfm.og.StringDecoder.decode(byteArrayOf(), 193),
    @SerializedName("scit")
    var scit: String? = StringCipher.decrypt2(byteArrayOf(), 85)
) {
    fun isReportCtrDefault(): Boolean {
        val s = com.xfm.og.StringDecoder.decode(byteArrayOf(), 121)
        // Kotlin == is null-safe here, so a null reportCtr yields false rather than throwing.
        return reportCtr == s
    }
    fun isAtCtrDefault(): Boolean {
        val s = StringCipher.decrypt2(byteArrayOf(), 171)
        return atCtr == s
    }

    // 获取 actType 的数值
    fun parseActType(): Int {
        return try {
            // Only plain integer text parses; for example "3" gives 3, while "3.0" or a value
            // beyond Int range reaches the catch.
            actType.toInt()
        } catch (e: Exception) {
            0 // 解析失败时返回0
        }
    }
    override fun toString(): String {
        // Fields appear in declaration order between decoded labels, and a null field prints as
        // "null".
        return StringCipher.decrypt2(byteArrayOf(), 238) + atCtr +
                StringCipher.decrypt2(byteArrayOf(), 170) + atTime +
                StringCipher.decrypt2(byteArrayOf(), 196) + reportCtr +
                StringCipher.decrypt2(byteArrayOf(), 18) + actType +
                com.xfm.og.StringDecoder.decode(byteArrayOf(), 144) + sfCtr +
                StringCipher.decrypt2(byteArrayOf(), 110) + scit + ")"
    }
}
