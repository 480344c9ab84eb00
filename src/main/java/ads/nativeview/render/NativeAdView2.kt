/*
 * Binds a BannerItem's content into a layout that a subclass supplies. createView gets the root
 * from getRoot, fills each optional slot view the subclass exposes, records each slot's view id in
 * the item's extras, and collects the filled views in registerViews. registerView later hands that
 * same list to the item's viewProvider, so it has to run after createView for the same item.
 * showConsumer reports readiness once the parent has finished a layout pass.
 */
package ads.nativeview.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.livedata.Callback2
import app.image.loader.ImageLoader
import app.ad.widget.loader.type.BannerItem
import com.xfm.og.GfKj
import java.lang.ref.SoftReference

abstract class NativeAdView2 : AdViewBinder {

    /**
     * Stored in the item's extras by createView; it is 0 unless a subclass overrides it.
     */
    open fun getLayoutId(): Int = 0

    /**
     * Because the reference is soft, the view can be reclaimed under memory pressure, and getView
     * then returns null.
     */
    private var viewRef: SoftReference<View>? = null


    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }


    /**
     * 创建视图
     */
    override fun createView(context: Context, parent: ViewGroup, item: BannerItem): View? {
        // Clearing first keeps views from an earlier bind out of the list that registerView passes
        // on.
        registerViews.clear()
        // 1️⃣ 根布局 创建 rootView
        val rootView = getRoot(context, parent, item)
        // 2️⃣ 把布局ID放进去
        item.putExtra(GfKj.oooO000(byteArrayOf(), 205), getLayoutId())

        // 3️⃣ === 媒体容器 ===
        mediaContainer?.let {
            registerViews.add(it)
            item.putExtra(oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000.oooO000.oooO000(byteArrayOf(), 58), it.id)
            // Old children are dropped so that binding again does not stack several ad views in
            // the container.
            it.removeAllViews()
            // detach the ad view from its previous parent before adding it here
            val nativeParent: ViewParent? = item.view.parent
            (nativeParent as? ViewGroup)?.removeAllViews()
            // addView throws if item.view still has a parent, which is why that parent is emptied
            // above; this removes every child of that parent, not only the ad view.
            it.addView(item.view)
        }

        // 4️⃣ === 标题 ===
        titleView?.let {
            registerViews.add(it)
            item.putExtra(oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000.oooO000.oooO000(byteArrayOf(), 78), it.id)
            it.text = item.title
        }

        // 5️⃣ === 描述 ===
        descView?.let {
            registerViews.add(it)
            item.putExtra(GfKj.oooO000(byteArrayOf(), 60), it.id)
            it.text = item.subtitle
        }

        // 6️⃣ === 按钮 ===
        actionButtonView?.let {
            registerViews.add(it)
            item.putExtra(GfKj.oooO000(byteArrayOf(), 201), it.id)
            it.text = item.caption
        }

        // 7️⃣ === 图标 ===
        iconView?.let {
            registerViews.add(it)
            item.putExtra(oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000.oooO000.oooO000(byteArrayOf(), 191), it.id)
            // The icon image is loaded using item.footerText as its source.
            ImageLoader.instance().loadImage(it, item.footerText)
        }

        // 8️⃣ === Logo ===
        logoView?.let {
            registerViews.add(it)
            item.putExtra(GfKj.oooO000(byteArrayOf(), 145), it.id)
            // The logo is shown only for a non-null, unrecycled bitmap; otherwise its visibility
            // stays as the layout set it.
            item.icon?.takeIf { bmp -> !bmp.isRecycled }?.let { bmp ->
                it.visibility = View.VISIBLE
                it.setImageBitmap(bmp)
            }
        }

        // 9️⃣ === mark ===
        markView?.let {
            registerViews.add(it)
            item.putExtra(GfKj.oooO000(byteArrayOf(), 8), it.id)
            // The mark is visible only when item.tag equals this fixed string; otherwise GONE, so
            // it takes no space.
            if (item.tag == GfKj.oooO000(byteArrayOf(), 198)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // closeView click
        closeView?.setOnClickListener(ClickListener(item))

        return rootView
    }

    /**
     * Holds the filled slot views in fill order, and the same list is reused on every call.
     */
    private val registerViews = mutableListOf<View>()
    abstract fun getRoot(
        context: Context,
        parent: ViewGroup,
        item: BannerItem
    ): View

    override fun registerView(
        context: Context,
        parent: ViewGroup,
        item: BannerItem
    ) {
        // Nothing is registered when viewProvider is null.
        item.viewProvider?.accept(parent, registerViews)
    }

    private class ClickListener(
        private val item: BannerItem
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The item's listener is read at click time, so one set after binding still receives
            // the click.
            item.clickListener?.onClick(v)
        }

    }

    /**
     * Each slot defaults to null, and createView skips null slots, so a subclass overrides only
     * the slots its layout has.
     */
    open val mediaContainer: ViewGroup?
        get() = null

    open val titleView: TextView?
        get() = null

    open val descView: TextView?
        get() = null

    open val actionButtonView: TextView?
        get() = null

    open val iconView: ImageView?
        get() = null

    open val logoView: ImageView?
        get() = null

    open val closeView: View?
        get() = null

    open val markView: View?
        get() = null


    // reports true right away if the parent is already laid out, otherwise after its next layout pass
    override fun showConsumer(
        parent: ViewGroup,
        callback: Callback2<Boolean>
    ) {
        // Being laid out is not enough: a pending layout request means the size may still change,
        // so the code waits.
        if (ViewCompat.isLaidOut(parent) && !parent.isLayoutRequested) {
            callback.accept(true)
            return
        }
        parent.addOnLayoutChangeListener(LayoutChangeListener(callback))
    }

    private class LayoutChangeListener(
        private val callback: Callback2<Boolean>
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            i: Int, i2: Int, i3: Int, i4: Int,
            i5: Int, i6: Int, i7: Int, i8: Int,
        ) {
            // Removing itself first makes the callback fire only once, on the first layout change;
            // it always receives true.
            view.removeOnLayoutChangeListener(this)
            callback.accept(true)
        }

    }

    companion object {
        private val TAG: String = oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000.oooO000.oooO000(byteArrayOf(), 130)
    }
}
