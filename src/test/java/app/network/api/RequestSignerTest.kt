package app.network.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cache.flags.SdkManager
import app.core.holder.ConfigHolder
import app.net.interceptor.ResponseDecodingInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestSignerTest {

    @Test
    fun signsSortedParametersAndPostsThemThroughTheDecodingInterceptor() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SdkManager.initSdk(context, ConfigHolder(context, "app").apply { secretKey = "s3cret" }, "app")

        // sorted by key, empty values dropped, the secret key appended before hashing
        val signature = RequestSigner.md5Signature(mutableListOf("b" to "2", "a" to "1", "c" to ""))
        assertEquals("a=1b=2s3cret".encodeUtf8().md5().hex(), signature)
        val payload = RequestSigner.signRequestBase64(mutableListOf("b" to "2", "a" to "1"))
        assertEquals("a=1b=2", payload.decodeBase64()!!.utf8())

        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"code":0,"data":{"k":"v"}}"""))
            server.enqueue(MockResponse().setBody("not json"))
            val client = OkHttpClient.Builder().addInterceptor(ResponseDecodingInterceptor()).build()
            fun post(): String = client.newCall(
                Request.Builder().url(server.url("/api")).post(payload.toRequestBody("text/plain".toMediaType())).build()
            ).execute().body!!.string()

            assertEquals("""{"code":0,"data":{"k":"v"}}""", post())
            assertEquals(payload, server.takeRequest().body.readUtf8())
            // a body that can't be read as JSON is handed on as it came
            assertEquals("not json", post())
        }
    }
}
