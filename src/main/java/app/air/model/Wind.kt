/*
 * Wind reading parsed by Gson, with direction and speed as doubles.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class Wind(
    @SerializedName("direction") private val direction: Double,// 风向
    @SerializedName("speed") private val speed: Double// 风速
)
