package app.ads.lifecycle

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.Settings2
import app.ad.widget.loader.mapping.ResultHolder
import app.databinding.OwnerRequestBridge
import app.input.listeners.RelayCallback
import app.lifecycle.relay.RelayHub
import app.download.impl.DownloadManagerImpl
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import com.fmy.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        // the loader the app's SdkModule hands to the session cache, and the rules that name both placements
        SessionCache.getInstance().assignValue(DownloadManagerImpl())
        Settings2.getInstance().setRuleSet(RuleSet(listOf(Descriptor("home_feed", "1", "hf"), Descriptor("splash_home", "1", "sh"))))
        RelayHub.getInstance().installRelay(OwnerRequestBridge())
    }

    @After fun tearDown() = SessionCache.getInstance().setValue(null)

    @Test
    fun adShownInItsContainerThenClosedReachesTheListeners() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        RelayHub.getInstance().registerObserver(activity, "home_feed", ResultHolder(container), relayCallback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start:home_feed", "create", "success", "resume"), heard)
        // the ad's first tap is a click, the second closes it
        container.getChildAt(0).performClick()
        container.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // shown: onShown and (resumed) onShownWhenResumed; loaded: onLoaded and onLoadedWhenResumed;
        // clicked: onClicked and onClickedWhenResumed; closed: onClosed and onClosedWhenResumed
        assertEquals(listOf("start:home_feed", "create", "success", "resume", "pause", "stop", "destroy:home_feed", "pause"), heard)
    }

    @Test
    fun fullScreenAdOpensItsPageWhichClosesWithTheAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelayHub.getInstance().unregister(activity, "splash_home", relayCallback)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        content.getChildAt(0).performClick()
        content.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(listOf("start:splash_home", "create", "success", "resume", "pause", "stop", "destroy:splash_home", "pause"), heard)
    }

    @Test
    fun aPlacementWithoutARuleReachesTheListenersAsAFailure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RelayHub.getInstance().registerObserver(activity, "no_rule", ResultHolder(FrameLayout(activity)), relayCallback)
        shadowOf(Looper.getMainLooper()).idle()
        // onFailed and (resumed) onFailedWhenResumed
        assertEquals(listOf("error", "error"), heard)
    }

    @Test
    fun aCheckedLaunchOfAnAdNotInTheSessionCacheOpensNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertFalse(LaunchFacade.launchChecked(activity, "no_rule"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
