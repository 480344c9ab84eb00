package app.weather.response

import com.google.gson.annotations.SerializedName

/**
 *
 * 彩云天气返回体
 *
 */
class WeatherResponse<T>(
    @SerializedName("status") private val status: String = "",
    @SerializedName("apiVersion") private val apiVersion: String = "",
    @SerializedName("apiStatus") private val apiStatus: String = "",
    @SerializedName("lang") private val lang: String = "",
    @SerializedName("unit") private val unit: String = "",
    @SerializedName("") private val offset: Int = 0,
    @SerializedName("timeZone") private val timeZone: String = "",
    @SerializedName("serverTime") private val serverTime: Long = 0,
    @SerializedName("location") private val location: FloatArray = floatArrayOf(0f, 0f),
    @SerializedName("result") var result: T? = null
)
