/*
 * Bundles a code, label, message and click callback, each with a zero, empty or no-op default.
 */
package app.tips.model

data class TipAction(val code: Int = 0,
                     val label: String = "",
                     val message: String = "",
                     val onClick: () -> Unit = {}
)
