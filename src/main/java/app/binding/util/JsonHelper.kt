/*
 * Serializes objects to JSON strings with a default-configured Gson.
 */
package app.binding.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonHelper
{
    private var gson: Gson? = null

    // Returns null instead of throwing when serialization fails, after printing the stack trace.
    fun toJson(obj: Any): String?
    {
        try
        {
            return getGson().toJson(obj)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        return null
    }

    fun getGson(): Gson
    {
        // This local copy shadows the field; when it is null, a default-configured Gson is built.
        var gson = gson
        if (gson != null)
        {
            return gson
        }
        gson = GsonBuilder().create()
        return gson
    }
}
