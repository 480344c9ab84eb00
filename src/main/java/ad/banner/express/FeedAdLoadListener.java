/*
 * Handles the outcome of an express draw-feed ad request for one AdItem. A failure passes the code
 * and message to the AdItem. A non-empty result marks the load as successful, wraps the first ad
 * in a new NativeAdData, copies one media extra, attaches a video listener and an
 * ExpressInteractionListener, and then starts rendering. The render result arrives later through
 * that interaction listener. A null or empty list is only logged, so the AdItem then gets neither
 * success nor failure.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import java.util.List;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class FeedAdLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * ExpressInteractionListener reads this field to forward click, show and render events.
     */
    public final AdItem adItem;

    /**
     * The loader argument is not stored.
     */
    public FeedAdLoadListener(ExpressAdLoader expressAdLoader, AdItem adItem) {
        this.adItem = adItem;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 38) + message);
        // The numeric code is passed as text, so 40001 becomes "40001".
        adItem.onLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 10));
            // Load success is reported before rendering starts; the rendered data follows
            // separately through onRendered.
            adItem.onLoadSuccess();
            NativeAdData nativeAdData = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), adItem);
            nativeAdData.setAdType(StringDecryptKt.decrypt(new byte[]{}, 28));
            // Only the first ad is used, which matches the count of one set in the AdSlot; any
            // others are ignored.
            TTNativeExpressAd ad = ads.get(0);
            if (ad != null && ad.getMediaExtraInfo() != null) {
                if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 154)))) {
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 199), (String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 189)));
                }
            }

            // The only video event acted on is a retry click, which is logged. All other playback
            // events are dropped.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoAdStartPlay() {}

                @Override
                public void onVideoAdPaused() {}

                @Override
                public void onVideoAdContinuePlay() {}

                @Override
                public void onProgressUpdate(long current, long duration) {}

                @Override
                public void onVideoAdComplete() {}

                @Override
                public void onVideoError(int errorCode, int extraCode) {}

                @Override
                public void onClickRetry() {
                    Log.d(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 11));
                }

                @Override
                public void onVideoLoad() {}
            });
            ad.setCanInterruptVideoPlay(true);
            // The interaction listener is attached before render() so that the render success
            // callback reaches it.
            ad.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAdData, ad));
            ad.render();
        } else {
            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 236));
        }
    }
}
