/*
 * Holds one process-wide configuration object that reads its values through an optional
 * ProviderConfig attached by loadFrom. Until loadFrom runs, every getter falls back:
 * isProviderActive and isEnabled report false, resolveClass and getPayload return null, and
 * resolveValue returns the initial default string. loadFrom stores the config and also caches its
 * name provider's result as the new default, so resolveValue still has a value if a later call to
 * that provider yields null. The with* builder methods only write a trace line and return the same
 * instance, leaving state unchanged.
 */
package app.provider.bridge.delegate

import app.databinding.mapper.extra.DebugLog
import app.player.listener.VisibilityCallback
import app.player.listener.VisibilityListener
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.util.concurrent.Callable

class RequestConfig {
    companion object Factory {
        @JvmField
        val TAG: String = decrypt2(byteArrayOf(), 116)
        /**
         * Built on the first getInstance call and reused for every later call.
         */
        private val lazyInstance: Lazy<RequestConfig> =  // thread-safe
            lazy { RequestConfig() }

        fun getInstance(): RequestConfig {
            return lazyInstance.value
        }
    }

    /**
     * Fallback for resolveValue; replaced with the name provider's result each time loadFrom runs.
     */
    private var defaultValue: String = StringDecoder.decode(byteArrayOf(), 95)
    private var observer: VisibilityCallback? = null
    private var eventListener: VisibilityListener? = null
    var provider: ProviderConfig? = null

    fun getObserver(): VisibilityCallback? {
        return observer
    }

    fun setObserver(value: VisibilityCallback) {
        observer = value
    }

    fun getEventListener(): VisibilityListener? {
        return eventListener
    }

    fun setEventListener(value: VisibilityListener) {
        eventListener = value
    }

    @Deprecated("use withParams")
    @JvmName("withClass")
    fun withClass(clazz: Class<*>): RequestConfig {
        DebugLog.AppLog2.logTraceLine(StringDecoder.decode(byteArrayOf(), 168))
        return this
    }

    @Deprecated("use withParams")
    @JvmName("withOptions")
    fun withOptions(value: SizeInfo): RequestConfig {
        DebugLog.AppLog2.logTraceLine(StringDecoder.decode(byteArrayOf(), 57))
        return this
    }

    @JvmName("isProviderActive")
    fun isProviderActive(): Boolean {
        return if (provider != null) provider!!.debug else false
    }

    @JvmName("loadFrom")
    fun loadFrom(config: ProviderConfig): RequestConfig {
        provider = config
        // Calls the name provider once here; if it throws, provider is already assigned but the
        // default keeps its previous value.
        defaultValue = config.nameProvider.call()
        return this
    }

    @JvmName("resolveClass")
    fun resolveClass(): Class<*>? {
        // Null when there is no provider, when it has no activityClass callable, or when that
        // callable itself returns null.
        return if (provider != null && provider!!.activityClass != null) provider!!.activityClass?.call() else null
    }

    @JvmName("resolveValue")
    fun resolveValue(): String {
        val callable: Callable<String>? =
            if (provider != null) provider!!.nameProvider else null
        val s: String? = callable?.call()
        return s ?: defaultValue // uses callable.call() if not null ... else use defaultValue
    }

    @Deprecated("use withParams")
    @JvmName("withFlag")
    fun withFlag(flag: Boolean): RequestConfig {
        DebugLog.AppLog2.logTraceLine(decrypt2(byteArrayOf(), 142))
        return this
    }

    @JvmName("isEnabled")
    fun isEnabled(): Boolean {
        return if (provider != null) provider!!.cacheEnabled else false
    }

    @Deprecated("use withParams")
    @JvmName("withName")
    fun withName(name: String): RequestConfig {
        DebugLog.AppLog2.logTraceLine(decrypt2(byteArrayOf(), 69))
        return this
    }

    @JvmName("getPayload")
    fun getPayload(): SizeInfo? {
        return if (provider != null) provider!!.mode else null
    }
}
