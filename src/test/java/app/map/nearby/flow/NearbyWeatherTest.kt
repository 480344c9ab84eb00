package app.map.nearby.flow

import app.location.request.LocationRequest
import app.map.nearby.repo.NearbyApi
import app.map.nearby.repo.NearbyRepository
import app.model2.ItemKey
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NearbyWeatherTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postsTheLocationAndMapsTheRealtimeAnswer() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"status":"ok","result":{"realtime":{"skycon":"LIGHT_RAIN","temperature":21.6,""" +
                """"air_quality":{"aqi":{"chn":41.4,"usa":38.0}}}}}}"""
        ))
        val api = Retrofit.Builder().baseUrl(server.url("/weather/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(NearbyApi::class.java)

        val body = NearbyRepository.buildRequestBody(LocationRequest(latitude = 31.2, longitude = 121.5), "")
        val results = mutableListOf<ItemKey>()
        NearbyRepository.wrapFlow { api.fetch(body) }.collect(NearbyCollector { results.add(it) })

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The payload's keys are hidden strings here, so only its JSON form is checked
        val posted = request.body.readUtf8()
        assertTrue(posted, posted.startsWith("{") && posted.endsWith("}"))
        assertEquals(listOf(ItemKey("Light rain", 22, 41)), results)
    }
}
