/*
 * Holds the display data for one item: constructor values are fixed at creation, while sort order,
 * position, click listener, view provider and tag are set afterwards. Free-form values go into a
 * lazily created map through putExtra and come back through getExtra. The companion supplies
 * view-type numbers and label keys that are decoded once, when the class loads.
 */
package app.ad.widget.loader.type

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.livedata.AdCallback
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

/**
 * As a data class, equals, hashCode and copy use only these constructor values, so two items that
 * differ only in position, tag, listeners or extras compare equal.
 */
data class BannerItem(
    val type: Int,
    val title: String,
    val subtitle: String,
    val view: View,
    val spanCount: Int,
    val items: List<String>?,
    val caption: String,

    val footerText: String,
    val icon: Bitmap?
) {
    var sortOrder: Int = 0

    // 关联数据
    private var extras: MutableMap<String, Any>? = null
    var position: Int = 0

    // UI事件回调
    var clickListener: View.OnClickListener? = null

    // 内容提供者回调
    var viewProvider: AdCallback<ViewGroup, List<View>>? = null

    // 标签属性
    var tag: String = ""

    companion object {
        // 常量定义
        const val VIEW_TYPE_LIST = 1
        const val VIEW_TYPE_CAROUSEL = 2
        const val VIEW_TYPE_GRID = 3
        const val VIEW_TYPE_FOOTER = 4

        // 扩展标签常量
        @JvmField
        val LABEL_ICON = decrypt2(byteArrayOf(), 220)
        /**
         * JvmField exposes each label to Java callers as a plain static field rather than through
         * a getter.
         */
        @JvmField
        val LABEL_COUNT = StringDecoder.decode(byteArrayOf(), 215)
        @JvmField
        val LABEL_DATE = decrypt2(byteArrayOf(), 56)
        @JvmField
        val LABEL_STATUS = StringDecoder.decode(byteArrayOf(), 127)
        @JvmField
        val LABEL_TAG = StringDecoder.decode(byteArrayOf(), 213)

        @JvmField
        val LABEL_TITLE = StringDecoder.decode(byteArrayOf(), 78)
        @JvmField
        val LABEL_SUBTITLE = StringDecoder.decode(byteArrayOf(), 61)

        @JvmField
        val LABEL_FOOTER = decrypt2(byteArrayOf(), 237)
        @JvmField
        val LABEL_HINT = decrypt2(byteArrayOf(), 22)
    }

    /**
     * 获取扩展数据
     */
    fun getExtra(key: String): Any? {
        // Returns null both for a missing key and when no extra has been stored yet.
        return extras?.get(key)
    }

    /**
     * 设置扩展数据
     */
    fun putExtra(key: String, value: Any) {
        // The map is created only on the first put, so items without extras never allocate one.
        if (extras == null) {
            extras = HashMap()
        }
        // A repeated key replaces the earlier value.
        extras?.put(key, value)
    }

    /**
     * Only constructor values appear, each after its decoded separator; sortOrder, position, tag
     * and extras are left out.
     */
    override fun toString(): String {
        return decrypt2(byteArrayOf(), 128) + type +
            decrypt2(byteArrayOf(), 246) + title +
            StringDecoder.decode(byteArrayOf(), 69) + subtitle +
            decrypt2(byteArrayOf(), 135) + view +
            decrypt2(byteArrayOf(), 204) + spanCount +
            StringDecoder.decode(byteArrayOf(), 27) + items +
            decrypt2(byteArrayOf(), 142) + caption +
            StringDecoder.decode(byteArrayOf(), 24) + footerText +
            StringDecoder.decode(byteArrayOf(), 59) + icon +
            StringDecoder.decode(byteArrayOf(), 246)
    }

}
