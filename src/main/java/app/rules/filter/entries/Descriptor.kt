/*
 * Groups three strings into one value that is compared and copied by content.
 */
package app.rules.filter.entries

data class Descriptor(
    val first: String,
    val type: String,
    val last: String
)
