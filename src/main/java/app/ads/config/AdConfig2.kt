package app.ads.config

import app.login.model.AppIdPayload
import app.login.model.AuthCodeRequest
import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

/**
 * Advertisement configuration parameter class
 *
 * @property sdkType Advertisement SDK type
 * @property appId Advertisement application ID
 * @property ttConfig Configuration under the "tt" key, null if not set
 * @property baiduConfig Configuration under the "baidu" key, null if not set
 * @property useNewsAd  Whether to enable news ads (1 is on)
 * @property newsFirstAd The position of the first news ad
 * @property newsAdInterval The interval between news advertisements
 * @property newsFont The news font
 *
 */
class AdConfig2 {
    @SerializedName("tt")
    var ttConfig: AppIdPayload? = null
        private set

    @SerializedName("baidu")
    var baiduConfig: AuthCodeRequest? = null
        private set

    /** Advertisement SDK Type */
    @SerializedName("sdkType")
    var sdkType: String = ""

    /**
     * Advertisement display interval for news information streams
     */
    @SerializedName("newsAdInterval")
    var newsAdInterval: String = StringDecoder.decrypt(byteArrayOf(), 199)

    /**
     * News first ad position
     */
    @SerializedName("newsFirstAd")
    var newsFirstAd: String = StringDecoder.decrypt(byteArrayOf(), 187)

    /**
     * News font
     */
    @SerializedName("newsFont")
    var newsFont: String = decrypt2(byteArrayOf(), 59)

    /**
     * Advertising application ID
     */
    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("code")
    var code: String = ""

    /**
     * Advertising Application Key
     */
    @SerializedName("appkey")
    var appKey: String = ""

    @SerializedName("list_msg")
    var listMsg: String = ""

    @SerialAlias("s1")
    var s1: String = ""

    @SerialAlias("t1")
    var t1: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    @SerializedName("video_base")
    var videoBase: String = ""

    @SerializedName("related_msg")
    var relatedMsg: String = ""

    /**
     * News ad switch, 1 enables it
     */
    @SerializedName("useNewsAd")
    var useNewsAd: String = StringDecoder.decrypt(byteArrayOf(), 40)

    /**
     * Gets the news font as an integer
     * Defaults to 1 on failure
     */
    val newsFontInt: Int
        get() = newsFont.toIntOrNull() ?: 1

    /**
     * Gets the ad interval for the news information stream as an integer
     * Defaults to 3 on failure
     */
    val newsAdIntervalInt: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    /**
     * News ad first ad display as an integer
     * Defaults to 1 on failure
     */
    val newsFirstAdInt: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    // Determine whether to use the news ad strategy
    val isUseNewsAdEnabled: Boolean
        get() = useNewsAd.toIntOrNull() == 1

    /**
     * Whether SDK type one is used
     */
    val isSdkTypeOne: Boolean
        get() = sdkType == StringDecoder.decrypt(byteArrayOf(), 199)

    /**
     * Whether SDK type two is used
     */
    val isSdkTypeTwo: Boolean
        get() = sdkType == StringDecoder.decrypt(byteArrayOf(), 41)

    /**
     * Whether SDK type three is used
     */
    val isSdkTypeThree: Boolean
        get() = sdkType == StringDecoder.decrypt(byteArrayOf(), 13)

    /**
     * Override the toString method to provide a string representation of the configuration
     */
    override fun toString(): String {
        return decrypt2(byteArrayOf(), 113) + sdkType + StringDecoder.decrypt(byteArrayOf(), 4) + appId +
                decrypt2(byteArrayOf(), 115) + useNewsAd + StringDecoder.decrypt(byteArrayOf(), 178) +
                newsFirstAd + decrypt2(byteArrayOf(), 114) + newsAdInterval +
                StringDecoder.decrypt(byteArrayOf(), 157) + newsFont + "]"
    }

    companion object {
        @JvmField
        val CONFIG_TAG: String = StringDecoder.decrypt(byteArrayOf(), 21)

        @JvmField
        val CONFIG_LABEL: String = decrypt2(byteArrayOf(), 77)

        @JvmField
        val CONFIG_MARKER: String = decrypt2(byteArrayOf(), 156)

        @JvmStatic
        @Deprecated("no use")
        fun noOpOne() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpTwo() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpThree() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpFour() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpFive() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpSix() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpSeven() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpEight() {
        }

        @JvmStatic
        @Deprecated("no use")
        fun noOpNine() {
        }
    }
}
