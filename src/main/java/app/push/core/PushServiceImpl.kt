/*
 * Front object for the push module. It turns any Context into the application context and records
 * it in PushState before starting or disabling the JPush backend. Listeners registered here
 * receive the events passed through dispatchEvent. Status queries wrap the backend's StatusInfo2
 * in a list. A flag field decides whether JPush is started, but only while debug mode is on.
 */
package app.push.core

import android.app.Application
import android.content.Context
import app.push.fence.callback.JPushModule
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

object PushServiceImpl: PushService {

    private val registry = CallbackRegistry()
    /**
     * Only bit 0 (value 1) is read, and only in debug mode; for example setFlags(2) skips starting
     * JPush while debug is on.
     */
    private var flags = 0xFF // defaults ON

    override fun init(context: Context) {
        val app = when (context) {
            is Application -> context
            else -> context.applicationContext
        }
        PushState.attachContext(app)

        if (PushState.isDebugEnabled()) {
            if (flags and 0b0001 != 0) JPushModule.init(app)

            Logger2.logError(decrypt2(byteArrayOf(), 86), decrypt2(byteArrayOf(), 118) + flags)
        }
        else {
            // Outside debug mode the backend is started whatever the flags hold.
            JPushModule.init(context = app)
        }

    }

    override fun isInitialized(): Boolean {
        return JPushModule.isInitialized()
    }

    fun addListener(cb: FenceListener) = registry.addListener(cb)
    fun removeListener(cb: FenceListener) = registry.removeListener(cb)


    override fun getStatusInfo(): Any = listOf(
        JPushModule.getStatusInfo()
    ).also {
        if (PushState.isDebugEnabled()) {
            it.forEach { info ->
                Logger2.logError(decrypt2(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 36) + info)
            }
        }
    }



    fun setDebugMode(enabled:Boolean){
        PushState.setDebugEnabled(enabled)
    }


    fun setFlags(int: Int) {
        flags = int
    }
    override fun disable(context:Context){
        val ctx = when (context) {
            is Application -> context
            else -> context.applicationContext
        }
        PushState.attachContext(ctx)

        JPushModule.disable(ctx)
    }

    fun dispatchEvent(tag: String, msg: String){
        Logger2.logError(
            StringDecoder.decode(byteArrayOf(), 58),
            StringDecoder.decode(byteArrayOf(), 214) + tag +
                StringDecoder.decode(byteArrayOf(), 232) + msg + "]"
        )
        registry.dispatch(tag, msg)
    }

}
