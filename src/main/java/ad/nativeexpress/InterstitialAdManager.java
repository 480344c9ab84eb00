/*
 * Loads, shows and closes interstitial ads from the ad SDK, keeping one SDK ad object per ad id in
 * a shared map. loadAd creates the ad on the current overlay activity, stores it and starts
 * loading, and the SDK then drives the item through the listener callbacks. Receive stores a
 * report record, render success settles the bid price, opening marks the ad as on screen and
 * closing finishes the item and frees the SDK object. showAd and clearTimeOutAd look the stored ad
 * up again to report a win or loss to the inherited bidding reporter.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class InterstitialAdManager extends AdBiddingReporter {
    /**
     * SDK ad objects keyed by the item's ad id. An entry is added when loading starts and removed
     * only when the SDK reports no fill.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per ad id display state: absent before render or after a handled close, FALSE once rendered,
     * TRUE once the SDK reports the ad opened.
     */
    private final SparseArray<Boolean> shownFlags = new SparseArray<>();

    /**
     * Applies the video settings and the media listener, whose callbacks only log. loadAd calls
     * this after creating the ad and before loadAD, so the settings are in place when the load
     * starts.
     */
    private void configureAd(UnifiedInterstitialAD iAd) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 131));
        iAd.setVideoOption(new VideoOption.Builder()
                .build());
        // Caps the interstitial's video length at 10, passed to the SDK as is.
        iAd.setMaxVideoDuration(10);
        iAd.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 37));
            }

            @Override
            public void onVideoLoading() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 12), StringDecryptKt.decrypt(new byte[]{}, 174));
            }

            @Override
            public void onVideoReady(long videoDuration) {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 157) + videoDuration);
            }

            @Override
            public void onVideoStart() {
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 120), StringDecryptKt.decrypt(new byte[]{}, 183));
            }

            @Override
            public void onVideoPause() {
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 73));
            }

            @Override
            public void onVideoComplete() {
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 53), StringDecryptKt.decrypt(new byte[]{}, 156));
            }

            @Override
            public void onVideoError(AdError adError) {
                // Builds the log text from the SDK's error code and message.
                String msg = StringDecoder.decode(new byte[]{}, 77) + adError.getErrorCode() +
                        StringDecoder.decode(new byte[]{}, 73) + adError.getErrorMsg();
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 105), msg);
            }

            @Override
            public void onVideoPageOpen() {
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 71));
            }

            @Override
            public void onVideoPageClose() {
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 88));
            }
        });
    }

    /**
     * Used when an ad is given up after a timeout: it closes any stored ad, then reports a lost
     * bid for the same id.
     */
    public void clearTimeOutAd(AdItem item) {
        closeAd(item);
        reportLoss(ads, item);
    }

    /**
     * Shows a loaded ad after reporting it as the winning bid.
     */
    public void showAd(final AdItem item, final ActivityHost host) {
        UnifiedInterstitialAD ad = ads.get(item.getAdId());
        // No stored ad (never loaded, or removed by onNoAD) or no usable host is reported as a
        // show error, with no win reported.
        if (ad == null || host == null || host.getActivity() == null) {
            item.reportShowError("", StringDecryptKt.decrypt(new byte[]{}, 85));
            return;
        }
        reportWin(ads, item);

        // Show the interstitial ad.
        ad.show(AdSdkManager.getInstance().getLastActivity());
    }

    public void closeAd(AdItem item) {
        // Failures from the SDK close call are caught and logged so that callers such as
        // clearTimeOutAd still go on to report the loss.
        try {
            if (ads.get(item.getAdId()) != null) {
                ads.get(item.getAdId()).close();
            }
        } catch (Throwable tr) {
            LogUtil.debugError(StringDecryptKt.decrypt(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 157) + tr.getMessage());
        }
    }

    /**
     * Starts an async load for the item's position id and returns at once, and the outcome arrives
     * through the listener below. Nothing is loaded when there is no usable current activity.
     */
    public void loadAd(final AdItem item) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 50),
                StringDecryptKt.decrypt(new byte[]{}, 219) + item.getPosId()
                        + (OverlayAdManager.getInstance().getCurrentActivity() == null));
        final Activity activity = OverlayAdManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) return;

        // Activity.isDestroyed exists only from API level 17, so older devices rely on the
        // isFinishing check alone.
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        UnifiedInterstitialAD iAd;
        iAd = new UnifiedInterstitialAD(activity, item.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 178) + item.getAdId());
                item.notifyReceive();
                // Reads the stored ad back from the map. This is null if the entry is gone, and
                // then nothing is recorded.
                UnifiedInterstitialAD loadedAd = ads.get(item.getAdId());

                if (loadedAd != null) {
                    String preloadInfo = loadedAd.getApkInfoUrl();
                    if (loadedAd != null && loadedAd.getExtraInfo() != null &&
                            !TextUtils.isEmpty((String) loadedAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 25)))) {
                        String adn = (String) loadedAd.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 81));
                        item.setExtraValue(StringDecoder.decode(new byte[]{}, 243), adn);
                    }

                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 160),
                            StringDecryptKt.decrypt(new byte[]{}, 76) + preloadInfo);
                    // Bidding items store the SDK's ECPM as the price, other items store their own
                    // price. Both are turned into a string, so an ECPM of 250 is stored as "250".
                    if (item.isBidding()) {
                        ReportCache.addRecord(item, preloadInfo, "" + loadedAd.getECPM());
                    } else {
                        ReportCache.addRecord(item, preloadInfo, "" + item.getPrice());
                    }
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 206) + item.getAdId());

                item.notifyExposure();

                // Sends the records that onADReceive stored for this item once the ad has been
                // seen.
                ReportCache.flushRecords(item);
            }

            @Override
            public void onADClicked() {
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 71) + item.getAdId());
                item.reportClick();
            }

            @Override
            public void onADClosed() {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 124));
                // The null check avoids unboxing a missing flag. markClosed runs only when
                // onADOpened set TRUE, so a close before opening skips it.
                if (shownFlags.get(item.getAdId()) != null && shownFlags.get(item.getAdId())) {
                    shownFlags.remove(item.getAdId());
                    item.markClosed();
                }
                // Runs on every close, whatever the flag. The SDK ad is then closed and destroyed,
                // but its map entry stays.
                item.notifyClosed();
                UnifiedInterstitialAD ad = ads.get(item.getAdId());
                if (ad != null) {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 16));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Dropping the entry makes a later showAd report a show error instead of showing a
                // failed ad.
                ads.remove(item.getAdId());
                String msg = StringDecoder.decode(new byte[]{}, 228) + error.getErrorCode() +
                        StringDecryptKt.decrypt(new byte[]{}, 211) + error.getErrorMsg();
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 243), msg);
                item.reportLoadError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 130), StringDecryptKt.decrypt(new byte[]{}, 210) + item.getAdId());
                shownFlags.put(item.getAdId(), Boolean.TRUE);
            }

            @Override
            public void onADLeftApplication() {
            }

            // Settles the price once the ad has rendered. Bidding items get a callback that marks
            // the item shown on a win and reports a loss on a lost bid. Non-bidding items are
            // marked shown at once.
            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD loadedAd = ads.get(item.getAdId());
                if (item.isBidding()) {
                    // A bidding item with no stored ad cannot give an ECPM, so it is failed as a
                    // load error.
                    if (loadedAd == null) {
                        item.reportLoadError("", StringDecryptKt.decrypt(new byte[]{}, 181));
                        return;
                    }
                    int ecpm = loadedAd.getECPM();
                    item.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onWin() {
                            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 229));
                            item.markShown();
                        }

                        @Override
                        public void onFail() {
                            LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 129));
                            reportLoss(ads, item);
                        }
                    });
                    // An ECPM of -1 is treated as no valid price. The item fails to load, and the
                    // return leaves shownFlags unset.
                    if (ecpm == -1) {
                        item.reportLoadError("", StringDecryptKt.decrypt(new byte[]{}, 9));
                        return;
                    }
                    item.setEcpm(ecpm);
                } else {
                    item.markShown();
                }

                // Reached only after a price is settled. FALSE means rendered but not yet opened.
                shownFlags.put(item.getAdId(), Boolean.FALSE);
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 138), StringDecryptKt.decrypt(new byte[]{}, 184));
            }
        });
        // The ad is stored before loadAD so the callbacks, which look it up by ad id, can find it.
        ads.put(item.getAdId(), iAd);
        configureAd(iAd);
        iAd.loadAD();
    }
}
