package app.config.remote

import app.ads.config.AdConfig
import app.ads.config.AdConfig2
import app.ads.config.TabConfig
import com.google.gson.annotations.SerializedName

/** The remote config that the server sends: named values, the channel's tab config and the content ad config. */
data class ConfigResponse(
    val params: Map<String, String>? = null,
    val channelCfg: TabConfig? = null,
    @SerializedName("msgConfig") private val msgConfig: AdConfig2? = null,
    val bannerCfg: AdConfig? = null,
) {
    fun getMsgConfig(): AdConfig2? = msgConfig
}
