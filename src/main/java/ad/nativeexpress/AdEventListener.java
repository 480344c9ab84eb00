/*
 * Receives the ad SDK's click, error, exposure and status events for one bound native ad and turns
 * them into bookkeeping on the AdItem, reached through the NativeRegisterCallback that created
 * this listener. A click records an app or non-app extra and reports the click. An exposure picks
 * the mute state by ad type, marks the item exposed, flushes ReportCache records and then asks the
 * global AdPolicy whether to track the exposure. Status changes go to
 * NativeAdBinder.handleAppStatus, which relays download state to the NativeAdData download
 * listener.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.assetconfig.reflect.LogUtil;
import app.logging.registry.ComponentRegistry;
import ad.base.controller.AdItem;
import app.util.crypto.StringDecryptKt;

public class AdEventListener extends NativeADEventListenerWithClickInfo {

    public final NativeRegisterCallback registerCallback;
    /**
     * Raw list, so each element is cast to View. It is the same list object that
     * NativeAdBinder.bindNativeAd clears and refills, so by the time events arrive it holds the
     * non-clickable children registered there. Element 0 is tagged on click and used as the anchor
     * for trackExposure.
     */
    public final List views;

    public AdEventListener(final NativeRegisterCallback registerCallback, final List views) {
        this.registerCallback = registerCallback;
        this.views = views;
    }

    @Override
    public void onADClicked(View view) {
        // The size check guards get(0). With an empty list the tag is skipped, but the click is
        // still reported below.
        if (views.size() != 0) {
            View headerView = (View)views.get(0);
            if (headerView != null) {
                headerView.setTag(StringDecryptKt.decrypt(new byte[]{}, 169));
            }
        }
        // 是否点击app广告的判断
        String tag;
        String logStr;
        boolean isApp = false;
        // With no AdItem the click is only logged and is not reported.
        if (registerCallback.adData.getAdItem() != null) {
            if (registerCallback.adData.getAdItem().isAppAd()) {
                isApp = true;
            }
            // The two branches differ only in the extra key and value, the log tag and the log
            // suffix. Both end in the same reportClick.
            if (isApp) {
                registerCallback.adData.getAdItem().setExtra(StringDecoder.decode(new byte[]{}, 45), StringDecryptKt.decrypt(new byte[]{}, 229));
                tag = StringDecoder.decode(new byte[]{}, 52);
                logStr = NativeAdBinder.getAdTag(registerCallback.loadListener.binder) + StringDecryptKt.decrypt(new byte[]{}, 32);
            } else {
                registerCallback.adData.getAdItem().setExtra(StringDecoder.decode(new byte[]{}, 180), StringDecryptKt.decrypt(new byte[]{}, 43));
                tag = StringDecryptKt.decrypt(new byte[]{}, 129);
                logStr = NativeAdBinder.getAdTag(registerCallback.loadListener.binder) + StringDecryptKt.decrypt(new byte[]{}, 9);
            }
            LogUtil.debugMessage(tag, logStr);
            registerCallback.adData.getAdItem().reportClick();
        } else {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 223), NativeAdBinder.getAdTag(registerCallback.loadListener.binder) + StringDecryptKt.decrypt(new byte[]{}, 79));
        }
    }

    @Override
    public void onADError(AdError adError) {
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 80)+adError.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        AdItem item = registerCallback.loadListener.item;
        String tag;
        String logStr;
        // An ad type equal to the decoded constant plays with sound (setVideoMute(false)); every
        // other type is muted. Both branches log the ad id and the description.
        if (item.getAdType().equals(StringDecoder.decode(new byte[]{}, 135))) {
            registerCallback.data.setVideoMute(false);
            logStr = StringDecoder.decode(new byte[]{}, 233) + item.getAdId() + StringDecryptKt.decrypt(new byte[]{}, 74) + registerCallback.data.getDesc();
            tag = StringDecoder.decode(new byte[]{}, 204);
        } else {
            registerCallback.data.setVideoMute(true);
            logStr = StringDecoder.decode(new byte[]{}, 232) + item.getAdId() + StringDecoder.decode(new byte[]{}, 152) + registerCallback.data.getDesc();
            tag = StringDecryptKt.decrypt(new byte[]{}, 85);
        }
        LogUtil.debugTrace(tag, logStr);

        // The item is marked exposed before ReportCache.flushRecords runs on it.
        item.markExposed();

        ReportCache.flushRecords(item);

        // The SDK's APK info URL. ReportCache.extractName turns it into the key that
        // NativeAdBinder.isPackageAvailable looks up in ReportCache.seenKeys.
        String pkg = registerCallback.data.getApkInfoUrl();
        if (ComponentRegistry.adPolicy != null) {
            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 64)+pkg);
            boolean haveapk = true;
            // haveapk is true only for a non-null, non-empty URL.
            if (TextUtils.isEmpty(pkg)) {
                haveapk = false;
            }
            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 225), haveapk+ StringDecoder.decode(new byte[]{}, 147) + registerCallback.loadListener.binder.isPackageAvailable(ReportCache.extractName(pkg)));
            // canExpose receives the slot id, the source tag, a fixed false, whether an APK URL
            // exists, and whether its package is permitted. isPackageAvailable is evaluated twice:
            // once for the log line and once here.
            if (ComponentRegistry.adPolicy.canExpose(item.getSlotId(), item.getSourceTag(), false, haveapk, registerCallback.loadListener.binder.isPackageAvailable(ReportCache.extractName(pkg)))) {
                // Exposure is tracked on the first view only when the list is non-empty. exposeOk
                // is set either way once the policy agrees.
                if (views.size() != 0) {
                    ComponentRegistry.adPolicy.trackExposure((View)views.get(0), item.getAdId(), item.getSlotId(), item.getSourceTag());
                }
                item.setExposeOk(true);
            }
        } else {
            // Without a registered AdPolicy the exposure is flagged not ok. With a policy that
            // refuses, exposeOk is left unchanged.
            item.setExposeOk(false);
        }
    }

    @Override
    public void onADStatusChanged() {
        // Delegates to the binder with both the SDK data and the NativeAdData, so download
        // progress reaches the host's listener.
        NativeAdBinder.handleAppStatus(registerCallback.loadListener.binder, registerCallback.data, registerCallback.adData);
    }
}
