package app.browser.download.ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.core.task.TaskRegistry
import app.startup.init.ViewCacheActivity
import com.zallazo.web.WebHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageFragmentTest {

    class Host : ViewCacheActivity() {
        override fun initPage() = setContentView(FrameLayout(this).apply { id = android.R.id.custom })
    }

    @Test
    fun opensTheRequestedPageReloadsItGoesBackThenLeaves() {
        // The navigator keeps the request for the page it opens (its route keys are hidden strings: no route is
        // registered under "", so nothing is started here and the page is added by hand).
        Navigator.navigate(null, Navigator.RouteRequest("http://localhost/almanac", value = "title"))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = WebPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.custom, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(page.binding.webView)
        assertEquals("http://localhost/almanac", page.url)
        assertEquals("http://localhost/almanac", web.lastLoadedUrl)

        // a link followed inside the page, then the reload button loads the requested page again
        page.binding.webView.loadUrl("http://localhost/almanac/day")
        assertTrue(page.binding.reloadButton.performClick())
        assertEquals("http://localhost/almanac", web.lastLoadedUrl)

        // back goes back in the page's history while it has one, then leaves the page
        web.setCanGoBack(true)
        host.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(host.isFinishing)
        web.setCanGoBack(false)
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, web.goBackInvocations)
        assertTrue(host.isFinishing)
    }

    private fun openPage(): Pair<WebPageFragment, WebViewModel> {
        Navigator.navigate(null, Navigator.RouteRequest("http://localhost/almanac", value = "title"))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = WebPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.custom, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page to ViewModelProvider(host, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    @Test
    fun aPageThatLoadsAfterAFailedOneIsShownAsLoaded() {
        val (page, model) = openPage()
        val webView = page.binding.webView
        val client = shadowOf(webView).webViewClient
        // a link that fails to load, then back (no link followed) to the page before it, which loads
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "http://localhost/almanac/day")
        client.onPageFinished(webView, "http://localhost/almanac/day")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.pageLoading.value!!.isError)
        client.onPageFinished(webView, "http://localhost/almanac")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.pageLoading.value!!.isSuccess)
    }

    @Test
    fun aFilePickerThatReturnsNoFileAnswersThePageWithNone() {
        val (page, model) = openPage()
        val webView = page.binding.webView
        var answer: Array<Uri>? = arrayOf(Uri.EMPTY)
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { answer = it }, null)
        model.onActivityResult(0x9001, Activity.RESULT_OK, null)
        assertNull(answer)
    }

    @Test
    fun theBrowserClosesWithoutAPendingRequest() {
        TaskRegistry.instance().remove("")
        assertTrue(Robolectric.buildActivity(WebHostActivity::class.java).setup().get().isFinishing)
    }
}
