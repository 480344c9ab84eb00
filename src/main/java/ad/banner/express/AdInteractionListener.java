/*
 * Receives the ad SDK's callbacks for one express ad and forwards them to the AdItem held by the
 * AdLoadListener that created this listener. Clicks and shows are reported to that item, and a
 * render failure is reported as an error with the numeric code turned into text. A successful
 * render is where the ad becomes usable. The rendered size goes into the item's extras and the
 * rendered view goes to the NativeAdData. The register, close and bidding callbacks are then
 * attached, each holding this listener so they reach the same ad, item and loader.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import java.util.HashMap;

public class AdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * The NativeAdData built for this ad in AdLoadListener; it receives the rendered view and is
     * what the item is notified with on a win.
     */
    public final NativeAdData nativeAd;
    public final AdLoadListener loadListener;
    public final TTNativeExpressAd ad;

    public AdInteractionListener(AdLoadListener loadListener,NativeAdData nativeAd,TTNativeExpressAd ad) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.item.reportClick();
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},188));

    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.item.reportShow();
        Inspent.tjShowEvent(loadListener.item);
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt(new byte[]{},161));
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.item.reportError(String.valueOf(code),msg);
        LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},139));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt(new byte[]{},22) + width + StringDecryptKt.decrypt(new byte[]{},111)+ height);
        HashMap<String, String> extras = nativeAd.getAdItem().getExtras();
        extras.put(StringDecryptKt.decrypt(new byte[]{}, 162), String.valueOf(width));
        extras.put(StringDecoder.decode(new byte[]{}, 207), String.valueOf(height));
        nativeAd.setMediaView(view);
        // The register and close callbacks are attached before the bidding branch, so they are in
        // place even when that branch returns early because the ad is null.
        nativeAd.setRegisterViewListener(new RegisterAdCallback(this));
        loadListener.item.setCloseCallback(new CloseListener(this));
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 199)))) {
            loadListener.item.addExtra(StringDecryptKt.decrypt(new byte[]{}, 142), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 190)));
        }
        // A bidding item does not win here. It gets a BiddingListener and a price read from the
        // ad's extra info, and its win comes later through that listener. A non-bidding item is
        // announced as won at once.
        if (loadListener.item.isBidding()) {
            if (ad == null) {
                loadListener.item.reportError("",StringDecoder.decode(new byte[]{},150));
                return;
            }
            loadListener.item.setBiddingCallback(new BiddingListener(this));
            if (ad.getMediaExtraInfo() != null && ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{},55)) != null){
                // The extra-info value is cast to Integer, so the SDK must store the price under
                // this key as an Integer or the cast throws.
                loadListener.item.setPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{},172)));
            } else {
                loadListener.item.reportError("",StringDecryptKt.decrypt(new byte[]{},37));
            }
        } else {
            loadListener.item.notifyWin(nativeAd);
        }
    }
}
