/*
 * Gson-parsed air quality index values under the keys "chn" and "usa".
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class AqiIndex(
    @SerializedName("chn") val chn: Float,
    @SerializedName("usa") val usa: Float// 美国空气质量指数
)
