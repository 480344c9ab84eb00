/*
 * A Gson-mapped data class holds one account's settings as mostly nullable strings, keyed by short
 * JSON names. Each predicate compares one field with a constant that is rebuilt at call time by
 * decrypt2 or StringDecoder.decode. Several constructor defaults come from the same two decoders.
 * The methods read only the fields, so they can be called in any order.
 */
package app.ads.config

import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

/**
 * Being a data class, equality, hashCode and copy cover every constructor property below.
 */
data class GameAccountConfig(
    @SerializedName("tool")
    var toolName: String?,
    @SerialAlias("n1")
    var name: String?,
    @SerialAlias("o1")
    var label: String?,
    @SerializedName("phone")
    var phone: String? = "",
    @SerializedName("ggl")
    var google: String? = "",
    @SerializedName("ccy")
    var currency: String? = "",
    @SerializedName("wd")
    var withdraw: String? = "",
    @SerializedName("lottery")
    var lottery: String? = "",
    @SerializedName("yx")
    var channel: String? = "",
    @SerialAlias("p1")
    var pin: String? = "",
    @SerializedName("csy")
    var customerService: String? = "",
    @SerializedName("r_enable")
    var recordEnabled: String? = decrypt2(byteArrayOf(), 164),
    @SerializedName("r_enable2")
    var secondaryRecordEnabled: String? = decrypt2(byteArrayOf(), 139),
    @SerializedName("r_report")
    var report: String? = StringDecoder.decode(byteArrayOf(), 98),
    @SerializedName("c_enable")
    var chargeEnabled: String? = decrypt2(byteArrayOf(), 213),
    @SerializedName("z_enable")
    var zoneEnabled: String = StringDecoder.decode(byteArrayOf(), 67),
    @SerializedName("z_actType")
    var activityType: String = StringDecoder.decode(byteArrayOf(), 101)
) {

    /**
     * Kotlin's == is null-safe, so a null phone gives a comparison result rather than an
     * exception; the same holds for the other direct comparisons below.
     */
    fun isPhoneVerified(): Boolean {
        return this.phone == StringDecoder.decode(byteArrayOf(), 169)
    }

    fun isPinUnset(): Boolean {
        return pin == StringDecoder.decode(byteArrayOf(), 34)
    }

    fun isToolMatch(): Boolean {
        return this.toolName == decrypt2(byteArrayOf(), 226)
    }

    fun isNameDefault(): Boolean {
        return name == StringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * A null or empty report returns false before the decoded constant is ever built, whatever
     * that constant is.
     */
    fun hasReport(): Boolean {
        if (report.isNullOrEmpty()) {
            return false
        }
        return this.report == decrypt2(byteArrayOf(), 27)
    }

    fun isGoogleEnabled(): Boolean {
        return google == decrypt2(byteArrayOf(), 230)
    }

    /**
     * This returns true for every value that differs from the decoded constant, an empty string
     * included.
     */
    fun isZoneEnabledOff(): Boolean {
        return zoneEnabled != StringDecoder.decode(byteArrayOf(), 97)
    }

    fun isWithdrawEnabled(): Boolean {
        return withdraw == decrypt2(byteArrayOf(), 136)
    }

    /**
     * This follows the same guard as hasReport, so a null or empty chargeEnabled is always false.
     */
    fun hasChargeEnabled(): Boolean {
        if (chargeEnabled.isNullOrEmpty()) {
            return false
        }
        return this.chargeEnabled == decrypt2(byteArrayOf(), 205)
    }

    fun hasCustomerService(): Boolean {
        if (customerService.isNullOrEmpty()) {
            return false
        }
        return this.customerService == decrypt2(byteArrayOf(), 154)
    }

    /**
     * The elvis operator makes a null secondaryRecordEnabled count as true, so only a present
     * value is compared.
     */
    fun isSecondaryRecordEnabledUnset(): Boolean {
        return this.secondaryRecordEnabled?.let { value ->
            value == StringDecoder.decode(byteArrayOf(), 96)
        } ?: true
    }

    fun isChannelDefault(): Boolean {
        // A missing or empty channel counts as the default one
        if (this.channel.isNullOrEmpty()) {
            return true
        }
        return decrypt2(byteArrayOf(), 108) == channel
    }

    fun isLotteryEnabled(): Boolean {
        return lottery == StringDecoder.decode(byteArrayOf(), 102)
    }

    /**
     * As with the secondary flag, a null recordEnabled yields true, and only a non-null value is
     * checked against the constant.
     */
    fun isRecordEnabledDefault(): Boolean {
        return recordEnabled?.let { value ->
            value == StringDecoder.decode(byteArrayOf(), 122)
        } ?: true
    }

    fun isCurrencyDefault(): Boolean {
        return currency == decrypt2(byteArrayOf(), 234)
    }

    // Only part of the fields are listed
    override fun toString(): String {
        // Each decoded segment precedes one field's value, and a null field is written as the text
        // null by string concatenation.
        return decrypt2(byteArrayOf(), 221) + toolName +
            decrypt2(byteArrayOf(), 161) + name +
            decrypt2(byteArrayOf(), 140) + label +
            StringDecoder.decode(byteArrayOf(), 40) + phone +
            StringDecoder.decode(byteArrayOf(), 37) + lottery +
            StringDecoder.decode(byteArrayOf(), 132) + google +
            decrypt2(byteArrayOf(), 16) + currency +
            StringDecoder.decode(byteArrayOf(), 234) + channel +
            decrypt2(byteArrayOf(), 125) + pin +
            StringDecoder.decode(byteArrayOf(), 104) + customerService
    }
}
