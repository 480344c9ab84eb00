/*
 * Reports bidding outcomes for one ad item to the ad SDK object stored under that item's slot key.
 * Both public methods look the object up in the given SparseArray and write two debug lines naming
 * the item and the object's class. They stop there unless bidding is enabled on the item. They
 * then pick one of five SDK types by comparing the object's simple class name with decoded
 * strings, cast it, and send a loss or win notification built from that object's own eCPM; any
 * other class is only logged.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.strings.codec.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import ad.base.controller.AdItem;
import app.ads.display.AdConfigFetcher;
import app.util.crypto.StringDecryptKt;

public class AdBiddingReporter {

    /**
     * Sends a loss notification for the item's ad object; a null item returns at once, and nothing
     * is sent when no object is stored or bidding is off.
     */
    public void reportLoss(SparseArray views, AdItem item) {
        if (item == null) {
            return;
        }
        // SparseArray.get returns null when the key has no entry, so both messages below then end
        // in the text "null" instead of a class name.
        Object nativeAdView = views.get(item.getSlotKey());
        String itemLogMessage = item.getName() + StringDecoder.decode(new byte[]{}, 96) + (nativeAdView == null ? null : nativeAdView.getClass()
                .getSimpleName());
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 42), itemLogMessage);
        String itemStructureMessage =
                item.getName() + StringDecryptKt.decrypt2(new byte[]{}, 241) + (nativeAdView == null ? null : nativeAdView.getClass().getName());
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 38), itemStructureMessage);
        // The two log lines come before this check on purpose of tracing, so items without bidding
        // are still recorded even though no notification is sent.
        if (!item.isBidEnabled()) {
            return;
        }

        // Matching is done on the simple class name rather than instanceof, so a subclass whose
        // simple name differs from every compared string falls through to the final else branch.
        if (nativeAdView != null) {
            String simpleName = nativeAdView.getClass().getSimpleName();
            if (simpleName.equals(StringDecoder.decode(new byte[]{}, 171))) {
                // Each loss branch passes the object's eCPM through AdConfigFetcher.scaleUp, with
                // reason code 1 and a decoded string, so the reported price is the scaled value,
                // not the raw one.
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 84),
                        StringDecoder.decode(new byte[]{}, 95));
                ((SplashAD) nativeAdView).sendLossNotification(AdConfigFetcher.scaleUp(((SplashAD) nativeAdView).getECPM()),
                        1, StringDecryptKt.decrypt2(new byte[]{}, 151));
            } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 157))) {
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 28),
                        StringDecryptKt.decrypt2(new byte[]{}, 127));
                ((UnifiedInterstitialAD) nativeAdView).sendLossNotification(AdConfigFetcher.scaleUp(((UnifiedInterstitialAD) nativeAdView).getECPM()),
                        1, StringDecryptKt.decrypt2(new byte[]{}, 11));
            } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 101))) {
                ((UnifiedBannerView) nativeAdView).sendLossNotification(AdConfigFetcher.scaleUp(((UnifiedBannerView) nativeAdView).getECPM()),
                        1, StringDecryptKt.decrypt2(new byte[]{}, 248));
                // In the banner and native express branches the debug line is written after the
                // notification is sent, while the splash, interstitial and reward video branches
                // log first.
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 58),
                        StringDecoder.decode(new byte[]{}, 137));
            } else if (simpleName.equals(StringDecryptKt.decrypt2(new byte[]{}, 14))) {
                ((NativeExpressADView) nativeAdView).sendLossNotification(AdConfigFetcher.scaleUp(((NativeExpressADView) nativeAdView).getECPM()),
                        1, StringDecoder.decode(new byte[]{}, 94));
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 252),
                        StringDecryptKt.decrypt2(new byte[]{}, 105));
            } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 121))) {
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 187),
                        StringDecryptKt.decrypt2(new byte[]{}, 219));
                ((RewardVideoAD) nativeAdView).sendLossNotification(AdConfigFetcher.scaleUp(((RewardVideoAD) nativeAdView).getECPM()),
                        1, StringDecoder.decode(new byte[]{}, 252));
            } else {
                // An object of any other class gets no notification; only its simple class name is
                // logged.
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 21),
                        StringDecryptKt.decrypt2(new byte[]{}, 144) + nativeAdView.getClass().getSimpleName());
            }
        }
    }

    /**
     * Mirrors reportLoss with the same null, lookup, logging and bid checks, but sends a win
     * notification instead.
     */
    public void reportWin(SparseArray views, AdItem item) {
        if (item == null) {
            return;
        }
        Object nativeAdView = views.get(item.getSlotKey());
        String itemLogMessage = item.getName() + StringDecoder.decode(new byte[]{}, 193) + (nativeAdView == null ? null : nativeAdView.getClass()
                .getSimpleName());
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 223), itemLogMessage);
        String itemStructureMessage =
                item.getName() + StringDecoder.decode(new byte[]{}, 102) + (nativeAdView == null ? null : nativeAdView.getClass().getName());
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 120), itemStructureMessage);
        if (!item.isBidEnabled()) {
            return;
        }

        if (nativeAdView != null) {
            String simpleName = nativeAdView.getClass().getSimpleName();
            // Unlike the loss path, each win branch passes getECPM() unscaled and writes no debug
            // line of its own.
            if (simpleName.equals(StringDecoder.decode(new byte[]{}, 54))) {
                ((SplashAD) nativeAdView).sendWinNotification(((SplashAD) nativeAdView).getECPM());
            } else if (simpleName.equals(StringDecryptKt.decrypt2(new byte[]{}, 35))) {
                ((UnifiedInterstitialAD) nativeAdView).sendWinNotification(((UnifiedInterstitialAD) nativeAdView).getECPM());
            } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 180))) {
                ((UnifiedBannerView) nativeAdView).sendWinNotification(((UnifiedBannerView) nativeAdView).getECPM());
            } else if (simpleName.equals(StringDecryptKt.decrypt2(new byte[]{}, 42))) {
                ((NativeExpressADView) nativeAdView).sendWinNotification(((NativeExpressADView) nativeAdView).getECPM());
            } else if (simpleName.equals(StringDecryptKt.decrypt2(new byte[]{}, 48))) {
                ((RewardVideoAD) nativeAdView).sendWinNotification(((RewardVideoAD) nativeAdView).getECPM());
            } else {
                // Unmatched classes are logged with their simple name and receive no win
                // notification.
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 125),
                        StringDecryptKt.decrypt2(new byte[]{}, 182) + nativeAdView.getClass().getSimpleName());
            }
        }
    }
}
