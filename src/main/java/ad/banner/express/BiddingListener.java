/*
 * Handles the outcome of a bid for an item whose ad has rendered, reaching the ad, item and loader
 * through the AdInteractionListener that created it. On a loss, the ad stored in the loader's map
 * is told it lost, with a price taken from its extra info, and its entry is removed. On a win, the
 * listener's ad is told it won and the item is notified with its NativeAdData.
 */
package ad.banner.express;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class BiddingListener implements AdItem.BiddingCallback {
    public final AdInteractionListener interactionListener;

    public BiddingListener(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onFail() {
        LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 101));
        // The loss is sent only while the loader still holds an ad for this key, but the removal
        // below runs either way, so a repeated call finds nothing and sends nothing.
        if (ExpressAdLoader2.getAds(interactionListener.loadListener.loader).get(interactionListener.loadListener.item.getAdKey()) != null)
            ((TTNativeExpressAd) ExpressAdLoader2.getAds(interactionListener.loadListener.loader).get(interactionListener.loadListener.item.getAdKey())).loss((double) AdConfigFetcher.scaleUp((Integer) ((TTNativeExpressAd) ExpressAdLoader2.getAds(interactionListener.loadListener.loader).get(interactionListener.loadListener.item.getAdKey())).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 81))), StringDecryptKt.decrypt(new byte[]{}, 69), null);
        ExpressAdLoader2.getAds(interactionListener.loadListener.loader).remove(interactionListener.loadListener.item.getAdKey());
    }

    @Override
    public void onWin() {
        LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt(new byte[]{}, 144));
        // This uses the ad held by the interaction listener rather than the map entry, so it does
        // not depend on the entry still being stored.
        interactionListener.ad.win((double) AdConfigFetcher.scaleDown((Integer) interactionListener.ad.getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{}, 242))));
        interactionListener.loadListener.item.notifyWin(interactionListener.nativeAd);
    }
}
