/*
 * Comfort and ultraviolet readings, parsed together from the "life_index" JSON object.
 */
package app.air.model

import com.google.gson.annotations.SerializedName

data class LifeIndex(
    @SerializedName("comfort") private val comfort: ComfortIndex,
    @SerializedName("ultraviolet") private val ultraviolet: Ultraviolet// 紫外线
)
