/*
 * Receives the result of one native-ad request from NativeAdManager.loadNativeAd2 and turns the
 * first ad into a banner anchored at the bottom of the screen. On load it tells the item it
 * loaded, rejects an empty list or an ad with neither icon nor image, copies an extra value from
 * the ad's media info onto the item, fills a NativeAdData and attaches an AdViewRegistrar so the
 * view can bind the ad later. Only while the manager is active does it render a LegacyAdView in a
 * new container and wire the close button to the SDK's dislike dialog. It then shows the container
 * through the ActivityHost, or adds it to the last activity, and stores it in the manager's
 * adContainers under the item's key.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import app.ui.toast.DensityUtil;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.LegacyAdView;
import ads.nativead.view.NativeAdData;
import app.util.crypto.StringDecryptKt;

import java.util.List;

public class NativeAdLoadListener
implements TTAdNative.NativeAdListener {
    public final NativeAdManager manager;
    public final AdItem item;
    public final ActivityHost wrapper;

    public NativeAdLoadListener(NativeAdManager nativeAdManager, AdItem adItem, ActivityHost activityHost) {
        this.manager = nativeAdManager;
        this.item = adItem;
        this.wrapper = activityHost;
    }

    @Override
    public void onError(int code, String msg) {
        // The numeric SDK error code is passed on as text alongside the SDK's message.
        this.item.reportError(String.valueOf(code), msg);
        LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 225) + code + StringDecoder.decode(new byte[]{}, 150) + msg);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // The item is told it loaded before the list is checked, so a response with no usable ad
        // still counts as loaded and is then reported as an error.
        this.item.notifyLoaded();
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            this.item.reportError("", StringDecoder.decode(new byte[]{}, 125));
            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 102));
            return;
        }
        TTNativeAd ad = ads.get(0);
        // The extra is copied only when the media info map exists and has a non-empty value for
        // the key; otherwise the item is left unchanged.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String)ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 187)))) {
            this.item.putExtra(StringDecoder.decode(new byte[]{}, 3), (String)ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 69)));
            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 236) + (String)ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 72)));
        }
        NativeAdData nativeAdData = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), this.item);
        nativeAdData.setData(ad);
        nativeAdData.setLogoBitmap(ad.getAdLogo());
        nativeAdData.setTitle(ad.getTitle());
        nativeAdData.setDesc(ad.getDescription());
        nativeAdData.setButtonText(ad.getButtonText());
        // without an icon the first image of the ad is used instead
        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
            nativeAdData.setIconUrl(ad.getIcon().getImageUrl());
        } else if (ad.getImageList() == null || ad.getImageList().size() <= 0 || ad.getImageList().get(0) == null) {
            // With neither an icon URL nor a first image the ad is dropped with an error, and
            // nothing is rendered or stored.
            this.item.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 38));
            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 9));
            return;
        } else {
            nativeAdData.setIconUrl(ad.getImageList().get(0).getImageUrl());
        }
        // The registrar lets the view bind the ad for clicks and shows later, routing those events
        // back to this listener's item.
        nativeAdData.setRegisterListener(new AdViewRegistrar(this, ad));
        // If removeFeedAd has cleared the active flag, the data is built but no view is shown or
        // stored.
        if (NativeAdManager.isActive(this.manager)) {
            LegacyAdView view = new LegacyAdView(OverlayAdManager.getInstance6().getApplication());
            view.renderView(nativeAdData, false, false);
            TTAdDislike dislike = ad.getDislikeDialog(AdSdkManager.getInstance4().getLastActivity());
            dislike.setDislikeInteractionCallback(new DislikeCallback(this));
            // Closing the banner does not remove it directly; it opens the dislike dialog, and
            // only a chosen reason removes it through DislikeCallback.
            view.setClickCloseListener(new LegacyAdView.CloseListener(){

                @Override
                public void onClose() {
                    dislike.showDislikeDialog();
                }
            });
            FrameLayout adContainer = new FrameLayout(OverlayAdManager.getInstance6().getApplication());
            // Width -1 is MATCH_PARENT and the height is 50 dp converted to pixels; gravity 81 is
            // Gravity.BOTTOM (80) | CENTER_HORIZONTAL (1).
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, DensityUtil.dpToPx(OverlayAdManager.getInstance6().getApplication(), 50.0f));
            p.gravity = 81;
            adContainer.addView(view, p);
            if (this.wrapper != null) {
                this.wrapper.showMessage(adContainer, StringDecryptKt.decrypt2(new byte[]{}, 128));
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                params.gravity = 81;
                // Without a host the container is added straight onto the last tracked activity's
                // content, using the same 50 dp bottom layout.
                AdSdkManager.getInstance4().getLastActivity().addContentView(adContainer, p);
                LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));
            }
            // Storing the container under the item's key is what lets removeFeedAd find and
            // recycle it; a second load for the same key replaces the earlier entry.
            NativeAdManager.getAdContainers(this.manager).put(this.item.getAdKey(), adContainer);
            this.item.markShown();
        }
    }
}
