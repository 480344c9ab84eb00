package app.network.api

import app.network.api.model.CacheEnvelope
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app's server API: posts a signed payload and answers with an envelope. */
interface ApiService {
    @FormUrlEncoded
    @POST("api/config")
    fun post(@Field("data") payload: String): Call<CacheEnvelope<Any>>
}
