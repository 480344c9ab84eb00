package app.rules.filter.entries

import androidx.lifecycle.LifecycleOwner
import ads.nativeview.render.AdViewBinder
import app.ad.widget.loader.type.BannerItem
import app.text.codec.runtime.impl.TextDecoder
import com.xfm.og.StringDecoder

data class ScreenState(
    val key: String,
    var lifecycleOwner: LifecycleOwner? = null,
    var viewBinder: AdViewBinder? = null,
    var timestamp: Long = 0,
    var priority: Int = 0
) {

    var nativeViewHolder: AdViewBinder? = null

    var expressViewHolder: AdViewBinder? = null

    var bannerBinder: AdViewBinder? = null

    var view: BannerItem? = null

    var payload: HashMap<String, String>? = null

    var code: Int = 0

    var retryCount: Int = 0

    var status: Int = 0

    var msg: String = ""

    var width: Int = 0

    var height: Int = 0

    /** The load timeout handed to the ad facade, in ms; 0 for none. */
    var timeout: Int = 0

    /** How long the page waits for its ad before it fails, in ms; 0 for the ad type's configured timeout. */
    var refreshInterval: Long = 0


    fun putPayload(key: String, value: String) {
        if (payload == null) {
            payload = HashMap()
        }
        payload?.put(StringDecoder.decode(byteArrayOf(), 49), key)
        payload?.put(StringDecoder.decode(byteArrayOf(), 196), value)
    }

    // Reports only whether the owner and the binder are set, not the objects themselves.
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 96))
            .append(key)
            .append(StringDecoder.decode(byteArrayOf(), 27)).append(lifecycleOwner != null)
            .append(StringDecoder.decode(byteArrayOf(), 49)).append(viewBinder != null)
            .append(TextDecoder.decode(byteArrayOf(), 27)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 83))
            .append(priority)
            .append(StringDecoder.decode(byteArrayOf(), 243))
            .append(msg)
            .append(TextDecoder.decode(byteArrayOf(), 40)).append(status).append(')').toString()
    }

}
