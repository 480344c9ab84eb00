package app.network.api.suspend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cache.flags.SdkManager
import app.cache.kv.AppLogger
import app.config.remote.RemoteConfig
import app.core.holder.ConfigHolder
import app.crypto.aes.ApplicationHolder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    @Test
    fun readsTheCachedRemoteConfigAndKeepsItWhenAFetchFails() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        ApplicationHolder.init(context)
        SdkManager.initSdk(context, ConfigHolder(context, "app"), "app")
        AppLogger.instance.putString("remote_config", """{"code":0,"message":"","data":{"params":{"n":"7","list":"1, 2,x"}}}""")

        assertEquals("7", RemoteConfig.getString("n"))
        assertEquals(7, RemoteConfig.getInt("n", 0))
        assertEquals(listOf(1, 2, 0), RemoteConfig.getIntArray("list").toList())
        assertEquals(3, RemoteConfig.getInt("missing", 3))

        MockWebServer().use { server ->
            apiBaseUrl = server.url("/").toString()
            runBlocking {
                // a cached config needs no fetch
                assertTrue(SessionManager.getInstance().refreshTokenIfNeeded(false))
                // a forced fetch that fails leaves the cached config in place
                server.shutdown()
                assertTrue(SessionManager.getInstance().refreshTokenIfNeeded(true))
            }
        }
        assertEquals("7", RemoteConfig.getString("n"))
        assertFalse(RemoteConfig.getBoolean("absent", false))
    }
}
