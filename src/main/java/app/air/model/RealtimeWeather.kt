/*
 * Current-conditions snapshot that Gson builds from the "realtime" JSON object, with nested types
 * for wind, life indices and air quality.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class RealtimeWeather(@SerializedName("air_quality") val airQuality: AirQuality,
                           @SerializedName("apparent_temperature") private val apparentTemperature: Double,
                           @SerializedName("cloudrate") private val cloudrate: Float,
                           @SerializedName("dswrf") private val dswrf: Double,// 地表吸收的总短波辐射通量
                           @SerializedName("humidity") private val humidity: Double,
                           @SerializedName("life_index") private val lifeIndex: LifeIndex,
                           @SerializedName("precipitation") private val precipitation: LocalAirQuality,
                           @SerializedName("pressure") private val pressure: Double,
                           @SerializedName("skycon") val skycon: String,// 实时天气描述
                           @SerializedName("status") private val status: String,
                           @SerializedName("temperature") val temperature: Float,// 实时气温 °C
                           @SerializedName("visibility") private val visibility: Double,
                           @SerializedName("wind") private val wind: Wind)
