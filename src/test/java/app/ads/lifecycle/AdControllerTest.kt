package app.ads.lifecycle

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.widget.loader.AdLoader
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.mapping.ResultHolder
import app.ad.widget.loader.session.AdContainer
import app.ad.widget.loader.session.AdHost
import app.ad.widget.loader.type.OverlayBase
import app.ad.widget.loader.type.TaggedValue
import app.databinding.OwnerRequestBridge
import app.input.listeners.RelayCallback
import app.lifecycle.relay.RelayHub
import app.livedata.Callback2
import app.livedata.Status
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import com.fmy.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdControllerTest {

    /** An ad loader as a host hands it to SessionCache, its network filling every load: each session is shown, then closed. */
    private class ShowThenCloseLoader : AdLoader {
        override fun createSession(state: ScreenState, host: AdHost, consumer: Callback2<TaggedValue<ScreenState>>): AdContainer? {
            consumer.accept(TaggedValue(state, ActionKind.SHOWN))
            consumer.accept(TaggedValue(state, ActionKind.CLOSED))
            return null
        }
        override fun isSessionAvailable(state: ScreenState, consumer: Callback2<TaggedValue<ScreenState>>) = false
        override fun resolveAdType(imgPrefix: String) = 0
        override fun supportsPlacement(placementId: String) = true
        override fun openAdPlacement(context: Context, placementId: String) = Status<OverlayBase>(1)
        override fun prepare() {}
        override fun resume() {}
        override fun pause() {}
        override fun setPlacementId(placementId: String) {}
        override fun release() {}
        override fun destroy() {}
    }

    private val heard = mutableListOf<String>()
    private val relayCallback = object : RelayCallback {
        override fun onLoading(screenState: ScreenState) { heard.add("loading") }
        override fun onSuccess(screenState: ScreenState) { heard.add("success") }
        override fun onError(screenState: ScreenState) { heard.add("error") }
        override fun onEmpty(screenState: ScreenState) { heard.add("empty") }
        override fun onCreate(screenState: ScreenState) { heard.add("create") }
        override fun onStart(screenState: ScreenState) { heard.add("start:" + screenState.key) }
        override fun onResume(screenState: ScreenState) { heard.add("resume") }
        override fun onPause(screenState: ScreenState) { heard.add("pause") }
        override fun onStop(screenState: ScreenState) { heard.add("stop") }
        override fun onDestroy(screenState: ScreenState) { heard.add("destroy:" + screenState.key) }
    }

    @Before fun setUp() {
        SessionCache.getInstance().setValue(ShowThenCloseLoader())
        RelayHub.getInstance().installRelay(OwnerRequestBridge())
    }

    @After fun tearDown() = SessionCache.getInstance().setValue(null)

    @Test
    fun adShownInItsContainerThenClosedReachesTheListeners() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelayHub.getInstance().registerObserver(activity, "home_feed", ResultHolder(FrameLayout(activity)), relayCallback)
        shadowOf(Looper.getMainLooper()).idle()
        // shown: onShown and (resumed) onShownWhenResumed; closed: onClosed and onClosedWhenResumed
        assertEquals(listOf("start:home_feed", "create", "destroy:home_feed", "pause"), heard)
    }

    @Test
    fun fullScreenAdOpensItsPageWhichClosesWithTheAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelayHub.getInstance().unregister(activity, "splash_home", relayCallback)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(listOf("start:splash_home", "create", "destroy:splash_home", "pause"), heard)
    }
}
