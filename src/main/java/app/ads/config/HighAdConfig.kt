/*
 * Holds ad scene styles and interval strings that Gson fills by serialized name; any field whose
 * key is missing keeps its initial value.
 */
package app.ads.config

import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

class HighAdConfig {
    @SerializedName("highAdStyle")
    var highAdStyle: List<AdConfig.AdScene>? = null

    @SerializedName("minInterval")
    var minInterval: String? = decrypt2(byteArrayOf(), 43)

    /**
     * Nullable and empty by default, so readers must handle both null and an empty string.
     */
    @SerializedName("maxInterval")
    var maxInterval: String? = ""

    @SerializedName("highAdFas")
    var highAdFas: String = StringDecoder.decrypt(byteArrayOf(), 24)
}
