/*
 * Rewrites each HTTP response so that its body text passes through
 * ApiClientFactory.decryptJsonBody, while the status and headers of the original are kept.
 */
package app.net.interceptor

import app.network.http.ApiClientFactory
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseDecodingInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRes = chain.proceed(chain.request())
        var originalBody: String = ""
        var contentType: MediaType? = null
        originalRes.body?.let {
            contentType = it.contentType()
            // string() reads and consumes the body, so a new body is built below. With no body,
            // the text stays empty and contentType stays null.
            originalBody = it.string()
        }
        // Falls back to the undecoded body when decoding fails.
        val newBody: String = try {
            ApiClientFactory.decryptJsonBody(originalBody)
        } catch (e: Exception) {
            e.printStackTrace()
            originalBody
        }

        // The new body reuses the original media type.
        return originalRes.newBuilder().body(newBody.toResponseBody(contentType)).build()
    }
}
