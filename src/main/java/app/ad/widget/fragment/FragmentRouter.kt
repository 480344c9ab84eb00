/*
 * Routes every WidgetFragmentProvider call to the provider returned by getOrInit() from the
 * LazyValue base, so callers reach the delegate through one shared instance. The router implements
 * the interface only by forwarding. create() is the factory it overrides, and here it yields a
 * StubFragmentProvider. Only createFragment and loadWidgetList write a WidgetLogger entry before
 * forwarding.
 */
package app.ad.widget.fragment

import androidx.fragment.app.Fragment
import app.settings.store.StringStore as WidgetLogger
import app.login.model.ChannelMessage
import app.util.lazy.LazyValue
import app.livedata.Callback2
import app.livedata.Status
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder

class FragmentRouter private constructor() : LazyValue<WidgetFragmentProvider>(), WidgetFragmentProvider {

    companion object {
        /**
         * The private constructor plus this lazy holder means the router is built on the first
         * access of instance and shared after that.
         */
        private val lazyInstance = lazy { FragmentRouter() }
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 133)
        @JvmStatic
        val instance by lazyInstance

    }

    override fun createFragment(
        key: String,
        value: String
    ): Fragment? {
        // Logs before delegating; the fragment itself comes from the delegate and may be null.
        WidgetLogger.log(decrypt2(byteArrayOf(), 152), decrypt2(byteArrayOf(), 230))
        return getOrInit().createFragment(key, value)
    }

    override fun create(): WidgetFragmentProvider {
        // Each call constructs a new StubFragmentProvider rather than returning the router itself.
        return StubFragmentProvider()
    }

    override fun observeAdState(callback: Callback2<Boolean>) {
        getOrInit().observeAdState(callback)
    }

    override fun isLegacyWidgetEnabled(): Boolean {
        return getOrInit().isLegacyWidgetEnabled()
    }

    override fun createFragmentAt(index: Int, key: String): Fragment? {
        return getOrInit().createFragmentAt(index, key)
    }

    override fun hasLegacyWidget(): Boolean {
        return getOrInit().hasLegacyWidget()
    }

    override fun isReady(): Boolean {
        return getOrInit().isReady()
    }

    override fun loadWidgetList(callback: Callback2<Status<List<Any>>>) {
        WidgetLogger.log(StringDecoder.decode(byteArrayOf(), 27), decrypt2(byteArrayOf(), 160))
        getOrInit().loadWidgetList(callback)
    }

    override fun loadWidgetListAt(page: Int, callback: Callback2<Status<List<Any>>>) {
        getOrInit().loadWidgetListAt(page, callback)
    }

    override fun loadWidgetViewsAt(page: Int, callback: Callback2<Status<List<ChannelMessage>>>) {
        getOrInit().loadWidgetViewsAt(page, callback)
    }

    override fun loadWidgetInto(
        channel: ChannelMessage,
        page: Int,
        callback: Callback2<Status<List<Any>>>
    ) {
        getOrInit().loadWidgetInto(channel, page, callback)
    }

}
