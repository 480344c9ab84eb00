/*
 * Wraps the JPush SDK as a PushService. init runs the SDK setup at most once per process: it
 * installs a scenarios callback and grants collection authorisation. disable only revokes that
 * authorisation. Status queries return the registration id held by the SDK, or an empty id before
 * init.
 */
package app.push.fence.callback

import android.content.Context
import app.push.core.Logger2
import app.push.core.PushService
import app.push.core.PushState
import app.push.core.StatusInfo2
import app.util.crypto.decrypt2
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object JPushModule: PushService {
    val logTag = decrypt2(byteArrayOf(), 48)

    @JvmStatic
    val tag = StringDecoder.decode(byteArrayOf(), 169)

    private val initialized = AtomicBoolean(false)

    override fun disable(context: Context) {
        JCollectionAuth.setAuth(context, false)
        Logger2.logError(logTag, StringDecoder.decode(byteArrayOf(), 183))
    }

    override fun init(context: Context) {
        if (isInitialized()) return

        // compareAndSet lets exactly one concurrent caller through; the check above is only a fast
        // path.
        if (!initialized.compareAndSet(false, true)) return

        // The debug flag is read once, here, so the SDK gets the value it holds at init time.
        JPushInterface.setDebugMode(PushState.isDebugEnabled())

        JScenarios.setCallBack(
            context, ScenariosCallback()
        )
        JScenarios.init(context)

        JCollectionAuth.setAuth(context, true)
        Logger2.logError(logTag, StringDecoder.decode(byteArrayOf(), 192))

        val existingId = JPushInterface.getRegistrationID(context)
        Logger2.logError(logTag, decrypt2(byteArrayOf(), 167) + existingId)
    }


    override fun isInitialized(): Boolean {
        return initialized.get()
    }

    override fun getStatusInfo(): Any {
        if (!isInitialized()) return StatusInfo2(
            service = tag,
            initialized = false,
            registrationId = ""
        )

        val ready = isInitialized()

        // Needs PushState.appContext to be attached, which PushServiceImpl.init and disable do
        // before calling this module.
        val rid = JPushInterface.getRegistrationID(PushState.appContext)

        return StatusInfo2(
            service = tag,
            initialized = ready,
            registrationId = rid
        )
    }

}
