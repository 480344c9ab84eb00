/*
 * Bidding outcome handler that NativeLoadListener sets on a bidding AdItem. A lost bid sends the
 * SDK a loss notice and drops the ad from the binder's adCache. A won bid attaches the prepared
 * NativeAdData to the item, the same step non-bidding items take right after loading.
 */
package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import ad.base.controller.AdItem;
import app.ads.display.AdConfigFetcher;
import ads.nativead.view.NativeAdData;
import app.util.crypto.StringDecryptKt;

public class AdPriceCallback implements AdItem.BiddingCallback {

    public final NativeLoadListener loadListener;
    public final NativeAdData adData;
    public final NativeUnifiedADData data;

    public AdPriceCallback(final NativeLoadListener loadListener, final NativeAdData adData, final NativeUnifiedADData data) {
        this.loadListener = loadListener;
        this.adData = adData;
        this.data = data;
    }

    @Override
    public void onFail() {
        LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 27));
        // The ad's eCPM is passed through AdConfigFetcher.scaleUp before being reported, and 1 is
        // passed as the reason value.
        data.sendLossNotification(AdConfigFetcher.scaleUp(data.getECPM()), 1, StringDecryptKt.decrypt(new byte[]{}, 83));
        // Removing the entry by ad id means a later clearTimeOutAd for this item finds nothing and
        // sends no second loss notice.
        NativeAdBinder.getAdCache(loadListener.binder).remove(loadListener.item.getAdId());
    }

    @Override
    public void onWin() {
        LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 43));
        // Only the winner gets its NativeAdData attached. The win notice itself is sent later, in
        // NativeRegisterCallback.registerAd.
        loadListener.item.attachAdData(adData);
    }
}
