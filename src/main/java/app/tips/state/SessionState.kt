/*
 * Pairs a tip with an enabled flag that may be changed after construction.
 */
package app.tips.state

import app.tips.model.TipEntity

data class SessionState(
		var enabled: Boolean,
		val item: TipEntity
)
