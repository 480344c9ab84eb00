package app.crypto.aes

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson工具类
 * 功能：简化JSON序列化和反序列化操作，提供静态方法
 * 注意：使用try-catch捕获异常，避免工具方法导致应用崩溃
 */
object GsonUtils {

    /**
     * 将对象转换为JSON字符串
     * @param obj 待序列化的对象
     * @return JSON格式字符串，异常时返回null
     */
    fun toJson3(obj: Any): String? {
        return try {
            val gson = Gson()
            gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 从JSON字符串解析对象（支持泛型类型）
     * @param json JSON格式字符串
     * @param type 目标类型（使用TypeToken获取）
     * @return 解析后的对象，异常时返回null
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            val gson = Gson()
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 从JSON字符串解析对象（基础类型）
     * @param json JSON格式字符串
     * @param clazz 目标类的Class对象
     * @return 解析后的对象，异常时返回null
     */
    fun <T> fromJson4(json: String, clazz: Class<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
