package app.weather.response

import com.google.gson.annotations.SerializedName

/** The service's envelope around an answer; it succeeded when it carries data. */
class ApiResult<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null
) {
    val isSuccess: Boolean
        get() = data != null
}
