package app.ad.widget.fragment

import androidx.fragment.app.Fragment
import app.sdk.core.feature.widget.logging.WidgetLogger
import app.login.model.ChannelMessage
import app.util.lazy.LazyValue
import app.livedata.Callback2
import app.livedata.Status
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder

class FragmentRouter private constructor() : LazyValue<WidgetFragmentProvider>(), WidgetFragmentProvider {

    companion object {
        private val lazyInstance = lazy { FragmentRouter() }
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 133)
        @JvmStatic
        val instance by lazyInstance

    }

    override fun createFragment(
        key: String,
        value: String
    ): Fragment {
        WidgetLogger.log(decrypt2(byteArrayOf(), 152), decrypt2(byteArrayOf(), 230))
        return getOrInit().createFragment(key, value)
    }

    override fun createInstance(): WidgetFragmentProvider {
        return WidgetFragmentProviderImpl()
    }

    override fun queryEnabled(callback: Callback2<Boolean>) {
        getOrInit().queryEnabled(callback)
    }

    override fun isEnabled(): Boolean {
        return getOrInit().isEnabled()
    }

    override fun createFragmentAt(index: Int, key: String): Fragment {
        return getOrInit().createFragmentAt(index, key)
    }

    override fun isSupported(): Boolean {
        return getOrInit().isSupported()
    }

    override fun isReady(): Boolean {
        return getOrInit().isReady()
    }

    override fun loadWidgetList(callback: Callback2<Status<List<Any>>>) {
        WidgetLogger.log(StringDecoder.decode(byteArrayOf(), 27), decrypt2(byteArrayOf(), 160))
        getOrInit().loadWidgetList(callback)
    }

    override fun loadWidgetPage(page: Int, callback: Callback2<Status<List<Any>>>) {
        getOrInit().loadWidgetPage(page, callback)
    }

    override fun loadChannels(page: Int, callback: Callback2<Status<List<ChannelMessage>>>) {
        getOrInit().loadChannels(page, callback)
    }

    override fun loadChannelWidgets(
        channel: ChannelMessage,
        page: Int,
        callback: Callback2<Status<List<Any>>>
    ) {
        getOrInit().loadChannelWidgets(channel, page, callback)
    }

}
