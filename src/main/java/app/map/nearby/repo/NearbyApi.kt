package app.map.nearby.repo

import app.air.model.WeatherData
import app.weather.response.ApiResult
import app.weather.response.WeatherResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The nearby-weather service: posts the location, answers the weather there. */
interface NearbyApi {
    @POST("./")
    suspend fun fetch(@Body body: RequestBody): ApiResult<WeatherResponse<WeatherData>>
}
