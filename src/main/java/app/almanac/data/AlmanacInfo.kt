/*
 * Holds one day's almanac entry as nine nullable strings that Gson maps from the JSON keys named
 * in each SerializedName annotation, and it is Serializable so the whole entry can be passed
 * around. equals and hashCode use the same nine fields, and null matches only null, so two entries
 * parsed from identical JSON are equal and hash alike. toString puts a decoded piece before each
 * field value and ends with a closing parenthesis.
 */
package app.almanac.data

import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder
import app.util.crypto.TextDecoder
import java.io.Serializable

/**
 * 黄历信息封装
 *
 */
class AlmanacInfo : Serializable {
    /** 当天农历 */
    @SerializedName("yinli")
    val lunarDate: String? = null

    /** 忌 */
    @SerializedName("ji") val avoid: String? = null

    /** 宜 */
    @SerializedName("yi") private val suitable: String? = null

    /** 阳历 */
    @SerializedName("yangli") private val solarDate: String? = null

    /** 冲煞 */
    @SerializedName("chongsha") private val clash: String? = null

    /** 吉神 */
    @SerializedName("jishen") private val luckyGod: String? = null

    /** 凶神 */
    @SerializedName("xiongshen") private val badDirection: String? = null

    /** 五行 */
    @SerializedName("wuxing") private val fiveElements: String? = null

    /** 百忌 */
    @SerializedName("baiji") private val taboo: String? = null

    /**
     * Each nullable field gets a two-way check. A non-null value must equal the other object's
     * value, and a null value matches only null. For example, suitable null against suitable "x"
     * returns false.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AlmanacInfo) return false

        if (if (suitable != null) suitable != o.suitable else o.suitable != null) return false
        if (if (lunarDate != null) lunarDate != o.lunarDate else o.lunarDate != null) return false
        if (if (fiveElements != null) fiveElements != o.fiveElements else o.fiveElements != null) return false
        if (if (luckyGod != null) luckyGod != o.luckyGod else o.luckyGod != null) return false
        if (if (solarDate != null) solarDate != o.solarDate else o.solarDate != null) return false
        if (if (taboo != null) taboo != o.taboo else o.taboo != null) return false
        if (if (clash != null) clash != o.clash else o.clash != null) return false
        if (if (badDirection != null) badDirection != o.badDirection else o.badDirection != null) return false
        return if (avoid != null) avoid == o.avoid else o.avoid == null
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step and using 0 for
     * null, so equal objects get equal hashes. Adding or removing a field means updating equals
     * and hashCode together.
     */
    override fun hashCode(): Int {
        var result = suitable?.hashCode() ?: 0
        result = 31 * result + (lunarDate?.hashCode() ?: 0)
        result = 31 * result + (fiveElements?.hashCode() ?: 0)
        result = 31 * result + (luckyGod?.hashCode() ?: 0)
        result = 31 * result + (solarDate?.hashCode() ?: 0)
        result = 31 * result + (taboo?.hashCode() ?: 0)
        result = 31 * result + (clash?.hashCode() ?: 0)
        result = 31 * result + (badDirection?.hashCode() ?: 0)
        result = 31 * result + (avoid?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields appear here in a different order than they are declared, and the pieces come from two
     * decoder classes with different numeric arguments. Moving a field means moving its decode
     * call along with it.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 80) + suitable +
                StringDecoder.decode(byteArrayOf(), 255) + lunarDate +
                StringDecoder.decode(byteArrayOf(), 61) + fiveElements +
                StringDecoder.decode(byteArrayOf(), 174) + luckyGod +
                TextDecoder.decode(byteArrayOf(), 159) + solarDate +
                StringDecoder.decode(byteArrayOf(), 191) + taboo +
                StringDecoder.decode(byteArrayOf(), 151) + clash +
                StringDecoder.decode(byteArrayOf(), 15) + badDirection +
                StringDecoder.decode(byteArrayOf(), 117) + avoid +
                ")"
    }
}
