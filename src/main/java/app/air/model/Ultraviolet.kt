/*
 * Ultraviolet reading parsed by Gson, with a text description plus a numeric index.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class Ultraviolet(
    @SerializedName("desc") private val description: String,// 紫外线描述
    @SerializedName("index") private val index: Float// 紫外线指数
)
