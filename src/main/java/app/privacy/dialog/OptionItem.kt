/*
 * Immutable holder for one option: an icon resource id, a title, a subtitle and its key.
 */
package app.privacy.dialog

data class OptionItem(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
    val key: String
)
