package app.cache.pages.async

import app.ads.config.AnnotatedFieldNamingStrategy
import app.cache.kv.AppLogger
import app.config.remote.AnalyticsEvent
import app.config.remote.ConfigResponse
import app.config.remote.ScreenConfig
import app.crypto.aes.GsonUtils
import app.network.api.RequestSigner
import app.network.api.model.CacheEnvelope
import app.network.api.suspend.SuspendApi
import retrofit2.await
import app.util.crypto.decrypt2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xfm.og.StringDecoder

/**
 * Serializes the envelope and stores it under a fixed key; returns whether anything was stored.
 */
private fun savePage(envelope: CacheEnvelope<ConfigResponse>): Boolean {
    return GsonUtils.toJson3(envelope)?.let { json ->
        if (json.isNotEmpty()) {
            AppLogger.instance.put(decrypt2(byteArrayOf(), 56), json)
            true
        } else false
    } ?: false
}
class ApiRepositoryImpl {
    class PageListTypeToken : TypeToken<CacheEnvelope<AnalyticsEvent>>()

    class ResultTypeToken : TypeToken<CacheEnvelope<ConfigResponse>>()

    class CachedPageTypeToken : TypeToken<CacheEnvelope<ConfigResponse>>() {
    }

    class GsonProvider private constructor() : () -> Gson {
        /**
         * Creates a configured Gson instance based on annotated field naming.
         */
        override fun invoke(): Gson {
            val gson = Gson().newBuilder()
                .setFieldNamingStrategy(AnnotatedFieldNamingStrategy())
                .create()
            return gson
        }

        companion object {
            val INSTANCE: GsonProvider = GsonProvider(
            )
        }
    }
    /**
     * Builds a signed request carrying the serialized items and awaits the response;
     * any failure is turned into an error envelope.
     */
    private suspend fun fetchPage(items: MutableList<Any>): CacheEnvelope<Any> {
        val params = RequestSigner.buildDeviceParams().toMutableList()
        val itemsJson = GsonUtils.toJson3(items) ?: ""
        params.add(Pair(decrypt2(byteArrayOf(), 74), itemsJson))
        val signedPayload = RequestSigner.signRequestBase64(params)

        return try {
            @Suppress("UNCHECKED_CAST")
            SuspendApi.ApiServiceFactory().post(signedPayload).await() as CacheEnvelope<Any>
        } catch (e: Exception) {
            CacheEnvelope.error(message = e.message.toString())
        }
    }


    /**
     * Stores the envelope in local cache under a fixed key.
     */
    private fun savePageAlt(envelope: CacheEnvelope<ScreenConfig>): Boolean {
        return GsonUtils.toJson3(envelope)?.let { json ->
            if (json.isNotEmpty()) {
                AppLogger.instance.put(decrypt2(byteArrayOf(), 63), json)

                true
            } else false

        } ?: false
    }

    /**
     * Serializes the envelope and stores it under a fixed key; returns whether anything was stored.
     */
    private fun savePageB(envelope: CacheEnvelope<AnalyticsEvent>): Boolean {
        return GsonUtils.toJson3(envelope)?.let { json ->
            if (json.isNotEmpty()) {
                AppLogger.instance.put(
                    StringDecoder.decode(byteArrayOf(), 129),
                    json
                )

                true
            } else false

        } ?: false
    }

    /**
     * Loads the cached envelope stored under a fixed key, or null if nothing is stored.
     */
    private fun loadPage(): CacheEnvelope<ConfigResponse>? {
        val json = AppLogger.instance.getString(decrypt2(byteArrayOf(), 64))
        return if (json.isNotEmpty()) {
            val type = CachedPageTypeToken().type
            GsonUtils.fromJsonType(json, type)
        } else null
    }

}
