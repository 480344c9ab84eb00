/*
 * Pairs a loaded native ad with the NativeAdLoadListener that loaded it, so that when the
 * rendering view asks to register, the ad is bound to that view with an AdInteractionCallback.
 */
package ad.banner.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import ads.nativead.view.AdData;

import java.util.List;

public class AdViewRegistrar
implements AdData.NativeAdRegistrar {
    public final NativeAdLoadListener listener;
    public final TTNativeAd ad;

    public AdViewRegistrar(NativeAdLoadListener nativeAdLoadListener, TTNativeAd tTNativeAd) {
        this.listener = nativeAdLoadListener;
        this.ad = tTNativeAd;
    }

    @Override
    public void registerAd(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams layoutArgs) {
        // The same list is passed as both the click views and the creative views, so every listed
        // view triggers both kinds of click; layoutArgs is not used.
        this.ad.registerViewForInteraction(adView, clickViews, clickViews, new AdInteractionCallback(this));
    }
}
