/*
 * Shows one ad for a ScreenState inside an AdContainer and keeps the pieces it builds on that
 * ScreenState. A subclass creates the ad instance. A binder, chosen from the ad type and the
 * instance's span count, turns the instance into a view. The instance, binder and view are each
 * built only when the cache slot is empty. So later loads reuse them, and the instance must exist
 * before the binder, and the binder before the view. loadAd2 adds a path where a NativeAdView
 * holder inflates and shows its own view from adData.
 */
package ads.banner.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.livedata.Callback2
import app.rules.filter.entries.ScreenState
import app.settings.store.StringStore
import app.ad.widget.loader.type.BannerItem
import app.ads.view.AdContainer
import app.session.lifecycle.SessionLifecycle
import app.sync.queue.ViewTreeHelper
import app.util.crypto.decrypt2
import ads.nativead.view.AdData
import ads.nativeview.render.AdViewBinder
import ads.nativeview.render.NativeAdView
import com.xfm.og.StringDecoder
import app.sync.widget.AdContainerView

abstract class AdPlacement : MonthView {
    companion object {
        @JvmField
        val TAG = decrypt2(byteArrayOf(), 152)
    }

    /**
     * Abstract method to fetch the ad type.
     */
    abstract val type: String

    abstract val adSize: Int

    /**
     * Called when the render's consumer reports true.
     */
    abstract fun shouldRefresh(): Boolean

    abstract val refreshInterval: Int

    /**
     * Data handed to a [NativeAdView] render when it inflates its own view.
     */
    abstract val adData: AdData

    abstract override fun requestAd(mScreen: ScreenState, adContainer: AdContainer, lifecycle: SessionLifecycle?): Boolean


    /**
     * Both loaders call this only while mScreen.view is null, passing mScreen.key as placementId.
     * The result is stored back on the ScreenState.
     */
    abstract fun createAdInstance(
        context: Context,
        placementId: String,
        owner: LifecycleOwner?,
        lifecycle: SessionLifecycle?
    ): BannerItem

    /**
     * Picks a binder in order of priority: a type registered with ViewTreeHelper gets
     * expressViewHolder, then a spanCount of exactly 4 gets bannerBinder, and anything else gets
     * nativeViewHolder. In each case a default binder is used when the holder is null. For
     * example, an unregistered type with spanCount 4 and no bannerBinder gets
     * DefaultNativeModelRender.
     */
    private fun getRender(mScreen: ScreenState, adInstance: BannerItem): AdViewBinder {
        return if (ViewTreeHelper.isRegistered(type)) {
            mScreen.expressViewHolder ?: DefaultNativeDrawRender()
        } else if (adInstance.spanCount == 4) {
            mScreen.bannerBinder ?: DefaultNativeModelRender()
        } else {
            mScreen.nativeViewHolder ?: DefaultNativeRender()
        }
    }

    private fun createAdView(context: Context, render: AdViewBinder, adInstance: BannerItem): View {
        val adContainerView = AdContainerView(context)
        // The binder reports through this callback, and only a true report calls shouldRefresh.
        render.showConsumer(adContainerView, object : Callback2<Boolean> {
            override fun accept(refresh: Boolean) {
                if (refresh) {
                    shouldRefresh()
                }
            }
        })
        val overlayView = render.createView(context, adContainerView, adInstance)
        // Moves the overlay's padding onto the wrapper and clears it on the overlay, so the
        // spacing is applied once. Overlay padding of 8 on every side becomes wrapper padding of 8
        // and overlay padding of 0.
        adContainerView.setPadding(overlayView.paddingStart, overlayView.paddingTop, overlayView.paddingEnd, overlayView.paddingBottom)
        overlayView.setPadding(0, 0, 0, 0)
        adContainerView.addAdView(overlayView, adInstance.position, adInstance.sortOrder, adInstance.spanCount)
        return adContainerView
    }

    /**
     * Returns true when the view was handed to the container. Any exception, including a null
     * container context, is logged and turns the result into false.
     */
    fun loadAd(mScreen: ScreenState, adContainer: AdContainer, lifecycle: SessionLifecycle?): Boolean {
        var isLoaded = true
        try {
            val context = adContainer.context ?: throw Exception(StringDecoder.decode(byteArrayOf(), 217))

            // Lazy initialization of ad instance
            var adInstance = mScreen.view
            if (adInstance == null) {
                adInstance = createAdInstance(context, mScreen.key, mScreen.lifecycleOwner, lifecycle)
                mScreen.view = adInstance
            }

            // Lazy initialization of ad render
            var render = mScreen.viewBinder
            if (render == null) {
                render = getRender(mScreen, adInstance)
                mScreen.viewBinder = render
            }

            // Lazy initialization of ad view
            var adView = render.view
            // The view is cached on the binder, so a second call reuses it instead of creating a
            // new wrapper.
            if (adView == null) {
                adView = createAdView(context, render, adInstance)
                render.view = adView
            }

            adContainer.showMessage(adView, this.type)
            // Only a ViewGroup is registered with the binder. A plain View is shown but not
            // registered.
            if (adView is ViewGroup) {
                render.registerView(context, adView, adInstance)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            lifecycle?.logDebug(decrypt2(byteArrayOf(), 45) + e.message)
            isLoaded = false
        }
        return isLoaded
    }


    /**
     * Same lazy steps as loadAd. A NativeAdView holder may also supply its own view, which is then
     * shown through the holder.
     */
    fun loadAd2(mScreen: ScreenState, adContainer: AdContainer, lifecycle: SessionLifecycle?): Boolean {
        var isLoaded = true
        try {
            val context = adContainer.context ?: throw Exception(StringDecoder.decode(byteArrayOf(), 251))

            // Lazy initialization of ad instance
            var adInstance = mScreen.view
            if (adInstance == null) {
                adInstance = createAdInstance(context, mScreen.key, mScreen.lifecycleOwner, lifecycle)
                mScreen.view = adInstance
            }

            // Lazy initialization of ad render
            var render = mScreen.viewBinder
            if (render == null) {
                render = getRender(mScreen, adInstance)
                mScreen.viewBinder = render
            }

            //If Implements NativeAdView then invoke it
            val nativeAd = mScreen.nativeViewHolder
            // Runs on every call and is not cached, unlike the view made by createAdView.
            val bindView = if (nativeAd is NativeAdView) nativeAd.inflateAdView(context, this.adData) else null

            // Lazy initialization of ad view
            var adView = bindView ?: render.view
            if (adView == null) {
                adView = createAdView(context, render, adInstance)
                render.view = adView
            }

            // The holder shows itself in the container only when it inflated a view. Otherwise the
            // view goes through showMessage as in loadAd.
            if (bindView != null && nativeAd is NativeAdView) {
                StringStore.AdLog.debug(decrypt2(byteArrayOf(), 40), decrypt2(byteArrayOf(), 252))
                nativeAd.showAd(adContainer)
            } else {
                StringStore.AdLog.debug(decrypt2(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 10))
                adContainer.showMessage(adView, this.type)
            }
            if (adView is ViewGroup) {
                render.registerView(context, adView, adInstance)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            lifecycle?.logDebug(decrypt2(byteArrayOf(), 176) + e.message)
            isLoaded = false
        }
        return isLoaded
    }

    /**
     * Does nothing. The cached instance, binder and view stay on the ScreenState.
     */
    override fun close() {
    }


}
