/*
 * Handles the close of a shown express ad: when the interaction listener holds an ad, that ad's
 * entry is removed from the loader's map and the ad is destroyed, so later bid-loss or release
 * calls for the same key find no entry.
 */
package ad.banner.express;

import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import app.assetconfig.reflect.LogUtil;

public class CloseListener implements AdItem.CloseCallback{
    public final AdInteractionListener interactionListener;

    public CloseListener(AdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void nativeClose() {
        if (interactionListener.ad != null){
            ExpressAdLoader2.getAds(interactionListener.loadListener.loader).remove(interactionListener.loadListener.item.getAdKey());
            interactionListener.ad.destroy();
            LogUtil.debugMessage(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{},49));
        }
    }
}
