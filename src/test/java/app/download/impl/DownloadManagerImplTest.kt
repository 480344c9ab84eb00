package app.download.impl

import ad.base.controller.AdManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.Settings2
import app.ad.widget.loader.session.AdHost
import app.ad.widget.loader.type.TaggedValue
import app.livedata.Callback2
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerImplTest {

    private val host = PageHost(null, null)

    @Test
    fun placementsWithoutARuleAreRefusedWithAnError() {
        // the loader the app's SdkModule hands to the session cache
        SessionCache.getInstance().assignValue(DownloadManagerImpl())
        val results = mutableListOf<TaggedValue<ScreenState>>()
        val callback = Callback2<TaggedValue<ScreenState>> { results.add(it) }

        assertNull(SessionCache.getInstance().createSession(ScreenState("splash"), host, callback))
        assertFalse(SessionCache.getInstance().isSessionAvailable(ScreenState("splash"), callback))
        assertEquals(listOf(ActionKind.ERROR, ActionKind.ERROR), results.map { it.info })

        Settings2.getInstance().setRuleSet(RuleSet(listOf(Descriptor("banner", "1", "b"))))
        results.clear()
        assertNull(SessionCache.getInstance().createSession(ScreenState("splash"), host, callback))
        assertEquals(0, SessionCache.getInstance().resolveAdType("splash"))
        assertEquals(listOf(ActionKind.ERROR), results.map { it.info })
        assertEquals("splash", results[0].data.key)
    }

    private class PageHost(private val activity: Activity?, private val parent: ViewGroup?) : AdHost {
        var closed = false
        override fun attachTo(dialogData: Any?) {}
        override fun isAttachable(dialogData: Any?) = true
        override fun getActivity(): Activity? = activity
        override fun getParent(): ViewGroup? = parent
        override fun close() { closed = true }
    }

    @After fun tearDown() { AdManager.failLoads = false }

    @Test
    fun aLoadWithNoAdFailsAndClosesItsHost() {
        SessionCache.getInstance().assignValue(DownloadManagerImpl())
        Settings2.getInstance().setRuleSet(RuleSet(listOf(Descriptor("weather_banner", "1", "wb"))))
        AdManager.failLoads = true
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val host = PageHost(activity, parent)
        val results = mutableListOf<ActionKind>()
        SessionCache.getInstance().createSession(ScreenState("weather_banner"), host) { results.add(it.info) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ActionKind.FAILED), results)
        assertEquals(0, parent.childCount)
        assertTrue(host.closed)
    }

    @Test
    fun aPreloadedAdIsCountedForItsPlacement() {
        SessionCache.getInstance().assignValue(DownloadManagerImpl())
        Settings2.getInstance().setRuleSet(RuleSet(listOf(Descriptor("news_feed", "1", "nf"))))
        assertEquals(0, SessionCache.getInstance().resolveAdType("news_feed"))

        SessionCache.getInstance().prefetch("news_feed")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, SessionCache.getInstance().resolveAdType("news_feed"))
    }
}
