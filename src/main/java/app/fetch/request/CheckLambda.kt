package app.fetch.request

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** Runs the gate's two requests at once and sets [signal] when both have answered. */
class CheckLambda(
    private val signal: MutableLiveData<Boolean>,
    private val controller: ActionGate,
    private val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DelayedRequest(0L, controller, false, activity, Consumer { signal.postValue(it) }).run()
    }
}
