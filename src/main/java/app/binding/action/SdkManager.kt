/*
 * Dispatches action events through an ActionHandler that is resolved once from ServiceLocator.
 * sendEvent and sendEventDelayed forward to that handler and do nothing when it is null.
 * bindToLifecycle defers sendEventDelayed until the lifecycle resumes. accountId and sessionId are
 * fixed when the object initializes, by calling the handler's init method and then its get method.
 */
package app.binding.action

import androidx.lifecycle.Lifecycle
import app.service2.ServiceLocator
import app.security.text.cipher.impl.StringCipher
import com.xfm.og.StringDecoder

object SdkManager
{
    val tag: String = StringCipher.decode(byteArrayOf(), 8)
    val key: String = StringDecoder.decode(byteArrayOf(), 147)
    val prefix: String = StringCipher.decode(byteArrayOf(), 24)

    init
    {
        // 结果未使用
        StringDecoder.decode(byteArrayOf(), 138)
    }

    // Resolved on the first access of handle and then cached; a null result is cached as well.
    private val handleLazy = lazy { ServiceLocator.getService(ActionHandler::class.java) }

    val handle: ActionHandler?
        get() = handleLazy.value

    fun sendEvent(
        point: String,
        placementId: String,
        aty: ActivityProvider?,
        limiter: ActionListener?,
        listener: ActionCallback
    )
    {
        handle?.dispatchWithListener(point, placementId, aty, limiter, listener)
    }

    fun sendEventDelayed(
        point: String,
        placementId: String,
        aty: ActivityProvider?,
        delay: Int, // 延时
        listener: ActionCallback
    )
    {
        handle?.dispatchWithCode(point, placementId, aty, delay, listener)
    }

    fun bindToLifecycle(
        lifecycle: Lifecycle,   // 得到生命周期
        point: String,
        placementId: String,
        aty: ActivityProvider?, // 存在上下文的对象
        delay: Int,             // 延时
        listener: ActionCallback
    )
    {
        // Each call creates a new binder, so observers registered by earlier calls stay attached.
        LifecycleBinder().bindOnResume(lifecycle, point, placementId, aty, delay, listener)
    }

    // Must stay below handleLazy, because initializers run top to bottom and an earlier placement
    // would read handleLazy before it is assigned. The value is empty when no handler is
    // available.
    val accountId: String = run {
        handle?.initAccountId()
        handle?.getAccountId() ?: ""
    }
    val sessionId: String = run {
        handle?.initSessionId()
        handle?.getSessionId() ?: ""
    }
}
