/*
 * Holds ad code identifiers and an SDK app id that Gson reads from JSON, each bound to its key by
 * SerializedName and defaulting to an empty string.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class AdCodeConfig {
    @SerializedName("interstitialCodeId")
    var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    var sdkAppid: String = ""
}
