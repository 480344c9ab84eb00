/*
 * Pairs a kind code with a descriptor and carries a mutable index and flag.
 */
package app.rules.filter.entries

import app.livedata.Signal

data class RuleState(
    val kind: Int,
    val entry: Descriptor,
) {
    var index: Int = 0
    var flag: Signal<Boolean>? = null
}
