package app.image.request

import okhttp3.OkHttpClient

/** The OkHttp client that Glide fetches network images with on Android 6.0 and below. */
object ImageHttpClient {
    private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun getClient(): OkHttpClient = sharedClient
}
