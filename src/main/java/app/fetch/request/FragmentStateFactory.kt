/*
 * Builds a cached FetchRequest backed by LiveData that a coroutine sets to true once the fragment
 * is resumed. The coroutine checks runtime flags, then the session token's widget, then the SDK
 * level. A failed check or an SDK below 26 completes at once. Otherwise it cancels scheduled work
 * and completes two seconds later.
 */
package app.fetch.request

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.cache.flags.AnalyticsReporter
import app.databinding2.WorkScheduler
import app.network.api.suspend.SessionManager
import app.security.guard.SecurityGuard
import app.util.crypto.StringDecryptKt
import com.xfm.og.StringDecoder
import kotlinx.coroutines.delay

class FragmentStateFactory(
    private val fragment: Fragment,
    private val adInfo: ActionGate
) : () -> FetchRequest {

    override fun invoke(): FetchRequest {
        AnalyticsReporter.logEvent(StringDecryptKt.decrypt(byteArrayOf(), 137), mapOf(
            StringDecryptKt.decrypt(byteArrayOf(), 212) to StringDecryptKt.decrypt(byteArrayOf(), 239)
        ))

        val liveData = MutableLiveData<Boolean>()

        // The block only runs while the fragment is resumed, pauses when it leaves that state, and
        // is cancelled when the lifecycle is destroyed.
        fragment.lifecycleScope.launchWhenResumed {
            if (!SecurityGuard.checkRuntimeFlags()) {
                adInfo.getLogger().log(StringDecryptKt.decrypt(byteArrayOf(), 244))
                liveData.value = true
                return@launchWhenResumed
            }

            val token = SessionManager.getInstance().getCurrentToken()
            // A null token also fails this comparison and completes early.
            if (token?.widget != StringDecoder.decode(byteArrayOf(), 198)) {
                adInfo.getLogger().log(StringDecoder.decode(byteArrayOf(), 36))
                liveData.value = true
                return@launchWhenResumed
            }

            if (Build.VERSION.SDK_INT < 26) {
                liveData.value = true
                return@launchWhenResumed
            }

            WorkScheduler.cancel(fragment.requireContext())

            delay(2000)
            liveData.value = true
        }

        // A delayMillis of -1 differs from FlowStateFactory, which passes the splash delay
        // instead.
        return FetchRequest(
            key = StringDecoder.decode(byteArrayOf(), 141),
            delayMillis = -1L,
            cached = true,
            source = liveData.asFlow()
        )
    }
}
