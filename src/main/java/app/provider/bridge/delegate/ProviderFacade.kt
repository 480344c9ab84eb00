/*
 * Forwards every ShareController call to an implementation looked up through Router on each call,
 * so a route registered later is picked up. When nothing resolves, getters fall back to the no-op
 * provider, empty strings or false, and other calls do nothing. The two intent methods are the
 * exception: they launch the intent directly.
 */
package app.provider.bridge.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.databinding.mapper6.Router
import com.xfm.og.StringDecoder

object ProviderFacade : ShareController {

    /**
     * Never returns null: a missing delegate or a null provider yields TimeoutProvider.getNoOp().
     */
    override fun getProvider(): TimeoutProvider {
            return getDelegate()?.provider ?: TimeoutProvider.getNoOp()
        }

    override fun getChannelId(): String {
            return getDelegate()?.channelId.orEmpty()
        }

    override fun isEnabled(): Boolean {
        return getDelegate()?.isEnabled() ?: false
    }

    override fun isReady(): Boolean = getDelegate()?.isReady ?: false

    override fun init() {
        getDelegate()?.init()
    }

    override fun refresh() {
        getDelegate()?.refresh()
    }

    override fun start() {
        getDelegate()?.start()
    }

    override fun reset() {
        getDelegate()?.reset()
    }

    override fun setDebugMode(context: Context, enabled: Boolean) {
        getDelegate()?.setDebugMode(context, enabled)
    }

    override fun prepare(context: Context) {
        getDelegate()?.prepare(context)
    }

    override fun canShowAd(activity: Activity): Boolean {
        return getDelegate()?.canShowAd(activity) ?: false
    }

    override fun shareText(context: Context, text: String?, extra: String?) {
        getDelegate()?.shareText(context, text, extra)
    }

    override fun getVersion(): String {
            return getDelegate()?.version.orEmpty()
        }

    override fun addListener(listener: ConfigKeys) {
        getDelegate()?.addListener(listener)
    }

    override fun removeListener(listener: ConfigKeys) {
        getDelegate()?.removeListener(listener)
    }

    /**
     * Without a delegate, the intent is launched here. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity. The assignment replaces any flags the intent
     * already carried.
     */
    override fun startIntent(context: Context, intent: Intent) {
        val controller = getDelegate()
        if (controller != null) {
            controller.startIntent(context, intent)
        } else {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Same fallback as startIntent, so without a delegate this also starts an activity.
     */
    override fun sendIntent(context: Context, intent: Intent) {
        val controller = getDelegate()
        if (controller != null) {
            controller.sendIntent(context, intent)
        } else {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    // Looks up the registered implementation; null when none is registered.
    fun getDelegate(): ShareController? {
        // A null route result gives null. A non-null result of another type makes this cast throw
        // ClassCastException.
        return Router.resolveRoute(StringDecoder.decode(byteArrayOf(), 191)) as ShareController?
    }

    const val REQUEST_CODE = 100
}
