package app.feature.user.remote

import app.feature.user.remote.model.AttributionResponse
import app.network.api.suspend.baseUrl
import app.network.http.ApiClientFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The attribution API of the app's server. */
object AttributionApiHolder {

    interface AttributionApi {
        @GET("api/attribution")
        suspend fun queryAttribution(
            @Query("developer_id") developerId: String,
            @Query("type") type: String,
            @Query("super_id") superId: String,
            @Query("key") key: String,
            @Query("oaid") oaid: String?,
        ): AttributionResponse
    }

    private val cachedApi by lazy { ApiClientFactory.createCachedService(baseUrl(), AttributionApi::class.java) }

    @JvmStatic
    fun getApi(): AttributionApi = cachedApi
}
