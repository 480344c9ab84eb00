/*
 * Helpers for ad items: they build labels and debug text from encoded string constants, move
 * content type, body and headers between an item and an upload payload, check a source name
 * against the shared ad config, strip container views from a view group, and route show, click and
 * close events to an item. The object holds no state of its own. The three source checks each read
 * the current config from the holder and return false when no config is loaded.
 */
package app.sync.queue

import ad.base.controller.AdItem
import android.view.View
import android.view.ViewGroup
import app.ad.widget.loader.Settings2
import ad.base.controller.UploadPayload
import app.settings.store.StringStore
import app.logging.core2.Logger2
import app.ads.view.AdEvent
import app.sync.widget.AdContainerView
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.util.Locale

object ViewTreeHelper {
    /**
     * JvmField exposes this as a plain static field to Java callers, with no getter.
     */
    @JvmField
    val placeholderText = decrypt2(byteArrayOf(), 227)

    // Readable name of an item type, followed by the raw value in brackets
    fun typeLabel(type: Int): String = when (type) {
        // Types with no branch keep only the bracketed raw value, so type 99 gives "[99]".
        AdItem.TYPE_FIRST -> decrypt2(byteArrayOf(), 228)
        AdItem.TYPE_THIRD -> decrypt2(byteArrayOf(), 26)
        AdItem.TYPE_FOURTH -> StringDecoder.decode(byteArrayOf(), 254)
        AdItem.TYPE_FIFTH -> decrypt2(byteArrayOf(), 5)
        AdItem.TYPE_DETAILED -> decrypt2(byteArrayOf(), 51)
        AdItem.TYPE_SEVENTH -> StringDecoder.decode(byteArrayOf(), 199)
        AdItem.TYPE_SIXTH -> decrypt2(byteArrayOf(), 233)
        AdItem.TYPE_EIGHTH -> decrypt2(byteArrayOf(), 147)
        else -> ""
    } + "[$type]"

    /**
     * Data flows both ways: content type and body go from item to payload, while headers go from
     * payload to item.
     */
    fun copyHeaders(item: AdItem?, payload: UploadPayload) {
        if (item == null) return
        // A null content type becomes an empty string, so the payload always gets a non-null
        // value.
        val ctType = item.getContentType()?.lowercase(Locale.getDefault()) ?: ""
        payload.setContentType(ctType)
        payload.setBody(item.getBody())
        // A null header map is skipped, and each entry is added to the item in map order.
        payload.getHeaders()?.forEach { (k, v) ->
            item.addHeader(k, v)
        }
    }

    fun isRegistered(src: String): Boolean =
        Settings2.AdConfigHolder.getInstance().getConfig()?.isKindBName(src) ?: false

    // Only items of the detailed type carry extra info worth describing
    fun describeNode(item: AdItem?, type: Int): String {
        if (type != AdItem.TYPE_DETAILED) return ""
        // A missing item or missing extra info also yields an empty string, not just the opening
        // and closing parts.
        val node = item?.getExtraInfo() ?: return ""
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(),
            101))
        // Each non-empty field is wrapped in its own prefix and suffix, and empty fields leave no
        // trace, so with only the second field set the result is the opening, that wrapped field,
        // then the closing.
        if (!node.firstValue.isNullOrEmpty()) sb.append(decrypt2(byteArrayOf(),
            23)).append(node.firstValue).append(decrypt2(byteArrayOf(), 87))
        if (!node.secondValue.isNullOrEmpty()) sb.append(StringDecoder.decode(byteArrayOf(),
            114)).append(node.secondValue).append(decrypt2(byteArrayOf(), 209))
        if (!node.thirdValue.isNullOrEmpty()) sb.append(StringDecoder.decode(byteArrayOf(),
            188)).append(node.thirdValue).append(decrypt2(
            byteArrayOf(), 130))
        if (!node.fourthValue.isNullOrEmpty()) sb.append(StringDecoder.decode(byteArrayOf(),
            41)).append(node.fourthValue)
        sb.append(decrypt2(byteArrayOf(),
            244))
        return sb.toString()
    }

    fun removeLoadingViews(group: ViewGroup) {
        // Matches are collected first, because removing by index during the loop would shift later
        // children down and skip one.
        val toRemove = mutableListOf<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is AdContainerView) {
                toRemove.add(child)
            }
        }
        if (toRemove.isNotEmpty()) {
            toRemove.forEach { group.removeView(it) }
        }
    }

    fun isExcluded(src: String): Boolean =
        Settings2.AdConfigHolder.getInstance().getConfig()?.isKindDName(src) ?: false

    fun toDebugString(item: AdItem?): String {
        if (item == null) return decrypt2(byteArrayOf(),
            210)
        // Fields appear in the order id, type, name, lowercased content type, path and body, each
        // after its own separator.
        return decrypt2(byteArrayOf(),
            177) + item.getId() + decrypt2(byteArrayOf(), 44) + item.getType() + StringDecoder.decode(byteArrayOf(),
            22) + item.getName() + StringDecoder.decode(byteArrayOf(), 78) + item.getContentType().lowercase(Locale.getDefault()) + decrypt2(byteArrayOf(), 144) + item.getPath() + StringDecoder.decode(byteArrayOf(),
            163) + item.getBody()
    }

    fun dispatchAction(item: AdItem, event: AdEvent) {
        // Every event is logged, but only show, click and close reach the item.
        Logger2.log(StringStore, StringDecoder.decode(byteArrayOf(), 211),
            decrypt2(byteArrayOf(), 162) + event)
        when (event) {
            AdEvent.SHOW -> item.onShow()
            AdEvent.CLICK -> item.onClick()
            AdEvent.CLOSE -> item.onClose()
            else -> Unit
        }
    }

    fun isAllowed(src: String): Boolean =
        Settings2.AdConfigHolder.getInstance().getConfig()?.isKindEName(src) ?: false
}
