/*
 * Precipitation reading parsed by Gson, with a numeric intensity plus text for its data source and
 * status.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class Precipitation(
    @SerializedName("datasource") private val datasource: String,// 降水强度数据来源
    @SerializedName("intensity") private val intensity: Float,// 降水强度
    @SerializedName("status") private val status: String// 降水状态
)
