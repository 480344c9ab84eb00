package app.crypto.aes

import android.app.Application
import android.content.Context
import com.xfm.og.StringDecoder

/**
 * 应用上下文持有者
 * 功能：统一管理应用级别的Application实例，提供上下文传递和获取支持。
 */
object ApplicationHolder {
    // 延迟初始化的Application引用
    private lateinit var application: Application

    /**
     * 初始化方法
     * @param context 上下文对象
     * 功能：从传入的上下文中提取Application实例
     */
    fun init(context: Context) {
        application = context.toApplication()
    }

    /**
     * 上下文转换扩展函数
     * @receiver Context 任意上下文对象
     * @return Application 应用实例
     * 功能：将Context转换为Application对象
     * 异常：
     * - NullPointerException: 当applicationContext为null时抛出
     */
    fun Context.toApplication(): Application {

        return when (this) {
            is Application -> this
            else -> when (val app = applicationContext) {
                is Application -> app
                null -> throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        184
                    )
                )
                else -> app as Application
            }
        }
    }

    /**
     * 获取Application实例
     * @return Application 已初始化的应用实例
     * @throws UninitializedPropertyAccessException 未初始化时访问抛出
     * 功能：返回已初始化的Application单例对象
     */
    fun getApplication(): Application {
        return application
    }

    /**
     * 获取上下文
     * 功能：允许直接通过ApplicationHolder.context访问实例
     */
    val context: Context
        get() {
            return application
        }
}
