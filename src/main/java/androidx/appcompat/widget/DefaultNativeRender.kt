package androidx.appcompat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.nativeview.render.NativeAdView2
import app.ad.widget.loader.type.BannerItem
import com.mxw.sjtdzt.R

/** The render a native ad gets when its page sets none: media, icon, title, text, action button, logo and close. */
open class DefaultNativeRender : NativeAdView2() {
    private var root: View? = null

    override fun getLayoutId(): Int = R.layout.default_native_render

    override fun getRoot(context: Context, parent: ViewGroup, item: BannerItem): View {
        return LayoutInflater.from(context).inflate(getLayoutId(), parent, false).also { root = it }
    }

    override val mediaContainer: ViewGroup?
        get() = root?.findViewById(R.id.native_media)

    override val titleView: TextView?
        get() = root?.findViewById(R.id.native_title)

    override val descView: TextView?
        get() = root?.findViewById(R.id.native_desc)

    override val actionButtonView: TextView?
        get() = root?.findViewById(R.id.native_action)

    override val iconView: ImageView?
        get() = root?.findViewById(R.id.native_icon)

    override val logoView: ImageView?
        get() = root?.findViewById(R.id.native_logo)

    override val closeView: View?
        get() = root?.findViewById(R.id.native_close)
}
