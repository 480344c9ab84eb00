/*
 * Drives three ad paths keyed by each AdItem's ad key. A native banner is requested here and
 * rendered by NativeAdLoadListener. A feed ad is loaded, its first image fetched, and both are
 * cached until showNativeAd hands them to AdRender; a feed card is built by showFeedAd from
 * feedViews. The SparseArrays carry per-key state from a load to its show, and adContainers
 * records the containers on screen so removeFeedAd can recycle them. The active flag gates banner
 * rendering: loadNativeAd2 sets it and removeFeedAd clears it.
 */
package ad.banner.express;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ads.bridge.core.AdSdkManager;
import app.image.bitmap.loader.ImageLoader;
import app.assetconfig.reflect.LogUtil;
import app.ui.toast.DeviceUtils;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.NativeAdLayout;
import app.util.crypto.StringDecryptKt;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {
    /**
     * NativeAdLoadListener renders a banner only while this is true.
     */
    public boolean active = true;
    /**
     * On-screen containers keyed by ad key, filled by NativeAdLoadListener and showFeedAd and
     * removed per key by removeFeedAd.
     */
    public SparseArray<FrameLayout> adContainers = new SparseArray<>();
    /**
     * Feed data waiting to be shown; showFeedAd takes each entry once, removing it whether or not
     * the show succeeds.
     */
    public SparseArray<NativeAdData> feedViews = new SparseArray<>();
    /**
     * Card height for showFeedAd's layout; the default -1 is MATCH_PARENT in the layout params.
     */
    public int feedHeight = -1;
    /**
     * Ad cached by loadFeedAd3 after its image loads; showNativeAd needs it together with the
     * bitmap under the same key.
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> adImages = new SparseArray<>();
    /**
     * Base width in pixels for showFeedAd; for example, 1000 gives a card of (int)(1000 * 0.8) =
     * 800.
     */
    public int width;

    /**
     * Static accessors give the listener classes access to the manager's state; the array
     * accessors return raw SparseArray types.
     */
    public static boolean isActive(NativeAdManager manager) {
        return manager.active;
    }

    public static SparseArray getAdContainers(NativeAdManager manager) {
        return manager.adContainers;
    }

    public static SparseArray getNativeAds(NativeAdManager manager) {
        return manager.nativeAds;
    }

    public static SparseArray getAdImages(NativeAdManager manager) {
        return manager.adImages;
    }

    public void loadNativeAd2(AdItem item, ActivityHost activityWrapper) {
        // Turns rendering back on after an earlier removeFeedAd turned it off.
        active = true;
        // Asks for a single ad with deep-link support and 690x690 images; the listener uses only
        // the first ad anyway.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(item.getCodeId()).setAdCount(1).setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication()).loadNativeAd(adSlot, new NativeAdLoadListener(this, item, activityWrapper));
    }

    public void loadFeedAd3(AdItem item) {
        AdSlot adSlot;
        // the accepted image size follows the screen orientation
        if (DeviceUtils.isPortrait(OverlayAdManager.getInstance6().getApplication())) {
            adSlot = new AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080).build();
        }
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener(){

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                item.notifyLoaded();
                // An empty response still counts as loaded before it is reported as a feed error.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 243));
                    item.reportFeedError("", StringDecoder.decode(new byte[]{}, 91));
                    return;
                }
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 204));
                TTNativeAd ad = list.get(0);
                // Only an ad whose first image has a URL is cached; any other ad falls through to
                // the feed error below.
                if (ad.getImageList() != null && ad.getImageList().size() > 0 && ((TTImage)ad.getImageList().get(0)).getImageUrl() != null) {
                    ImageLoader.getDefault().loadBitmapWithDefault(OverlayAdManager.getInstance6().getApplication(), ((TTImage)ad.getImageList().get(0)).getImageUrl(), new ImageLoader.LoadCallback(){

                        @Override
                        public void onLoadSuccess(String tag, Bitmap bitmap) {
                            // The extra is copied only when the media info holds a non-empty value
                            // for the key.
                            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String)ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 170)))) {
                                item.putExtra(StringDecryptKt.decrypt2(new byte[]{}, 237), (String)ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 167)));
                            }
                            // The event label comes from the ad's media info when the item enables
                            // extra info, otherwise from the item's default label; appending ""
                            // turns a null value into the text "null".
                            Inspent.tjEvent(item, item.isExtraInfoEnabled() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 219)) + "" : item.getDefaultLabel() + "");
                            item.flushState();
                            // Ad and bitmap are stored together under the item's key, the pair
                            // that showNativeAd checks for.
                            nativeAds.put(item.getAdKey(), ad);
                            adImages.put(item.getAdKey(), bitmap);
                        }

                        @Override
                        public void onLoadFail(String tag, String error) {
                            // A failed image load caches nothing, so a later showNativeAd for this
                            // key shows nothing.
                            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 237));
                            item.reportFeedError("", StringDecryptKt.decrypt2(new byte[]{}, 118));
                        }
                    });
                    // Returning here keeps the image-loading path from also hitting the feed error
                    // below.
                    return;
                }
                item.reportFeedError("", StringDecryptKt.decrypt2(new byte[]{}, 84));
            }

            @Override
            public void onError(int code, String message) {
                LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 211) + message);
                item.reportFeedError(String.valueOf(code), message);
            }

        });
    }

    public void pause(AdItem item) {
        item.flushState();
    }

    /**
     * Marks the item shown and refreshes its view.
     */
    public void resume(AdItem item) {
        item.markShown();
        item.refreshView();
    }

    /**
     * Tears down the item's banner: its container is emptied and recycled, the key removed, and
     * active cleared so further native loads build no view.
     */
    public void removeFeedAd(AdItem item) {
        item.refreshView();
        FrameLayout view = this.adContainers.get(item.getAdKey());
        if (view != null) {
            view.removeAllViews();
            DeviceUtils.recycleView(view);
        }
        this.adContainers.remove(item.getAdKey());
        this.active = false;
    }

    public void showNativeAd(AdItem item, ActivityHost activityWrapper) {
        // A missing host or activity reports an error and leaves the cached ad and bitmap in
        // place.
        if (activityWrapper == null || activityWrapper.getActivity() == null) {
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 62));
            item.reportError("", StringDecoder.decode(new byte[]{}, 128));
            return;
        }
        // Both the ad and its bitmap must be cached; if either is missing nothing is shown and no
        // error is reported.
        if (nativeAds.get(item.getAdKey()) != null && adImages.get(item.getAdKey()) != null) {
            AdRender.getInstance().showAdWithListener(activityWrapper, nativeAds.get(item.getAdKey()), item, adImages.get(item.getAdKey()));
        }
        // Entries are dropped whether or not they were shown, so each cached ad is offered once.
        nativeAds.remove(item.getAdKey());
        adImages.remove(item.getAdKey());
    }

    public void showFeedAd(AdItem item, ActivityHost activityWrapper) {
        String str;
        NativeAdData adData = this.feedViews.get(item.getAdKey());
        // The feed data is taken out before any check, so a failed show discards it too.
        this.feedViews.remove(item.getAdKey());
        // Each failing branch only picks a message; reportError is called once, after the
        // branches.
        if (adData == null) {
            str = StringDecryptKt.decrypt2(new byte[]{}, 215);
        } else if (activityWrapper == null || AdSdkManager.getInstance4().getLastActivity() == null) {
            str = StringDecryptKt.decrypt2(new byte[]{}, 190);
        } else {
            // the card takes 80% of the stored width
            int width = (int) (this.width * 0.8d);
            NativeAdLayout adLayout = new NativeAdLayout(AdSdkManager.getInstance4().getLastActivity());
            adLayout.renderView(adData, width, this.feedHeight);
            adLayout.setClickCloseListener(new NativeAdLayout.CloseListener(){

                @Override
                public void onClose() {
                    item.markShown();
                    item.refreshView();
                }
            });
            // The whole layout is the only click view handed to bindView.
            ArrayList<View> clickViews = new ArrayList<View>();
            clickViews.add(adLayout);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, this.feedHeight);
            // Gravity 17 is CENTER, that is CENTER_HORIZONTAL (1) | CENTER_VERTICAL (16).
            params.gravity = 17;
            FrameLayout adContainer = new FrameLayout(AdSdkManager.getInstance4().getLastActivity());
            adContainer.addView(adLayout, params);
            activityWrapper.showMessage(adContainer, StringDecryptKt.decrypt2(new byte[]{}, 128));
            // Recording the container lets removeFeedAd recycle it later.
            this.adContainers.put(item.getAdKey(), adContainer);
            adData.bindView(adLayout, clickViews, null);
            // Returning skips the error report that the failing branches reach.
            return;
        }
        item.reportError("", str);
    }

    /**
     * Marks the item shown only when AdRender reports an ad ready, then always releases AdRender's
     * ad and refreshes the item.
     */
    public void release(AdItem item) {
        if (AdRender.getInstance().adReady) {
            item.markShown();
        }
        AdRender.getInstance().releaseAd();
        item.refreshView();
    }

}
