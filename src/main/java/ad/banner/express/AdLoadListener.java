/*
 * Receives the load result of one express ad request that ExpressAdLoader2 made for a single
 * AdItem. A load error is logged and reported to the item. On success only the first ad in the
 * list is used: the item is marked loaded, an event is sent, and the ad is stored in the loader's
 * SparseArray under the item's ad key. A NativeAdData and an AdInteractionListener are then
 * created before render() is called, so the render result arrives in AdInteractionListener.
 */
package ad.banner.express;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import java.util.List;

public class AdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdLoader2 loader;
    public final AdItem item;

    public AdLoadListener(ExpressAdLoader2 loader2, AdItem adItem) {
        loader = loader2;
        item = adItem;
    }

    @Override
    public void onError(int code, String msg) {
        String container = StringDecoder.decode(new byte[]{},36) + code + StringDecryptKt.decrypt(new byte[]{},144) + msg;
        LogUtil.debugLog(HeadlineAdAdapter.TAG, container);
        item.reportError(String.valueOf(code),msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list, or a null first element, counts as a failure and is reported to
        // the item with an empty code.
        if (ads != null && ads.size() > 0 && ads.get(0) != null) {
            TTNativeExpressAd ad = ads.get(0);
            item.markLoaded();
            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 56)))) {
                    item.addExtra(StringDecoder.decode(new byte[]{}, 63), (String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 87)));
                }
            // The event value for a bidding item is its extra-info entry, which becomes the text
            // "null" when there is no extra info or no entry. For any other item it is the slot
            // id.
            Inspent.tjEvent(item, item.isBidding() ? (ad.getMediaExtraInfo() != null ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 200)) : null) + "" : item.getSlotId() + "");
            // Storing the ad before rendering lets BiddingListener, RegisterAdCallback,
            // CloseListener and releaseAd find it later by the item's int ad key; a later load
            // with the same key replaces the entry.
            ExpressAdLoader2.getAds(loader).put(item.getAdKey(), ad);
            NativeAdData nativeAdData = new NativeAdData(OverlayAdManager.getInstance().getApplication(), item);
            nativeAdData.setRenderType(StringDecoder.decode(new byte[]{},40));
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},60));
            ad.setExpressInteractionListener(new AdInteractionListener(this,nativeAdData, ad));
            ad.render();
        } else {
            item.reportError("",StringDecryptKt.decrypt(new byte[]{},3));
        }

    }
}
