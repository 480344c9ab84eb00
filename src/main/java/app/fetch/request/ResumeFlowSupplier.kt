package app.fetch.request

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.xfm.og.StringDecoder

/**
 * Fetch-request builder whose flow is fed by CheckLambda, launched once the activity is resumed.
 */
class ResumeFlowSupplier(
    private val activity: FragmentActivity,
    private val controller: ActionGate
) : () -> FetchRequest {

    override fun invoke(): FetchRequest {
        val signal = MutableLiveData<Boolean>()
        activity.lifecycleScope.launchWhenResumed(CheckLambda(signal, controller, activity))
        return FetchRequest(StringDecoder.decode(byteArrayOf(), 41), -1L, true, signal.asFlow())
    }
}
