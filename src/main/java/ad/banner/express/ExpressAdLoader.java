/*
 * Requests one express draw-feed ad from the Pangle SDK, sized to the whole screen in dp, and
 * passes the result to a FeedAdLoadListener bound to the same AdItem. The AdItem supplies the code
 * id and receives every later load, render, show and click event.
 */
package ad.banner.express;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class ExpressAdLoader {

    public void loadExpressAd(AdItem adItem) {
        // Width comes from the application's display metrics, but height needs the last Activity
        // because its cutout and status-bar checks read that activity's window.
        float adWidth = ScreenUtils2.getDpWidth(OverlayAdManager.getInstance6().getApplication());
        float adHeight = ScreenUtils2.getContentHeightDp(AdSdkManager.getInstance4().getLastActivity());
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 193) + adWidth + StringDecryptKt.decrypt(new byte[]{}, 158) + adHeight);
        // Exactly one ad is requested in preload mode, and the accepted size is the computed
        // screen size, so the express view is laid out to fill it.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication())
                .loadExpressDrawFeedAd(adSlot, new FeedAdLoadListener(this, adItem));
    }

    /**
     * The loader keeps no reference to loaded ads, so closing is left to the AdItem.
     */
    public void closeAd(AdItem adItem) {
        adItem.close();
    }
}
