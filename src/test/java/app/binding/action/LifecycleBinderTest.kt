package app.binding.action

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleBinderTest {

    @Test
    fun theCallersCallbackHearsTheEventsEndOnceThePageIsResumed() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        var successes = 0
        // no page to show the placement in: the handler reports its end at once
        LifecycleBinder().bindOnResume(owner.lifecycle, "point", "placement", null, 0, object : ActionCallback {
            override fun onSuccess() {
                successes++
            }
        })
        owner.registry.currentState = Lifecycle.State.RESUMED

        assertEquals(1, successes)
    }
}
