/*
 * Immutable list entry holding a type code, a float ratio and a drawable resource id.
 */
package app.ui.adapter.item

import androidx.annotation.DrawableRes

data class IconItem(
    val type: Int,
    val ratio: Float,
    @DrawableRes val iconRes: Int
)
