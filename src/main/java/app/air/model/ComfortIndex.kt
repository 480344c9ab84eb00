/*
 * Comfort reading parsed by Gson, with a text description plus a numeric index.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class ComfortIndex(
    @SerializedName("desc") private val description: String,// 空气舒适度描述
    @SerializedName("index") private val index: Float// 空气舒适度指数
)
