/*
 * Forwards the ad SDK's interaction events for a registered native ad view to the AdItem reached
 * through registrar.listener.item. A click and a creative click both report a click, and a show
 * marks the item shown and then notifies it. Each event is logged before it is forwarded.
 */
package ad.banner.express;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class AdInteractionCallback
implements TTNativeAd.AdInteractionListener {
    public final AdViewRegistrar registrar;

    public AdInteractionCallback(AdViewRegistrar adViewRegistrar) {
        this.registrar = adViewRegistrar;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 91));
        this.registrar.listener.item.reportClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 228));
        this.registrar.listener.item.reportClick();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 125));
        this.registrar.listener.item.markShown();
        this.registrar.listener.item.notifyShown();
    }
}
