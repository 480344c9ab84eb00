package app.network.http.converter

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit converter for org.json bodies: a JSONObject goes out and comes back as JSON text. */
class JsonConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == JSONObject::class.java) Converter<ResponseBody, JSONObject> { body -> JSONObject(body.string()) } else null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        if (type == JSONObject::class.java) {
            Converter<JSONObject, RequestBody> { json -> json.toString().toRequestBody("application/json; charset=UTF-8".toMediaType()) }
        } else null

    companion object {
        @JvmStatic
        fun create(): JsonConverterFactory = JsonConverterFactory()
    }
}
