/*
 * Maps a returned result code straight to the callback: RESULT_OK reports true, and any other code
 * or null reports false, with no retry.
 */
package app.consent.dialog

import android.app.Activity
import app.livedata.Callback2

class SettingsResultCallback(
    private val callback: Callback2<Boolean>,
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        onResult(result)
    }

    fun onResult(result: Int?) {
        if (result != null && result == Activity.RESULT_OK) {
            callback.accept(true)
        } else {
            callback.accept(false)
        }
    }
}
