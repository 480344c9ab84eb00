/*
 * A deprecated FrameLayout whose render, show and close methods have empty bodies. It only stores
 * a close listener, which no code in this class invokes.
 */
package ads.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;

@Deprecated
public class LegacyAdView extends FrameLayout {

    private CloseListener closeListener;

    @Deprecated
    public LegacyAdView(Context context) {
        // Delegates with null ad data, which the other constructor ignores anyway.
        this(context, null);
    }

    /**
     * nativeAdData is not stored or used.
     */
    public LegacyAdView(Context context, NativeAdData nativeAdData) {
        super(context);
    }

    @Deprecated
    public void renderView(NativeAdData nativeAdData, boolean hasClickButton, boolean hasCloseButton) {
    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public void showAd(AdItem adItem, ActivityHost activityHost) {
    }

    public void closeAd() {
    }

    public interface CloseListener {
        void onClose();
    }

}
