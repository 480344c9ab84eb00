/*
 * Runs when the NativeAdData registers its views for display. For a bidding item it reports a win
 * to the ad stored in the loader's map for the item's key, with a price from that ad's extra info.
 * When the binder has a root view, it also attaches the dislike handling through the loader.
 */
package ad.banner.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ads.nativead.view.AdData;
import ads.nativead.view.ViewBinder;
import app.ads.display.AdConfigFetcher;
import app.util.crypto.StringDecryptKt;

public class RegisterAdCallback implements AdData.RegisterAdCallback{
    public final AdInteractionListener interactionListener;

    public RegisterAdCallback(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(ViewBinder viewBinder,List<View> views, FrameLayout.LayoutParams params) {
        View container = viewBinder.getRootView();
        // The map entry is read and cast with no null check, so the loader must still hold the ad
        // under this key, not yet removed by a bid loss, a close or releaseAd.
        if (interactionListener.loadListener.item.isBidding()){
            ((TTNativeExpressAd) ExpressAdLoader2.getAds(interactionListener.loadListener.loader).get(interactionListener.loadListener.item.getAdKey())).win((double)AdConfigFetcher.scaleDown((Integer)((TTNativeExpressAd) ExpressAdLoader2.getAds(interactionListener.loadListener.loader).get(interactionListener.loadListener.item.getAdKey())).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{},123))));
        }
        // The root view is cast to ViewGroup for the dislike binding, so a non-null root must be a
        // ViewGroup.
        if (container != null) {
            ExpressAdLoader2.bindDislike(interactionListener.loadListener.loader, interactionListener.ad,(ViewGroup) container, interactionListener.loadListener.item);
        }
    }
}
