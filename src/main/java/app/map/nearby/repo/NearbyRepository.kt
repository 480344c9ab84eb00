/*
 * Calls a remote weather API for a location and exposes the reply as a cold Flow. fetchNearbyFlow
 * turns the coordinates into a JSON body, then wrapFlow runs the call on the IO dispatcher. It
 * emits the data on success, nothing on an unsuccessful result and null on an exception. The
 * client is created on first use inside that flow, so errors while building it also end in a null
 * emission.
 */
package app.map.nearby.repo

import app.air.model.WeatherData
import app.binding.util.JsonHelper
import app.cache.flags.SdkManager
import app.location.request.LocationRequest
import app.startup.Logger2
import app.weather.response.ApiResult
import app.weather.response.WeatherResponse
import com.xfm.og.GfKj
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NearbyRepository {

    /**
     * Built once, on the first read of service; later changes to the remote base URL are not seen.
     */
    private val serviceLazy: Lazy<NearbyApi> = lazy {
        val remoteUrl = SdkManager.getRemoteValue(
            GfKj.oooO000(byteArrayOf(), 28)
        )
        Logger2.logVerbose(
            GfKj.oooO000(byteArrayOf(), 71) + remoteUrl
        )
        Retrofit.Builder()
            .baseUrl(remoteUrl)
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
            .create(NearbyApi::class.java)
    }
    private val service: NearbyApi get() = serviceLazy.value

    fun buildRequestBody(req: LocationRequest, desc: String): RequestBody {
        // Map keys and the sixth entry's fixed value come from GfKj.oooO000 calls; the other five
        // values are request fields.
        val payload = hashMapOf(
            GfKj.oooO000(byteArrayOf(), 98) to req.longitude,
            GfKj.oooO000(byteArrayOf(), 153) to req.latitude,
            GfKj.oooO000(byteArrayOf(), 154) to req.steps,
            GfKj.oooO000(byteArrayOf(), 223) to req.begin,
            GfKj.oooO000(byteArrayOf(), 132) to req.force,
            GfKj.oooO000(byteArrayOf(), 169) to GfKj.oooO000(byteArrayOf(), 186)
        )
        Logger2.logVerbose(
            GfKj.oooO000(byteArrayOf(), 71) + desc + " " + payload
        )
        // This runs before the flow exists, so an exception here reaches the caller of
        // fetchNearbyFlow instead of the catch in wrapFlow.
        return JsonHelper.toJson(payload)!!.toRequestBody()
    }

    suspend fun fetchNearbyFlow(
        latitude: Double,
        longitude: Double,
        force: Boolean
    ): Flow<WeatherResponse<WeatherData>?> {
        // The body is built up front; only the network call runs inside the flow
        val body = buildRequestBody(
            LocationRequest(latitude = latitude, longitude = longitude, force = force),
            GfKj.oooO000(byteArrayOf(), 145)
        )
        // The client is only touched when the flow is collected, so no request is made until then.
        return wrapFlow { service.fetch(body) }
    }

    suspend fun <T> wrapFlow(block: suspend () -> ApiResult<WeatherResponse<T>>): Flow<WeatherResponse<T>?> =
        flow<WeatherResponse<T>?> { val r = block(); if (r.isSuccess) emit(r.data) }
            // On failure a null is emitted before the error is logged
            .catch { emit(null); it.printStackTrace(); Logger2.logError(it.toString()) }
            .flowOn(Dispatchers.IO)
}
