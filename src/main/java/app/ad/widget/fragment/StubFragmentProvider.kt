/*
 * Implements WidgetFragmentProvider without producing any widget, fragment or ad state. Each
 * override writes one log entry through TokenStore.instance, then returns a constant or calls its
 * callback once before returning. No fields hold state, so calls may come in any order and
 * repeated calls give identical results.
 */
package app.ad.widget.fragment

import androidx.fragment.app.Fragment
import app.login.model.ChannelMessage
import app.settings.store.StringStore as TokenStore
import app.livedata.Callback2
import app.livedata.Status
import app.util.crypto.strings.impl.StringCipher
import com.xfm.og.StringDecoder

/**
 * No-op fragment provider: every call is logged and answered with null, false or an error status.
 */
class StubFragmentProvider : WidgetFragmentProvider {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 104)
    }

    /**
     * Callers that check readiness first never go on to the fragment or load methods of this
     * provider.
     */
    override fun isReady(): Boolean {
        TokenStore.instance.log(StringCipher.decode(byteArrayOf(), 37), StringCipher.decode(byteArrayOf(), 184))
        return false
    }

    /**
     * Both arguments are ignored, and callers must handle the null fragment.
     */
    override fun createFragment(className: String, logTag: String): Fragment? {
        TokenStore.instance.log(StringCipher.decode(byteArrayOf(), 188), StringCipher.decode(byteArrayOf(), 140))
        return null
    }

    /**
     * The callback runs synchronously on the calling thread, with a Status built from a message
     * argument only.
     */
    override fun loadWidgetList(callback: Callback2<Status<List<Any>>>) {
        TokenStore.instance.log(StringDecoder.decode(byteArrayOf(), 83), StringCipher.decode(byteArrayOf(), 96))
        callback.accept(Status.of(message = StringDecoder.decode(byteArrayOf(), 124)))
    }

    /**
     * The index is never checked, so any value, negative included, gets the same answer.
     */
    override fun loadWidgetListAt(index: Int, callback: Callback2<Status<List<Any>>>) {
        TokenStore.instance.log(StringCipher.decode(byteArrayOf(), 203), StringCipher.decode(byteArrayOf(), 79))
        callback.accept(Status.of(message = StringCipher.decode(byteArrayOf(), 192)))
    }

    override fun loadWidgetViewsAt(index: Int, callback: Callback2<Status<List<ChannelMessage>>>) {
        TokenStore.instance.log(StringDecoder.decode(byteArrayOf(), 153), StringCipher.decode(byteArrayOf(), 219))
        callback.accept(Status.of(message = StringDecoder.decode(byteArrayOf(), 162)))
    }

    /**
     * widgetData is neither read nor changed.
     */
    override fun loadWidgetInto(widgetData: ChannelMessage, index: Int, callback: Callback2<Status<List<Any>>>) {
        TokenStore.instance.log(StringCipher.decode(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 95))
        callback.accept(Status.of(message = StringDecoder.decode(byteArrayOf(), 174)))
    }

    /**
     * Both legacy checks answer false, so legacy paths stay off.
     */
    override fun isLegacyWidgetEnabled(): Boolean {
        TokenStore.instance.log(StringCipher.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 231))
        return false
    }

    override fun hasLegacyWidget(): Boolean {
        TokenStore.instance.log(StringDecoder.decode(byteArrayOf(), 117), StringCipher.decode(byteArrayOf(), 97))
        return false
    }

    override fun createFragmentAt(index: Int, logTag: String): Fragment? {
        TokenStore.instance.log(StringDecoder.decode(byteArrayOf(), 174), StringCipher.decode(byteArrayOf(), 202))
        return null
    }

    /**
     * The callback gets false once, right away, and is not kept, so no later updates follow.
     */
    override fun observeAdState(callback: Callback2<Boolean>) {
        TokenStore.instance.log(StringDecoder.decode(byteArrayOf(), 86), StringCipher.decode(byteArrayOf(), 29))
        callback.accept(false)
    }
}
