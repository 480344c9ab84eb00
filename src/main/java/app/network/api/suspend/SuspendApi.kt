/*
 * Reads and writes locally cached config envelopes and builds the Retrofit-backed ApiService. Each
 * loader reads a JSON string from AppLogger under a decoded key and turns it back into a typed
 * CacheEnvelope through a TypeToken. CacheWriter serializes an envelope and stores it under its
 * own decoded key. ApiServiceFactory puts together a Gson instance, an OkHttp client with a
 * response interceptor and a Retrofit instance, in that order, before creating the service.
 */
package app.network.api.suspend

import app.ads.config.AnnotatedFieldNamingStrategy
import app.cache.kv.AppLogger
import app.config.remote.AnalyticsEvent
import app.config.remote.DelayRankConfig
import app.config.remote.ScreenConfig
import app.crypto.aes.GsonUtils
import app.net.interceptor.ResponseDecodingInterceptor
import app.network.api.ApiService
import app.network.api.model.CacheEnvelope
import app.network.http.ApiClientFactory
import app.network.http.converter.JsonConverterFactory
import app.util.crypto.decrypt2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient

interface SuspendApi {

    object CachedValueLoader {
        /**
         * Subclassing TypeToken keeps the generic argument CacheEnvelope<AnalyticsEvent> at
         * runtime, which erasure would otherwise drop, so Gson can build the nested payload type.
         */
        private class CachedValueTypeToken : TypeToken<CacheEnvelope<AnalyticsEvent>>()

        // 读取本地缓存并反序列化，无缓存时返回 null
        suspend fun load(): CacheEnvelope<AnalyticsEvent>? {
            val saved =
                AppLogger.instance.getString(StringDecoder.decode(byteArrayOf(), 243))
            /**
             * An empty stored string counts as no cache, so null is returned and no parsing is
             * attempted.
             */
            return if (saved.isEmpty()) null
            else {
                val type = CachedValueTypeToken().type
                // The unchecked cast holds only because the token's type matches the declared
                // return type exactly.
                @Suppress("UNCHECKED_CAST")
                app.crypto.aes.GsonUtils.fromJsonType(saved, type) as CacheEnvelope<AnalyticsEvent>?
            }
        }
    }

    object CachedItemLoader {
        private class CachedItemTypeToken : TypeToken<CacheEnvelope<DelayRankConfig>>()
        // 注意: 加载缓存项
        suspend fun load(): CacheEnvelope<DelayRankConfig>? {
            val saved =
                AppLogger.instance.getString(decrypt2(byteArrayOf(), 11))
            return if (saved.isEmpty()) null
            else {
                val type = CachedItemTypeToken().type
                @Suppress("UNCHECKED_CAST")
                app.crypto.aes.GsonUtils.fromJsonType(saved, type) as CacheEnvelope<DelayRankConfig>?
            }
        }
    }

    object CacheWriter {
        // 序列化后写入本地缓存，成功写入返回 true
        suspend fun write(envelope: CacheEnvelope<DelayRankConfig>): Boolean {
            val json = GsonUtils.toJson3(envelope)
            // A null or empty serialization result leaves the stored value untouched and reports
            // false.
            if (!json.isNullOrEmpty()) {
                AppLogger.instance.putString(decrypt2(byteArrayOf(), 134), json)
                return true
            }
            return false
        }
    }

    object CachedRecordLoader {
        private class CachedRecordTypeToken : TypeToken<CacheEnvelope<ScreenConfig>>()

        // 读取本地缓存并反序列化，无缓存时返回 null
        suspend fun load(): CacheEnvelope<ScreenConfig>? {
            val saved =
                AppLogger.instance.getString(decrypt2(byteArrayOf(), 126))
            return if (saved.isEmpty()) null
            else {
                val type = CachedRecordTypeToken().type
                @Suppress("UNCHECKED_CAST")
                app.crypto.aes.GsonUtils.fromJsonType(saved, type) as CacheEnvelope<ScreenConfig>?
            }
        }
    }

    /**
     * Implementing the function type lets this object be passed wherever a () -> ApiService
     * supplier is expected; each invoke builds a new Gson, client and Retrofit instance.
     */
    object ApiServiceFactory : () -> ApiService {
        // 注意: 1) Gson：使用自定义字段命名策略
        // 注意: 2) HTTP 客户端附加响应拦截器
        // 注意: 3) RxJava3 适配器 + Gson Converter
        // 注意: 4) 由 Retrofit 创建 ApiService
        override fun invoke(): ApiService {
            val gson: Gson =
                Gson().newBuilder().setFieldNamingStrategy(AnnotatedFieldNamingStrategy())
                    .create()
            // This local function is handed to createClient as a callback that configures the
            // OkHttp builder.
            fun addInterceptor(builder: OkHttpClient.Builder) {
                builder.addInterceptor(ResponseDecodingInterceptor())
            }
            val httpClient = ApiClientFactory.createClient(::addInterceptor)
            val retrofit =
                Retrofit.Builder().let { builder ->
                    builder.client(httpClient)
                    builder.baseUrl(baseUrl())
                    // Observables returned by ApiService are subscribed on the io scheduler by
                    // default.
                    builder.addCallAdapterFactory(
                        RxJava3CallAdapterFactory.createWithScheduler(
                            Schedulers.io(),
                        ),
                    )
                    // Retrofit asks converter factories in the order they were added, so this Gson
                    // converter is consulted before JsonConverterFactory.
                    builder.addConverterFactory(
                        GsonConverterFactory.create(gson),
                    )
                    builder.addConverterFactory(JsonConverterFactory.create())
                    builder.build()
                }
            return retrofit.create(ApiService::class.java)
        }
    }
}
