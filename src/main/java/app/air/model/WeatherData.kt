/*
 * Gson target for a weather result. realtime is nullable, so a reply without a "realtime" key
 * leaves it null and callers must check it.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class WeatherData(
    @SerializedName("realtime") val realtime: RealtimeWeather?,
    @SerializedName("primary") private val primary: Int)
