package app.json.config

import com.google.gson.Gson
import com.google.gson.JsonParser

/** The app's shared Gson and its JSON reads, which report their failures to the error callback. */
object GsonConfigurator {
    private var errorCallback: ErrorCallback? = null
    private var gson: Gson = Gson()

    @JvmStatic
    fun setErrorCallback(callback: ErrorCallback?) {
        errorCallback = callback
    }

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun configure(gson: Gson) {
        this.gson = gson
    }

    /** Reads a JSON array of items of the given type; null when the text is not such an array. */
    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): List<T>? = try {
        JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, type) }
    } catch (e: Exception) {
        errorCallback?.e("GsonConfigurator", e)
        null
    }
}
