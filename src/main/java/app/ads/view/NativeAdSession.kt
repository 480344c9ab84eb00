/*
 * Wraps one ad placement as a native ad slot. It builds a BannerItem from the AdManager's detail
 * for that placement, keeps it behind a soft reference, and gives it a binder that attaches the
 * ad's views to a host container. For request types that ViewTreeHelper.isExcluded reports,
 * requestAd registers the lifecycle listener and picks loadAd or loadAd2 from the screen's view
 * holder; for other types it calls AdManager.showAd. The started flag lets shouldRefresh start
 * loading at most once, and close reads the same flag to decide how to tear the placement down.
 */
package app.ads.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import ads.banner.render.AdPlacement
import ad.cache.store.AdCache
import app.session.lifecycle.SessionLifecycle
import app.sync.queue.ViewTreeHelper
import app.ad.widget.loader.MessageHub
import ads.nativeview.render.NativeAdView
import app.ad.widget.loader.type.BannerItem
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState
import app.settings.store.StringStore
import app.livedata.AdCallback
import app.crypto.aes.DisplayUtils
import ad.base.controller.AdItem as AdInfo2
import ad.base.controller.AdManager
import ads.nativead.view.AdData
import ads.nativead.view.ViewBinder
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

class NativeAdSession(val adRequest : Descriptor, val placement :  AdInfo2) : AdPlacement(){

    private val tag = decrypt2(byteArrayOf(), 24) + adRequest.first   + "]"
    val slotId = placement.adId
    val displayMode = placement.playMode

    /**
     * Held softly, so the garbage collector may reclaim the item; createAdInstance then builds a
     * new one, and adSize and refreshInterval read 0 until it does.
     */
    private var cachedAd: SoftReference<BannerItem>? = null
    /**
     * Set to true only by the first shouldRefresh call and never reset; close reads it.
     */
    private val started = AtomicBoolean(false)

    override val type: String
        get() {
        val raw = placement.type
        return raw
    }
    override fun createAdInstance(
        context: Context,
        adId: String,
        lifecycle: LifecycleOwner?,
        sessionLifecycle: SessionLifecycle?
    ): BannerItem {
        // A cached item is returned as is, so the adId, context and lifecycles passed to later
        // calls are ignored.
        cachedAd?.get()?.let { return it }
        // With no detail for the placement this throws before anything is cached or the adId is
        // set.
        val adData =  AdManager.obtainInstance().getAdDetail(placement) ?: throw Exception(StringDecoder.decode(byteArrayOf(), 214))
        // Must run before buildAdView, which reads the id back from placement.adId.
        placement.setAdId(adId)
        val bannerItem = buildAdView(context, adData, lifecycle, sessionLifecycle)
        cachedAd = SoftReference(bannerItem)
        return bannerItem

    }
    fun isAdReady(): Boolean {
        return placement.state == AdInfo2.STATE_LOADED
    }

    fun isBannerPlacement(): Boolean {
        return this.placement.placementType() == 1
    }

    override val adData: AdData get() {
        val data =  AdManager.obtainInstance().getAdDetail(placement) ?: throw Exception(decrypt2(byteArrayOf(), 203))
        return data
    }


    private fun buildAdView(
        context: Context,
        adData: AdData,
        lifecycle: LifecycleOwner?,
        sessionLifecycle: SessionLifecycle?
    ): BannerItem {
        val adId = placement.adId
        val title = adData.title ?: ""
        val desc = adData.desc ?: ""
        val icon = adData.iconUrl ?: decrypt2(byteArrayOf(), 201)
        // Picks a random entry from imageUrls, then falls back to imageUrl, then to an empty
        // string.
        val mediaPath = adData.imageUrls?.randomOrNull(Random) ?: adData.imageUrl ?: ""
        // A non-empty imageUrl wins; for example, imageUrl "" with imageUrls [a, b] gives a or b
        // at random.
        val finalMediaUrl = adData.imageUrl?.takeIf { it.isNotEmpty() } ?: mediaPath
        val bitmap = adData.bitmap
        val typeStr = adData.adType
        // Any adType that matches none of the three branches gets code 4.
        val bannerType = when (typeStr) {
            StringDecoder.decode(byteArrayOf(), 27) -> 1
            decrypt2(byteArrayOf(), 36) -> 3
            StringDecoder.decode(byteArrayOf(), 205) -> 2
            else -> 4
        }
        // The created view uses mediaPath, which may differ from finalMediaUrl when imageUrl is
        // set.
        val view: View = adData.mediaView ?: run {
            StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 91))
            MediaViewSupport.createView(context, mediaPath, bannerType, lifecycle)
        }
        val bannerItem = BannerItem(
            adId, title, desc, view, bannerType,
            adData.imageUrls, icon, finalMediaUrl, bitmap
        )
        // Extras hold sizes as strings in dp; a missing or unparsable value becomes 0f. For
        // example, "320" becomes 320f before dpToPx.
        val widthDp = placement.getExtras()[StringDecoder.decode(byteArrayOf(), 95)] as String?
        val heightDp = placement.getExtras()[decrypt2(byteArrayOf(), 32)] as String?
        val widthPx = widthDp?.toFloatOrNull() ?: 0f
        val heightPx = heightDp?.toFloatOrNull() ?: 0f
        // Width goes into position and height into sortOrder; refreshInterval and adSize later
        // read these fields back.
        bannerItem.position = DisplayUtils.dpToPx(widthPx)
        bannerItem.sortOrder = DisplayUtils.dpToPx(heightPx)
        StringStore.log(tag, decrypt2(byteArrayOf(), 85) +  bannerType + decrypt2(byteArrayOf(), 122) + widthPx + decrypt2(byteArrayOf(), 159) + heightPx)
        bannerItem.tag = placement.getAdType()?.lowercase(Locale.getDefault()) ?: ""
        bannerItem.viewProvider = NativeAdBinder(bannerItem, this, bannerType, adData, sessionLifecycle)
        // A click reports the close to the session lifecycle and then releases the placement.
        bannerItem.clickListener = View.OnClickListener {
            Unit.also{
                sessionLifecycle?.onAdClosed(placement)
                placement.release()
            }
        }
        return bannerItem
    }



    /**
     * Reads view ids from the item's extras, using 0 when a key is absent or not an Int, and
     * builds a ViewBinder over the host container.
     */
    class NativeAdBinder(
        private val item: BannerItem,
        private val session: NativeAdSession,
        private val type: Int,
        private val data: AdData,
        private val lifecycle: SessionLifecycle?
    ) : AdCallback<ViewGroup, List<View>> {

        override fun accept(container: ViewGroup, inner: List<View>) {
            val targetView = container
            // read but not passed on to the binder
            item.getExtra(decrypt2(byteArrayOf(), 127)) as? Int
            val mediaId = item.getExtra((StringDecoder.decode(byteArrayOf(), 17))) as? Int ?: 0
            val textId = item.getExtra((decrypt2(byteArrayOf(), 189))) as? Int ?: 0
            val extraId = item.getExtra((decrypt2(byteArrayOf(), 43))) as? Int ?: 0
            val ctaId = item.getExtra((decrypt2(byteArrayOf(), 211))) as? Int ?: 0
            val titleId = item.getExtra(StringDecoder.decode(byteArrayOf(), 125)) as? Int ?: 0
            val logoId = item.getExtra(StringDecoder.decode(byteArrayOf(), 205)) as? Int ?: 0
            val binder = ViewBinder.Builder(targetView)
                .setMediaViewId(mediaId)
                .setTextId(textId)
                .setExtraId(extraId)
                .setTitleId(titleId)
                .setLogoLayoutId(logoId)
                .setCtaId(ctaId)
                .build()

            // Both calls get the same inner view list, each with its own match-parent layout
            // params.
            data.attachToContainer(targetView, inner, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            )

            data.addChildView(binder, inner, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        placement.refreshMode = if (enabled) 1 else 0
    }

    /**
     * The listener registered in requestAd is cleared first in every case.
     */
    override fun close() {
        Unit.also {
            super.close()
            AdManager.obtainInstance().registerListener(placement, null)
            // For non-excluded types the placement is only cancelled and the cached item is kept.
            if(!ViewTreeHelper.isExcluded(adRequest.type)){
                AdManager.obtainInstance().cancelAd(placement)
            }else{
                // Dropping the cache makes adSize and refreshInterval return 0 and forces the next
                // createAdInstance to build a new item.
                cachedAd = null
                StringStore.log(tag, StringDecoder.decode(byteArrayOf(), 73) + started.get())
                // Cancel and release only once loading has started; otherwise refresh is just
                // switched off.
                if (started.get()) {
                    AdManager.obtainInstance().cancelAd(placement)
                    placement.release()
                }else{
                    setRefreshEnabled(false)
                }
            }
        }
    }
    override fun shouldRefresh(): Boolean {
        // compareAndSet lets only one caller run the start-up block, even when calls overlap;
        // every call still returns true.
        if (started.compareAndSet(false, true)) {
            StringStore.log(tag, decrypt2(byteArrayOf(), 107))
            placement.prepare()
            placement.startLoading()
            // Removes this session from the cache under adRequest.last, so it is not handed out
            // again.
            AdCache.getInstance().removeSession(adRequest.last, this)
            MessageHub.instance().removeByCode(placement.adId)
        }
        return true
    }

    override val adSize: Int
        get() = cachedAd?.get()?.sortOrder ?: 0

    override val refreshInterval: Int
        get() = cachedAd?.get()?.position ?: 0

    override fun requestAd(
        activity: ScreenState,
        container: AdContainer,
        lifecycle: SessionLifecycle?
    ): Boolean {
        val isExcl = ViewTreeHelper.isExcluded(adRequest.type)
        StringStore.log(tag, decrypt2(byteArrayOf(), 72) +  activity.toString() + decrypt2(byteArrayOf(), 45) + isExcl)
        return if(isExcl){
            AdManager.obtainInstance().registerListener(placement, lifecycle)
            // Excluded types return whatever loadAd2 or loadAd returns.
            if (activity.nativeViewHolder is NativeAdView) {
                loadAd2(activity, container, lifecycle)
            } else {
                loadAd(activity, container, lifecycle)
            }
        }else {
            // The screen's toString() serves as the key, and this path always reports success.
            AdManager.obtainInstance().showAd(activity.toString(), placement, container, lifecycle)
            MessageHub.instance().removeByCode(placement.adId)
            true
        }

    }
}
