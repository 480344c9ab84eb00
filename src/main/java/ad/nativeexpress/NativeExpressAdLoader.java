/*
 * Loads one native express ad for an AdItem through the ad SDK, renders it and passes each SDK
 * callback on to that item. loadAd picks a width, builds a NativeExpressAD bound to a LoadListener
 * and requests one ad. The listener stores the loaded view in the loader's adViews map, keyed by
 * item ad id, records a report entry, preloads video ads and then renders. After rendering, the
 * view goes into NativeAdData with a ViewRegistrar for display and, for bidding items, a
 * WinFailCallback. Displaying the ad removes the view from adViews and saves the container width
 * for the next request; clearTimeOutAd removes it on timeout instead.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.ads.display.AdConfigFetcher;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import app.core.message.DensityUtils;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PreferenceHelper;
import app.util.crypto.StringDecryptKt;
import ad.nativeview.util.AdViewHelper;

public class NativeExpressAdLoader {

    /**
     * Views keyed by item ad id. onADLoaded adds an entry, and clearTimeOutAd or
     * ViewRegistrar.registerAd removes it, so a view stays here only between load and display or
     * timeout. A second load with the same ad id overwrites the earlier view.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();
    // Container width in dp, as last measured and stored in preferences
    private int cachedWidth;

    /**
     * Settings for every request: muted autoplay under the ALWAYS policy, no detail page, and a
     * cover image and progress bar shown.
     */
    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    /**
     * Drops the item's view on timeout. A bidding item that still has a stored view first sends a
     * loss notice, using the view's eCPM passed through AdConfigFetcher.scaleUp. A null item does
     * nothing, and an ad id with no entry makes remove a no-op.
     */
    public void clearTimeOutAd(AdItem item) {
        if (item != null) {
            // The get() null check guards the two get() calls that follow. Without it, a bidding
            // item whose ad never loaded, or was already displayed, would throw here.
            if (item.isBidding() && adViews.get(item.getAdId()) != null) {
                adViews.get(item.getAdId()).sendLossNotification(
                        AdConfigFetcher.scaleUp(adViews.get(item.getAdId()).getECPM()), 1, StringDecoder.decode(new byte[]{}, 128));
            }
            adViews.remove(item.getAdId());
        }
    }

    public SparseArray<NativeExpressADView> getAdViews() {
        return adViews;
    }

    public void setCachedWidth(int cachedWidth) {
        this.cachedWidth = cachedWidth;
    }

    public int getCachedWidth() {
        return cachedWidth;
    }

    /**
     * The result arrives later through LoadListener. loadAd itself only picks the size, wraps the
     * application and item in NativeAdData and issues the request.
     */
    public void loadAd(final AdItem item) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 33));
        int width = 0;
        // The param must be a String that holds an integer. A non-String value fails the cast, and
        // a non-numeric one makes parseInt throw NumberFormatException.
        String imgwidth = (String) item.getParams().get(StringDecryptKt.decrypt2(new byte[]{}, 111));
        if (!TextUtils.isEmpty(imgwidth)) {
            width = Integer.parseInt(imgwidth);
        }

        // Defaults to 0 when nothing has been saved. The value also overwrites cachedWidth, so the
        // field reflects storage until the next layout measurement.
        int savedWidth = PreferenceHelper.getIntValue(StringDecoder.decode(new byte[]{}, 137), StringDecryptKt.decrypt2(new byte[]{}, 170), 0);
        cachedWidth = savedWidth;

        // Width from the request first, then the stored container width, then a default; height adapts
        ADSize adSize;
        // Worked cases: a width param of "300" gives ADSize(300, -2). With no param and a saved
        // width of 360, it gives 330. With neither, it gives 320.
        if (width != 0) {
            adSize = new ADSize(width, -2);
        } else if (savedWidth != 0) {
            adSize = new ADSize(savedWidth - 30, -2);
        } else {
            adSize = new ADSize(320, -2);
        }
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 154) + adSize.getWidth());

        NativeAdData builder = new NativeAdData(OverlayAdManager.getInstance().getApplication(), item);
        builder.setRenderType(StringDecoder.decode(new byte[]{}, 111));

        // The listener keeps this loader so that onADLoaded can put the view into adViews and
        // ViewRegistrar can later read it back.
        NativeExpressAD mADManager = new NativeExpressAD(OverlayAdManager.getInstance().getApplication(), adSize, item.getPosId(), new LoadListener(this, item, builder));
        mADManager.setVideoOption(buildVideoOption());
        // Sets the shortest and longest video duration, 5 and 60, that this request accepts.
        mADManager.setMinVideoDuration(5);
        mADManager.setMaxVideoDuration(60);

        // One ad per request; onADLoaded uses only the first element of the list anyway.
        int count = 1;
        mADManager.loadAD(count);
    }

    /**
     * Holds the item, its NativeAdData and the loader. VideoStateListener, ViewRegistrar and
     * WinFailCallback all reach these through this instance.
     */
    public static class LoadListener implements NativeExpressAD.NativeExpressADListener {

        public final AdItem item;
        public final NativeAdData adData;
        public final NativeExpressAdLoader loader;

        public LoadListener(NativeExpressAdLoader loader, AdItem item, NativeAdData adData) {
            this.loader = loader;
            this.item = item;
            this.adData = adData;
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 20),
                    StringDecryptKt.decrypt2(new byte[]{}, 119));
            // Passes the SDK error code, as a string, and its message to the item.
            item.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            String itemname = StringDecoder.decode(new byte[]{}, 192) + item.getAdId();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 120), itemname);
            // Runs before the list is checked, so an empty list still reports the item as loaded
            // and then reports a failure.
            item.onLoaded();
            if (adList.size() > 0) {
                NativeExpressADView nativeExpressADView = adList.get(0);
                // When the extra info map holds a non-empty value under one key, a value read from
                // the same map is copied into the item's extras.
                if (nativeExpressADView != null && nativeExpressADView.getExtraInfo() != null) {
                    String extraInfo = (String) nativeExpressADView.getExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 189));
                    if (!TextUtils.isEmpty(extraInfo)) {
                        item.putExtra(StringDecoder.decode(new byte[]{}, 47),
                                (String) nativeExpressADView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 95)));
                    }
                }

                // Stored before rendering so that clearTimeOutAd can still send a loss notice and
                // drop the view if the item times out first.
                loader.getAdViews().put(item.getAdId(), nativeExpressADView);

                if (null != nativeExpressADView) {
                    String url = nativeExpressADView.getApkInfoUrl();
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 165),
                            StringDecryptKt.decrypt2(new byte[]{}, 62) + url);
                    // A bidding item records the view's own eCPM; any other item records its
                    // cached eCPM. onADExposure flushes these records.
                    if (item.isBidding()) {
                        ReportCache.addRecord(item, url, nativeExpressADView.getECPM() + "");
                    } else {
                        ReportCache.addRecord(item, url, item.getCachedEcpm() + "");
                    }
                }
                assert nativeExpressADView != null;
                // A video ad is preloaded and given a VideoStateListener before render, so caching
                // and playback events are logged from the start.
                if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    String itemname1 = StringDecoder.decode(new byte[]{}, 107) + item.getAdId();
                    LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 76), itemname1);
                    nativeExpressADView.preloadVideo();
                    nativeExpressADView.setMediaListener(new VideoStateListener(this));
                }
                // The render outcome comes back through onRenderSuccess or onRenderFail.
                nativeExpressADView.render();
            } else {
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 60),
                        StringDecryptKt.decrypt2(new byte[]{}, 25));
                item.onLoadFail("", StringDecryptKt.decrypt2(new byte[]{}, 201));
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 252),
                    StringDecoder.decode(new byte[]{}, 193));
            item.onLoadFail("", StringDecryptKt.decrypt2(new byte[]{}, 0));
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            // The item becomes ready at one of two points. A non-bidding item is ready right away.
            // A bidding item gets its eCPM set here and becomes ready only when
            // WinFailCallback.onWin runs.
            String itemname = StringDecryptKt.decrypt2(new byte[]{}, 83) + nativeExpressADView.getHeight();

            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 201), itemname);
            AdViewHelper.reportExpressAdSize(adData, nativeExpressADView);
            adData.setMediaView(nativeExpressADView);
            adData.setRegisterListener(new ViewRegistrar(this, nativeExpressADView));
            // Closing the item destroys this view, releasing the SDK's resources for it.
            item.setCloseCallback(new AdItem.CloseCallback() {
                @Override
                public void nativeClose() {
                    nativeExpressADView.destroy();
                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 188),
                            StringDecryptKt.decrypt2(new byte[]{}, 191));
                }
            });
            if (item.isBidding()){
                // The bidding callback is set before the price check, so the item still holds it
                // even when the load is then reported as failed.
                item.setBiddingCallback(new WinFailCallback(this, nativeExpressADView));
                // An eCPM of -1 counts as no price, and the item fails instead of entering the
                // auction.
                if (nativeExpressADView.getECPM() == -1){
                    item.onLoadFail("", StringDecryptKt.decrypt2(new byte[]{}, 22));
                    return;
                }
                item.setEcpm(nativeExpressADView.getECPM());
            } else {
                item.onNativeAdReady(adData);
            }

        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 233),
                    StringDecoder.decode(new byte[]{}, 248));
            item.onExposed();
            // Report records for this item are sent on exposure, not on load, so ads that never
            // show send none.
            ReportCache.flushRecords(item);
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 255),
                    StringDecryptKt.decrypt2(new byte[]{}, 231));
            item.onClick();
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 186),
                    StringDecoder.decode(new byte[]{}, 239));

            // Only items of one ad type get onAdClosed. Every item has its close request sent to
            // OverlayAdManager and is released.
            if (item.getAdType().equals(StringDecoder.decode(new byte[]{}, 106))) {
                item.onAdClosed();
            }
            OverlayAdManager.getInstance().onCloseRequest(String.valueOf(item.getAdKey()));
            item.release();
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 187),
                    StringDecryptKt.decrypt2(new byte[]{}, 177));
        }
    }

    /**
     * Logs each video state with the item's ad id. Only onVideoError does more, passing the error
     * code and message to the item.
     */
    public static class VideoStateListener implements NativeExpressMediaListener {

        private final LoadListener listener;

        public VideoStateListener(LoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecoder.decode(new byte[]{}, 93) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 185), itemname);
        }

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecoder.decode(new byte[]{}, 112) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 230), itemname);
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecoder.decode(new byte[]{}, 78) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 191), itemname);
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            String itemname = StringDecryptKt.decrypt2(new byte[]{}, 17) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 127), itemname);
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecryptKt.decrypt2(new byte[]{}, 234) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 2), itemname);
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecryptKt.decrypt2(new byte[]{}, 247) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 241), itemname);
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecryptKt.decrypt2(new byte[]{}, 193) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 158), itemname);
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            // The error is reported before logging, so a failure while building the log text
            // cannot stop the report.
            listener.item.reportVideoError(adError.getErrorCode() + "", adError.getErrorMsg());
            String itemname = StringDecoder.decode(new byte[]{}, 43) + listener.item.getAdId()
                    + StringDecryptKt.decrypt2(new byte[]{}, 5) + adError.getErrorMsg()
                    + StringDecoder.decode(new byte[]{}, 40) + adError.getErrorCode();
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 162), itemname);
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecryptKt.decrypt2(new byte[]{}, 92) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 222), itemname);
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            String itemname = StringDecoder.decode(new byte[]{}, 140) + listener.item.getAdId();
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 242), itemname);
        }
    }


    /**
     * Called when the ad is placed in a container. It sends the win notice, removes the stored
     * view and arranges a one-time width measurement.
     */
    public static class ViewRegistrar implements AdData.NativeAdRegistrar {

        public final LoadListener listener;
        public final NativeExpressADView view;

        public ViewRegistrar(LoadListener listener, NativeExpressADView view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void registerAd(ViewGroup viewGroup, List<View> clickAbleViews, FrameLayout.LayoutParams containerParams) {
            // A null container returns early: no win notice is sent and the view stays in adViews.
            if (viewGroup == null) return;

            // The price comes from the adViews entry, which must still be present. It must be read
            // before the remove on the next line, because get would return null afterwards and
            // this call would throw.
            view.sendWinNotification(listener.loader.getAdViews().get(listener.item.getAdId()).getECPM());
            listener.loader.getAdViews().remove(listener.item.getAdId());
            // The width can only be measured after layout, so a global layout listener is added
            // instead of reading it now.
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new SizeLayoutListener(this, viewGroup));
        }

        // Measures the container once and stores its width in dp for later requests
        private static class SizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            private final ViewGroup group;
            private final ViewRegistrar registrar;

            private SizeLayoutListener(ViewRegistrar registrar, ViewGroup group) {
                this.registrar = registrar;
                this.group = group;
            }

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once. Otherwise every later layout pass
                // would overwrite the stored width again.
                group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Converts pixels to dp for the current activity. For example, 1080 px at density
                // 3 gives 360 dp, and the next loadAd without a width param then requests 330.
                registrar.listener.loader.setCachedWidth(DensityUtils.DensityUtil.pxToDp(OverlayAdManager.getInstance().getCurrentActivity(), group.getWidth()));

                int imageWidth = registrar.listener.loader.getCachedWidth();
                // Saved to preferences so that later loads, including those in a new loader, can
                // start from this width.
                PreferenceHelper.putIntValue(StringDecryptKt.decrypt2(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 154), imageWidth);

                // Logs the ad view height together with the container width and height in pixels.
                String itemname = registrar.view.getHeight() + StringDecoder.decode(new byte[]{}, 200) + group.getWidth()
                        + StringDecryptKt.decrypt2(new byte[]{}, 150) + group.getHeight();
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 163), itemname);

                String itemname1 = StringDecryptKt.decrypt2(new byte[]{}, 252) + DensityUtils.DensityUtil.pxToDp(OverlayAdManager.getInstance().getCurrentActivity(), group.getWidth()) + StringDecryptKt.decrypt2(new byte[]{}, 46) + DensityUtils.DensityUtil.pxToDp(OverlayAdManager.getInstance().getCurrentActivity(), group.getHeight());
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 113), itemname1);
            }
        }
    }

    /**
     * Carries the auction result for a bidding item. onWin delivers the ad, and onFail reports the
     * loss to the SDK.
     */
    public static class WinFailCallback implements AdItem.BiddingCallback{

        public final LoadListener listener;
        public final NativeExpressADView view;

        public WinFailCallback(LoadListener listener, NativeExpressADView view) {
            this.listener = listener;
            this.view = view;
        }

        @Override
        public void onWin() {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 168),
                    StringDecryptKt.decrypt2(new byte[]{}, 0));

            // Only now does a bidding item receive its NativeAdData, because onRenderSuccess held
            // it back for bidding items.
            listener.item.onNativeAdReady(listener.adData);
        }

        @Override
        public void onFail() {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 237),
                    StringDecoder.decode(new byte[]{}, 16));

            // The loss uses the view's eCPM passed through AdConfigFetcher.scaleUp, as
            // clearTimeOutAd does. This path leaves the adViews entry in place.
            view.sendLossNotification(AdConfigFetcher.scaleUp(view.getECPM()), 1,
                    StringDecoder.decode(new byte[]{}, 46));

        }
    }

}
