package app.network.http

import okhttp3.logging.HttpLoggingInterceptor
import android.os.Build
import androidx.collection.ArrayMap
import app.databinding.mapper2.AutoSizeManager
import app.livedata.Callback2
import app.network.http.converter.JsonConverterFactory
import app.crypto.aes.AesCipher
import app.crypto.aes.ApplicationHolder
import app.crypto.aes.NetworkHelper
import app.crypto.aes.ProcessNameHolder
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds OkHttp clients and Retrofit services.
 *
 * Clients built through [getCachedClient] are cached per
 * (allowRedirects, rewriteOffline) pair; [createClient] always builds a
 * fresh client and lets the caller tweak the builder before `build()`.
 */
object ApiClientFactory {

    /** Key and IV used to decrypt response payloads. */
    private val cipherKey: String = decrypt2(byteArrayOf(), 28)

    /** (allowRedirects, rewriteOffline) -> client. */
    private val clientCache: ArrayMap<String, OkHttpClient> = ArrayMap()

    /** Lazily-built shared dispatcher. */
    private val dispatcherLazy: Lazy<Dispatcher> = lazy { Dispatcher() }

    private val dispatcher: Dispatcher get() = dispatcherLazy.value

    // Public API

    /**
     * Build a Retrofit-compatible service instance for [apiInterface] backed
     * by a fresh OkHttpClient. [configurer] (if non-null) lets the caller
     * tweak the client builder before `build()`.
     */
    fun <T> createService(
        baseUrl: String,
        apiInterface: Class<T>,
        configurer: Callback2<OkHttpClient.Builder>? = null
    ): T {
        val retrofit = buildRetrofit(baseUrl, createClient(configurer))
        return retrofit.create(apiInterface)
    }

    /**
     * Returns the OkHttpClient for the (allowRedirects, rewriteOffline) pair.
     * The first call for a given key builds the client; later calls return
     * the same instance.
     */
    @Synchronized
    fun getCachedClient(allowRedirects: Boolean = false, rewriteOffline: Boolean = false): OkHttpClient {
        val key = cacheKey(allowRedirects, rewriteOffline)
        return clientCache[key] ?: createClient(ClientConfigurer(allowRedirects, rewriteOffline))
            .also { clientCache[key] = it }
    }

    /**
     * Decrypt-if-needed the JSON payload. If [jsonText] carries an encrypted
     * field, the decrypted JSON object/array is put into the payload.
     * Otherwise the input is returned unchanged.
     */
    @Throws(JSONException::class)
    fun decryptJsonBody(jsonText: String): String {
        if (jsonText.isEmpty()) return jsonText
        val obj = JSONObject(jsonText)
        if (!obj.has(StringDecoder.decode(byteArrayOf(), 163))) return jsonText
        val data = obj.getString(StringDecoder.decode(byteArrayOf(), 75))
        if (data.isEmpty()) return jsonText

        val decrypted = AesCipher.decryptBase64(data, cipherKey, cipherKey)

        // Decrypted payload can be either a JSONArray or a JSONObject.
        if (decrypted.startsWith(StringDecoder.decode(byteArrayOf(), 85))) {
            obj.put(decrypt2(byteArrayOf(), 88), JSONArray(decrypted))
        } else {
            obj.put(StringDecoder.decode(byteArrayOf(), 28), JSONObject(decrypted))
        }
        return obj.toString()
    }

    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addConverterFactory(JsonConverterFactory.create())
        return builder.build()
    }

    fun <T> createCachedService(
        baseUrl: String,
        apiInterface: Class<T>,
        allowRedirects: Boolean = false,
        rewriteOffline: Boolean = false
    ): T {
        val retrofit = buildRetrofit(baseUrl, getCachedClient(allowRedirects, rewriteOffline))
        return retrofit.create(apiInterface)
    }

    fun createClient(configurer: Callback2<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)

        // Bypass any system proxy unless the check reports it as enabled.
        if (!AutoSizeManager.getAdapter().isEnabled) {
            builder.proxySelector(NoProxySelector())
        }

        // Disk cache under the app cache directory (10 MB).
        val cacheDir = File(ApplicationHolder.context.cacheDir, decrypt2(byteArrayOf(), 125))
        builder.cache(Cache(cacheDir, 10L * 1024 * 1024))

        // Header interceptor with the SDK level appended.
        builder.addInterceptor(HeaderInterceptor(decrypt2(byteArrayOf(), 148) + Build.VERSION.SDK_INT + ";"))

        // Timeouts (10s connect, 300s r/w).
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // Logging interceptor.
        val loggingInterceptor = HttpLoggingInterceptor(LogListener())
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)

        // Caller-supplied tweaks last.
        configurer?.accept(builder)

        return builder.build()
    }

    // Internal helpers

    private fun cacheKey(allowRedirects: Boolean, rewriteOffline: Boolean): String =
        "$allowRedirects:$rewriteOffline"

    // Nested helper classes

    private class LogListener : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            ProcessNameHolder.info(
                StringDecoder.decode(byteArrayOf(), 223),
                message
            )
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val req = chain.request()
            val newReq = if (headerValue.isNotEmpty()) {
                req.newBuilder()
                    .header(StringDecoder.decode(byteArrayOf(), 174), headerValue)
                    .method(req.method, req.body)
                    .build()
            } else {
                req
            }
            return chain.proceed(newReq)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> = ArrayList(listOf(Proxy.NO_PROXY)).filterNotNull()

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            // no-op
        }
    }

    private class ClientConfigurer(
        private val allowRedirects: Boolean,
        private val rewriteOffline: Boolean
    ) : Callback2<OkHttpClient.Builder> {
        override fun accept(builder: OkHttpClient.Builder) {
            if (!allowRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (rewriteOffline) {
                builder.addInterceptor(OfflineResponseInterceptor())
            }
        }
    }

    /**
     * Rewrites response headers when [NetworkHelper.isNetworkAvailable] is false.
     */
    class OfflineResponseInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val req = chain.request()
            val resp = chain.proceed(req)
            if (!NetworkHelper.isNetworkAvailable) {
                val durationSeconds = TimeUnit.DAYS.toSeconds(28)
                return resp.newBuilder()
                    .removeHeader(decrypt2(byteArrayOf(), 226))
                    .header(decrypt2(byteArrayOf(), 207), decrypt2(byteArrayOf(), 180) + durationSeconds)
                    .build()
            }
            return resp
        }
    }
}
