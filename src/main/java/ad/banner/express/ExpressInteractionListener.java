/*
 * Relays the render and interaction callbacks of one loaded express ad to the AdItem held by the
 * FeedAdLoadListener that created it. On a successful render it stores the rendered size in the ad
 * info's extras, installs the SDK-built view as the NativeAdData's media view, copies one media
 * extra onto the AdItem when present, and then reports the finished data. Clicks and shows go
 * straight to the AdItem. Render failures are ignored, so in that case the AdItem never receives
 * onRendered.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.List;

import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import app.util.crypto.StringDecryptKt;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final FeedAdLoadListener feedAdLoadListener;
    public final NativeAdData nativeAdData;
    public final TTNativeExpressAd expressAd;

    public ExpressInteractionListener(FeedAdLoadListener feedAdLoadListener, NativeAdData nativeAdData, TTNativeExpressAd expressAd) {
        this.feedAdLoadListener = feedAdLoadListener;
        this.nativeAdData = nativeAdData;
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View v, int type) {
        feedAdLoadListener.adItem.onClicked();
    }

    @Override
    public void onAdShow(View v, int type) {
        feedAdLoadListener.adItem.onShown();
    }

    @Override
    public void onRenderFail(View v, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 186) + width + StringDecryptKt.decrypt(new byte[]{}, 72) + height);
        // The size is stored as strings, so a width of 360.0f is stored as "360.0".
        HashMap<String, String> extras = nativeAdData.getAdInfo().getExtraMap();
        extras.put(StringDecryptKt.decrypt(new byte[]{}, 129), String.valueOf(width));
        extras.put(StringDecryptKt.decrypt(new byte[]{}, 5), String.valueOf(height));
        nativeAdData.setMediaView(view);
        // The registrar is empty because no extra views are bound; clicks on the express view are
        // reported through onAdClicked instead.
        nativeAdData.setRegisterListener(new AdData.NativeAdRegistrar() {
            @Override
            public void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params) {
            }
        });

        // The extra is copied only when the value read under the first decoded key is non-empty.
        // The value copied is read under a second decoded key.
        if (expressAd != null && expressAd.getMediaExtraInfo() != null) {
            if (!TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 197)))) {
                feedAdLoadListener.adItem.putExtra(StringDecryptKt.decrypt(new byte[]{}, 234), (String) expressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 125)));
            }
        }

        // onRendered is called last, so the AdItem sees the media view and extras already in
        // place.
        feedAdLoadListener.adItem.onRendered(nativeAdData);
    }
}
