/*
 * Runs when the host registers views for a loaded NativeAdData. For a bidding item it sends the
 * win notice, and it always installs an AdEventListener that shares the same views list. It binds
 * the ad through NativeAdBinder once the root view has a parent; a root with no parent yet gets
 * one retry after 200 ms through RetryRegisterTask.
 */
package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.assetconfig.reflect.LogUtil;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.util.crypto.StringDecryptKt;

public class NativeRegisterCallback implements AdData.RegisterAdCallback {

    public final NativeUnifiedADData data;
    public final NativeAdData adData;
    public final NativeLoadListener loadListener;

    public NativeRegisterCallback(final NativeLoadListener loadListener, final NativeUnifiedADData data, final NativeAdData adData) {
        this.loadListener = loadListener;
        this.data = data;
        this.adData = adData;
    }

    @Override
    public void registerAd(ViewBinder viewBinder, List<View> views, FrameLayout.LayoutParams params) {
        View view = viewBinder.getRootView();
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 185));
        // The win notice reports the ad's own eCPM unscaled, unlike the scaled price sent on a
        // loss.
        if (this.loadListener.item.isBidding()) {
            NativeUnifiedADData winData = data;
            winData.sendWinNotification(winData.getECPM());
        }

        // The listener is set before binding and receives the same list that bindNativeAd clears
        // and refills.
        data.setNativeAdEventListener(new AdEventListener(this, views));
        // A parent is required because bindNativeAd reads the root's layout params.
        if ((ViewGroup) view.getParent() != null) {
            NativeAdBinder.bindNativeAd(loadListener.binder, ((ViewGroup) view), views, data, loadListener.item, adData);
        } else {
            // 视图尚未挂到父容器上，稍后重试
            view.postDelayed(new RetryRegisterTask(NativeRegisterCallback.this, view, views), 200);
        }
    }
}
