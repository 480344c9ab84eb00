/*
 * Loads native ads from the ad SDK and binds a loaded ad into the host's view tree. loadAd starts
 * a request whose NativeLoadListener caches the returned NativeUnifiedADData in adCache by ad id.
 * Later, NativeRegisterCallback calls bindNativeAd, which wraps the root's children in a
 * NativeAdContainer, registers the non-clickable ones for clicks, schedules config-driven
 * relayouts and, for video, binds a MediaView with playback options. clearTimeOutAd and
 * AdPriceCallback remove cache entries. imageRatio is written by ImageLoadCallback and read to
 * decide whether a cover still needs measuring. Static accessors expose the private state to the
 * other classes in the package.
 */
package ad.nativeexpress;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.widget.ExcludedView;
import com.mxw.sjtdzt.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.assetconfig.reflect.LogUtil;
import app.logging.registry.ComponentRegistry;
import app.logging.registry.services.AdPolicy;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.ads.display.AdConfigFetcher;
import ads.nativead.view.NativeAdData;
import app.util.crypto.StringDecryptKt;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdBinder {

    /**
     * Cover height/width ratio. NativeLoadListener starts a cover download only while this is
     * exactly 1.0, so once one cover has been measured, later ads reuse the stored value. A square
     * cover writes 1.0 back, so measuring goes on.
     */
    private float imageRatio = 1.0F;
    /**
     * Loaded ad data keyed by AdItem ad id. Entries are added on load and removed on timeout, on a
     * lost bid, or when binding starts.
     */
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<NativeUnifiedADData>();
    /**
     * Prefix used in click log lines, read through getAdTag.
     */
    private String adTag = StringDecoder.decode(new byte[]{}, 229);

    /**
     * Requests one ad, via loadData(1), for the item's placement, with video durations bounded to
     * 5 to 60 seconds. The result arrives at a NativeLoadListener that holds both this binder and
     * the item.
     */
    public void loadAd(final AdItem item) {
        final NativeAdBinder binder = this;
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 36), StringDecryptKt.decrypt(new byte[]{}, 192)+item.getPlacementId());
        NativeUnifiedAD ad = new NativeUnifiedAD(OverlayAdManager.getInstance6().getApplication(), item.getPlacementId(), new NativeLoadListener(binder, item));
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
        ad.loadData(1);
    }

    /**
     * A null item is ignored. For a bidding item whose ad is still cached, the SDK first gets a
     * loss notice with the scaled eCPM. The entry is then removed for any non-null item, bidding
     * or not.
     */
    public void clearTimeOutAd(AdItem item) {
        if (item != null) {
            if (item.isBidding()) {
                if (adCache.get(item.getAdId()) != null) {
                    adCache.get(item.getAdId()).sendLossNotification(AdConfigFetcher.scaleUp(adCache.get(item.getAdId()).getECPM()), 1, StringDecryptKt.decrypt(new byte[]{}, 4));
                }
            }
            adCache.remove(item.getAdId());
        }
    }

    /**
     * Returns true only when a name is given, an AdPolicy is registered, ReportCache.seenKeys maps
     * the name to a non-empty slot id, and the policy reports that slot id's source as enabled.
     * Every other path returns false.
     */
    public boolean isPackageAvailable(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean isPermit = false;
        if (ComponentRegistry.adPolicy != null && ReportCache.seenKeys.containsKey(packageName)) {
            String slotId = ReportCache.seenKeys.get(packageName);
            LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 201)+slotId);
            if (TextUtils.isEmpty(slotId)) {
                isPermit = false;
            } else {
                AdPolicy policy = ComponentRegistry.adPolicy;
                // Repeats the outer null check on a fresh read of the static field.
                if (policy != null) {
                    isPermit = policy.isSourceEnabled(slotId);
                } else {
                    isPermit = false;
                }
            }
        } else {
            LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 112), StringDecryptKt.decrypt(new byte[]{}, 74));
            isPermit = false;
        }
        return isPermit;
    }

    /**
     * Static setter used by ImageLoadCallback. It returns the value just stored.
     */
    public static float setImageRatio(final NativeAdBinder binder, final float imageRatio) {
        binder.imageRatio = imageRatio;
        return binder.imageRatio;
    }

    /**
     * Returns a new ARGB_8888 bitmap in which every pixel keeps its RGB and gets one alpha taken
     * from alphaPercent. Integer math truncates: 1 percent gives 1*255/100 = 2, and 50 gives 127.
     * The source bitmap is not modified, and the pixel buffer holds width*height ints.
     */
    public static Bitmap applyAlpha(final Bitmap bitmap, final int alphaPercent) {
        final int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        final int alpha = alphaPercent * 255 / 100;
        for (int i = 0; i < pixels.length; ++i) {
            // Masking with 0xFFFFFF drops the old alpha byte before the new one is shifted into
            // the top 8 bits.
            pixels[i] = ((pixels[i] & 0xFFFFFF) | alpha << 24);
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Raw SparseArray, so callers receive untyped values. It is used by AdPriceCallback.onFail and
     * to store each loaded ad.
     */
    public static SparseArray getAdCache(final NativeAdBinder binder) {
        return binder.adCache;
    }

    public void closeAd(AdItem adItem) {
        adItem.close();
    }

    /**
     * Breadth-first search from rootView for the first MediaView, visiting children in index
     * order. Returns null if the tree has none.
     */
    private MediaView findMediaView(View rootView) {
        List<View> queue = new ArrayList<View>();
        queue.add(rootView);
        while (!queue.isEmpty()) {
            final View root = queue.remove(0);
            if (root instanceof MediaView) {
                return (MediaView) root;
            }
            if (!(root instanceof ViewGroup)) {
                continue;
            }
            final ViewGroup vg = (ViewGroup) root;
            for (int j = 0; j < vg.getChildCount(); ++j) {
                queue.add(vg.getChildAt(j));
            }
        }
        return null;
    }

    /**
     * Reparents root's children into a new NativeAdContainer sized like root and collects click
     * views. It then adds the config-dependent relayout listeners and finally binds the ad through
     * the SDK; a video ad also gets its MediaView bound and playback started. The cache entry for
     * the item is dropped as soon as binding starts.
     */
    private void bindNativeAd(ViewGroup root, List<View> views, NativeUnifiedADData nativeAd, AdItem item, NativeAdData adData) {
        // 开发者需要自己创建一个 NativeAdContainer 来包裹对应的 AD 素材容器
        ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
        final NativeAdContainer customContainer = new NativeAdContainer(OverlayAdManager.getInstance6().getApplication());
        // Reads root's layout params. Callers pass root only once it has a parent, so the params
        // are set.
        customContainer.setLayoutParams(new FrameLayout.LayoutParams(rootLayoutParams.width, rootLayoutParams.height));
        adCache.remove(item.getAdId());
        // The caller's list is cleared and refilled here, and AdEventListener holds the same list
        // object.
        views.clear();
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Always takes child 0, because each removeView shifts the remaining children down.
            // childCount is read once beforehand, so the loop moves every original child exactly
            // once.
            View subView = root.getChildAt(0);
            ViewGroup.LayoutParams subViewLayoutParams = subView.getLayoutParams();
            root.removeView(subView);
            // Children keep their original order and layout params inside the container.
            customContainer.addView(subView, i, subViewLayoutParams);
            // GifImageView 等视图直接过滤，禁止绑定
            if (subView instanceof ExcludedView || subView instanceof GifImageView) {
                // pass
            } else if (!subView.isClickable()) {
                // Clickable children are left out of the list, so they keep their own click
                // handling instead of being registered with the ad.
                views.add(subView);
            }
        }
        // The container becomes root's only child, holding everything root had.
        root.addView(customContainer);

        // Every relayout block below runs only when this config value is empty.
        String renderType = item.getConfigString(StringDecryptKt.decrypt(new byte[]{}, 57));
        String logStr = StringDecoder.decode(new byte[]{}, 14) + item.getConfigString(StringDecryptKt.decrypt(new byte[]{}, 85));
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 152), logStr);

        // Each of the four blocks compares config values with decoded constants and, on a match,
        // adds a layout listener that repositions the container's direct ImageView children. The
        // blocks are independent, so more than one can apply.
        if (item.getConfigString(StringDecryptKt.decrypt(new byte[]{}, 52)).equals(StringDecryptKt.decrypt(new byte[]{}, 193))) {
            if (item.getConfigString(StringDecryptKt.decrypt(new byte[]{}, 241)).equals(StringDecoder.decode(new byte[]{}, 48))) {
                if (TextUtils.isEmpty(renderType)) {
                    customContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {

                            // The listener removes itself first, so the repositioning runs on the
                            // first layout pass only.
                            customContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            for (int i = 0; i < customContainer.getChildCount(); i++) {
                                View subView = customContainer.getChildAt(i);
                                if (subView instanceof ImageView) {
                                    DisplayMetrics dm = OverlayAdManager.getInstance6().getApplication().getResources().getDisplayMetrics();
                                    int height = 0;
                                    // A positive configured value is used as the reference height;
                                    // otherwise the shorter screen side is used.
                                    if (item.getConfigInt(StringDecoder.decode(new byte[]{}, 183)) > 0) {
                                        height = item.getConfigInt(StringDecoder.decode(new byte[]{}, 19));
                                    } else {
                                        height = Math.min(dm.widthPixels, dm.heightPixels);
                                    }
                                    FrameLayout.LayoutParams subViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    subViewLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                                    // The bottom margin is 3/16 of the reference height. For
                                    // example, 1080 gives 3240/16 = 202 px after integer division.
                                    subViewLayoutParams.setMargins(0, 0, 0, height * 3 / 16);
                                    subView.setLayoutParams(subViewLayoutParams);
                                }
                            }
                        }
                    });
                }
            }
        }

        if (item.getConfigString(StringDecoder.decode(new byte[]{}, 158)).equals(StringDecoder.decode(new byte[]{}, 247))) {
            if (item.getConfigString(StringDecoder.decode(new byte[]{}, 114)).equals(StringDecryptKt.decrypt(new byte[]{}, 209))) {
                if (TextUtils.isEmpty(renderType)) {
                    customContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 190), StringDecryptKt.decrypt(new byte[]{}, 61));
                            customContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            for (int i = 0; i < customContainer.getChildCount(); i++) {
                                View subView = customContainer.getChildAt(i);
                                if (subView instanceof ImageView) {
                                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 240), StringDecryptKt.decrypt(new byte[]{}, 104));
                                    DisplayMetrics dm = OverlayAdManager.getInstance6().getApplication().getResources().getDisplayMetrics();
                                    int height = 0;
                                    if (item.getConfigInt(StringDecryptKt.decrypt(new byte[]{}, 61)) > 0) {
                                        height = item.getConfigInt(StringDecoder.decode(new byte[]{}, 83));
                                    } else {
                                        // Same fallback as the first block: the shorter side of
                                        // the display.
                                        height = Math.min(dm.widthPixels, dm.heightPixels);
                                    }
                                    FrameLayout.LayoutParams subViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    subViewLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                                    // The right margin is height/40 and the bottom margin is 9/40
                                    // of it. For 1080 these are 27 px and 243 px.
                                    subViewLayoutParams.setMargins(0, 0, height / 40, height * 9 / 40);
                                    subView.setLayoutParams(subViewLayoutParams);
                                }
                            }
                        }
                    });

                }
            }
        }

        if (item.getConfigString(StringDecryptKt.decrypt(new byte[]{}, 121)).equals(StringDecryptKt.decrypt(new byte[]{}, 25))) {
            if (item.getConfigString(StringDecoder.decode(new byte[]{}, 113)).equals(StringDecoder.decode(new byte[]{}, 244))) {
                if (TextUtils.isEmpty(renderType)) {
                    customContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            customContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            for (int i = 0; i < customContainer.getChildCount(); i++) {
                                View subView = customContainer.getChildAt(i);
                                if (subView instanceof ImageView) {
                                    FrameLayout.LayoutParams subViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    subViewLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                                    // Unlike the two blocks above, the margin comes from the
                                    // container's measured height at layout time: 5/64 of it, so
                                    // 640 px gives 50 px.
                                    subViewLayoutParams.setMargins(0, 0, 0, customContainer.getHeight() * 5 / 64);
                                    subView.setLayoutParams(subViewLayoutParams);
                                }
                            }
                        }
                    });

                }
            }
        }

        if (item.getConfigString(StringDecryptKt.decrypt(new byte[]{}, 169)).equals(StringDecryptKt.decrypt(new byte[]{}, 242))) {
            if (TextUtils.isEmpty(renderType)) {
                customContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Looks up two layout ids inside the container. The first view is hidden
                        // if present; the second view receives each ImageView child, which is
                        // first detached from its current parent.
                        View header = customContainer.findViewById(R.id.w4w);
                        ViewGroup footer = (ViewGroup) customContainer.findViewById(R.id.xmf);
                        if (header != null) {
                            header.setVisibility(View.INVISIBLE);
                        }
                        customContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        for (int i = 0; i < customContainer.getChildCount(); i++) {
                            View subView = customContainer.getChildAt(i);
                            if (subView instanceof ImageView) {
                                FrameLayout.LayoutParams subViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                subViewLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                                if (subView.getParent() != null) {
                                    ((ViewGroup) subView.getParent()).removeView(subView);
                                }
                                subView.setLayoutParams(subViewLayoutParams);
                                footer.addView(subView, subViewLayoutParams);
                            }
                        }
                    }

                });

            }
        }

        // Registers the container and the collected click views with the SDK. null is passed for
        // the logo layout params.
        nativeAd.bindAdToView(root.getContext(), customContainer, null, views);
        // Only pattern type 2, the video case in NativeLoadListener, gets media binding and
        // playback.
        if (nativeAd.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            boolean autoPlayMuted = false;
            // Autoplay is muted unless the item type equals the decoded constant. The detail page
            // is muted and disabled in every case.
            if (!item.getType().equals(StringDecryptKt.decrypt(new byte[]{}, 64))) {
                autoPlayMuted = true;
            }
            builder.setAutoPlayMuted(autoPlayMuted);
            builder.setDetailPageMuted(true);
            builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
            builder.setEnableDetailPage(false);
            builder.setNeedCoverImage(true);
            builder.setNeedProgressBar(true);
            // Searches root, which now contains the container. The result is null when no
            // MediaView is in the tree.
            MediaView mediaView = findMediaView(root);
            // Every playback event is logged with the ad id. Ready, start, pause and complete are
            // forwarded to the NativeAdData media listener when one is set, and a video click
            // reports a click on the item.
            nativeAd.bindMediaView(mediaView, builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 68)+item.getAdId());
                }

                @Override
                public void onVideoLoading() {
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 177)+item.getAdId());
                }

                @Override
                public void onVideoReady() {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 60), StringDecryptKt.decrypt(new byte[]{}, 228)+item.getAdId());
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 141)+videoDuration);
                }

                @Override
                public void onVideoStart() {
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 88), StringDecryptKt.decrypt(new byte[]{}, 49)+item.getAdId());
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 10), StringDecryptKt.decrypt(new byte[]{}, 7)+item.getAdId());
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 231), StringDecryptKt.decrypt(new byte[]{}, 189)+item.getAdId());
                }

                @Override
                public void onVideoCompleted() {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 128)+item.getAdId());
                    if (adData.getMediaListener() != null) {
                        adData.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoStop() {
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 202)+item.getAdId());
                }

                //视频视图点击时回调
                @Override
                public void onVideoClicked() {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 91), StringDecryptKt.decrypt(new byte[]{}, 188)+item.getAdId());
                    item.reportClick();
                }

                //视频加载错误回调
                @Override
                public void onVideoError(AdError error) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 48)+item.getAdId()+StringDecoder.decode(new byte[]{}, 7)+error.getErrorCode()+StringDecoder.decode(new byte[]{}, 220)+error.getErrorMsg());
                }
            });
            // Playback starts right after the media view is bound.
            nativeAd.startVideo();
        }
    }

    /**
     * Static entry point used by NativeRegisterCallback and RetryRegisterTask. The raw list is
     * cast to List<View> without a check.
     */
    public static void bindNativeAd(final NativeAdBinder binder, final ViewGroup viewGroup, final List list, final NativeUnifiedADData nativeUnifiedADData, final AdItem adItem, final NativeAdData nativeAdData) {
        binder.bindNativeAd(viewGroup, (List<View>) list, nativeUnifiedADData, adItem, nativeAdData);
    }

    /**
     * Maps the SDK's app status to the download listener. Status 1 calls onStart; 4 calls
     * onProgress with the current progress and then onFinish; 8 calls onFinish; other values do
     * nothing. Null ad data returns early, and a missing NativeAdData or listener skips the calls.
     */
    private void handleAppStatus(final NativeUnifiedADData nativeUnifiedADData, final NativeAdData nativeAdData) {
        if (nativeUnifiedADData == null) {
            return;
        }
        switch (nativeUnifiedADData.getAppStatus()) {
            case 1:
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener().onStart();
                }
                break;
            case 4:
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener()
                            .onProgress(nativeUnifiedADData.getProgress());
                }
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener().onFinish();
                }
                break;
            case 8:
                if (nativeAdData != null && nativeAdData.getDownloadListener() != null) {
                    nativeAdData.getDownloadListener().onFinish();
                }
                break;
            default:
                break;
        }
    }

    public static void handleAppStatus(final NativeAdBinder binder, final NativeUnifiedADData nativeUnifiedADData, final NativeAdData nativeAdData) {
        binder.handleAppStatus(nativeUnifiedADData, nativeAdData);
    }

    public static float getImageRatio(final NativeAdBinder binder) {
        return binder.imageRatio;
    }

    public static String getAdTag(final NativeAdBinder binder) {
        return binder.adTag;
    }
}
