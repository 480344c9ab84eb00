/*
 * DialogResult for Int values whose createResult gives 0, with both base constructor forms
 * exposed.
 */
package app.dialog.result

import androidx.lifecycle.LifecycleOwner

class IntegerDataSource : DialogResult<Int> {

    constructor() : super()
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

    override fun createResult(): Int {
        return 0
    }
}
