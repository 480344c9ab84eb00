/*
 * Same routing as ActivityResultCallback: a RESULT_OK code reports true, and any other or missing
 * code retries through PermissionHelper.launchRequest with the same activity and callback.
 */
package app.consent.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.livedata.Callback2

class ResultRouter(
    private val callback: Callback2<Boolean>,
    private val activity: FragmentActivity,
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        onResult(result)
    }

    fun onResult(result: Int?) {
        if (result != null && result == Activity.RESULT_OK) {
            callback.accept(true)
        } else {
            PermissionHelper.launchRequest(activity, callback)
        }
    }
}
