package app.network.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.crypto.aes.ApplicationHolder
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientFactoryTest {

    @Test
    fun clientsAreKeptPerSettingAndTheirHeaderWithAHiddenNameStopsEveryRequest() {
        ApplicationHolder.init(ApplicationProvider.getApplicationContext())
        val offline = ApiClientFactory.getCachedClient(rewriteOffline = true)
        assertSame(offline, ApiClientFactory.getCachedClient(rewriteOffline = true))
        val redirecting = ApiClientFactory.getCachedClient(allowRedirects = true)
        assertNotSame(offline, redirecting)
        assertFalse(offline.followRedirects)
        assertTrue(redirecting.followRedirects)
        assertTrue(offline.interceptors.any { it is ApiClientFactory.OfflineResponseInterceptor })

        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            // The header that the app adds to each request is named by a hidden string (""): OkHttp refuses
            // the empty name, so no request leaves the app's clients here.
            val call = offline.newCall(Request.Builder().url(server.url("/config")).build())
            assertThrows(IllegalArgumentException::class.java) { call.execute() }
            assertEquals(0, server.requestCount)
        }
    }
}
