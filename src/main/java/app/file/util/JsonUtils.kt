/*
 * Exposes Gson as extension functions that turn any object into JSON or parse a string into a
 * Class or a reflective Type, the latter for generic targets such as lists.
 */
package app.file.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun Any.toJson2(): String?{
        return try {
            Gson().toJson(this)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
    /**
     * Each call builds a fresh default Gson; any Exception is printed and yields null, so null
     * covers both a failed parse and JSON that decodes to null.
     */
    fun <T> String.fromJson3(type: Type): T?{
        return try {
            Gson().fromJson(this,type)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
    fun <T> String.fromJson2(clazz: Class<T>): T?{
        return try {
            Gson().fromJson(this,clazz)
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
    }
}
