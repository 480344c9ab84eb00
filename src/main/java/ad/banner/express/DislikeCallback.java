/*
 * Handles the SDK's dislike dialog for a native banner: choosing a reason removes the item's ad
 * through the manager, showing the dialog notifies the item, and cancelling does nothing.
 */
package ad.banner.express;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback
implements TTAdDislike.DislikeInteractionCallback {
    public final NativeAdLoadListener listener;

    public DislikeCallback(NativeAdLoadListener nativeAdLoadListener) {
        this.listener = nativeAdLoadListener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Removal also clears the manager's active flag, so later native loads build no view until
        // loadNativeAd2 runs again.
        this.listener.manager.removeFeedAd(this.listener.item);
    }

    @Override
    public void onShow() {
        this.listener.item.notifyShown();
    }
}
