/*
 * Loads and shows full-screen interstitial ads through UnifiedInterstitialAD, keeping one ad per
 * AdItem keyed by the item's id. loadAd builds the ad on the current activity and stores it in ads
 * before the load starts. Its listener turns SDK callbacks into AdItem reports: received, loaded
 * or bid, exposure, click, close and error. showAd later takes the stored ad and shows it on the
 * host's activity, and clearTimeOutAd reports a loss through the inherited reporter. The ads and
 * openedFlags maps are shared by these entry points and the callbacks, and an ads entry is removed
 * on close, on no-ad or on a failed show.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.util.Map;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class InterstitialAdManager2 extends AdBiddingReporter {

    /**
     * Ads keyed by AdItem id, from the start of loadAd until onADClosed, onNoAD or a failed showAd
     * removes them; showAd can only show an ad that is still here.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per item id, whether onADOpened fired after the last onLoaded; onADClosed reads it to decide
     * whether to report a close, and an absent id reads as false.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();

    /**
     * Applies muted autoplay under the ALWAYS policy, no detail page, a cover image and a progress
     * bar, then sets 5 and 60 as the minimum and maximum video duration.
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        VideoOption vo = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build();
        ad.setVideoOption(vo);
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Passes the whole ads map and the item to the inherited reportLoss; the ads entry itself is
     * not removed here.
     */
    public void clearTimeOutAd(final AdItem item) {
        reportLoss(ads, item);
    }

    public void showAd(AdItem adItem, ActivityHost activityHost) {
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 90),
                StringDecryptKt.decrypt2(new byte[]{}, 2));
        // Null when the item was never loaded, or its ad was already removed by close, no-ad or an
        // earlier failed show.
        UnifiedInterstitialAD ad = ads.get(adItem.getId());
        if (ad != null && activityHost != null && activityHost.getActivity() != null) {
            // The win is reported only on this path, just before the ad is shown, so a failed show
            // never counts as a win.
            reportWin(ads, adItem);

            ad.showFullScreenAD(activityHost.getActivity());
        } else {
            // On a missing ad, host or activity the error goes to the item, and the entry is
            // dropped, so the item needs a fresh loadAd before it can show.
            adItem.reportShowError(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 208));
            ads.remove(adItem.getId());
        }
    }

    public void loadAd(final AdItem item) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 165),
                StringDecryptKt.decrypt2(new byte[]{}, 4) + item.getPosId() + (OverlayAdManager.getInstance6().getCurrentActivity() == null));
        Activity activity = OverlayAdManager.getInstance6().getCurrentActivity();
        // A missing, finishing or destroyed activity ends the load silently: nothing is stored and
        // no error is reported to the item.
        if (activity == null || activity.isFinishing()) return;
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) return;
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, item.getPosId(), new UnifiedInterstitialADListener() {

            /**
             * Reports the ad as loaded; bidding slots first submit the ad's eCPM.
             */
            public void onLoaded() {
                // Each load resets the opened flag, so a close after this load is reported only if
                // onADOpened fires again.
                openedFlags.put(item.getId(), false);
                // Reached from onADReceive, or from onVideoCached for pattern type 2, both after
                // ads already holds this item's ad.
                LiteAbstractAD loadedAd = ads.get(item.getId());
                if (item.isBidding()) {
                    if (loadedAd == null) {
                        item.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 206));
                        return;
                    }
                    int ecpm = loadedAd.getECPM();
                    // For bidding items the loaded notice waits for the auction: onWin calls
                    // notifyLoaded, while onFail reports a loss on the shared ads map.
                    item.setBiddingListener(new AdItem.BiddingListener() {
                        @Override
                        public void onFail() {
                            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 23),
                                    StringDecryptKt.decrypt2(new byte[]{}, 145));
                            InterstitialAdManager2.this.reportLoss(ads, item);
                        }

                        @Override
                        public void onWin() {
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 32),
                                    StringDecoder.decode(new byte[]{}, 154));
                            item.notifyLoaded();
                        }
                    });
                    // -1 means the ad carries no price
                    if (ecpm != -1) {
                        // A priced ad is submitted as a bid and the method returns; notifyLoaded
                        // comes only later through onWin.
                        item.submitBid(ecpm);
                        return;
                    }
                    // A bidding ad with eCPM -1 cannot bid, so it is reported as an error and
                    // never marked loaded.
                    item.reportError("", StringDecoder.decode(new byte[]{}, 131));
                    return;
                }
                // Items that do not bid are marked loaded straight away.
                item.notifyLoaded();
            }

            @Override
            public void onADClicked() {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 68) + item.getId();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 183), message);
                item.reportClick();
            }

            @Override
            public void onADClosed() {
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 70),
                        StringDecoder.decode(new byte[]{}, 202));
                // A close is reported only when onADOpened set the flag after the last load;
                // otherwise markClosed still runs below.
                if (openedFlags.get(item.getId())) {
                    item.reportClose();
                }
                // The flag and the ads entry are cleared before close and destroy, so a later
                // showAd for this id fails instead of reusing a destroyed ad.
                openedFlags.delete(item.getId());
                item.markClosed();
                UnifiedInterstitialAD ad = ads.get(item.getId());
                ads.remove(item.getId());
                if (ad != null) {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 228),
                            StringDecryptKt.decrypt2(new byte[]{}, 150));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADExposure() {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 218) + item.getId();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 10), message);
                item.reportExposure();
                // Records queued in onADReceive are flushed once the exposure is reported.
                ReportCache.flushRecords(item);
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 115) + adError.getErrorCode() + StringDecryptKt.decrypt2(new byte[]{}, 178) + adError.getErrorMsg();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 2), message);
                item.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                // Dropping the entry makes a later showAd report a show error for this item.
                ads.remove(item.getId());
            }

            @Override
            public void onADOpened() {
                String message = StringDecoder.decode(new byte[]{}, 86) + item.getId();
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 180), message);
                openedFlags.put(item.getId(), true);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADReceive() {
                // The item is marked received before any extra info, record or loaded notice is
                // handled.
                item.markReceived();
                UnifiedInterstitialAD ad = ads.get(item.getId());
                // The extra is copied only when the ad's extra info holds a non-empty string under
                // the looked-up key.
                if (ad != null && ad.getExtraInfo() != null &&
                        !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 158)))) {
                    item.putExtra(StringDecoder.decode(new byte[]{}, 9), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 157)));
                }
                if (ad != null) {
                    String vUrl = ad.getApkInfoUrl();
                    String message = StringDecryptKt.decrypt2(new byte[]{}, 34) + vUrl;
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 19), message);
                    // The price is the ad's eCPM for bidding items and the item's own price
                    // otherwise, turned into a string; an eCPM of 350 is stored as "350".
                    ReportCache.addRecord(item, vUrl, (item.isBidding() ? ad.getECPM() : item.getPrice()) + "");
                }
                // Pattern type 2 is reported as loaded from onVideoCached instead
                if (ad != null && ad.getAdPatternType() != 2) {
                    onLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                onLoaded();
            }

            @Override
            public void onRenderSuccess() {
                String message = StringDecoder.decode(new byte[]{}, 73) + item.getId();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 205), message);
            }

            @Override
            public void onRenderFail() {
                String message = StringDecoder.decode(new byte[]{}, 34) + item.getId();
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 250), message);
            }
        });
        // The ad is stored before loadFullScreenAD, so callbacks that look it up by id find it;
        // the video option is also set before the load starts.
        ads.put(item.getId(), ad);
        configureVideo(ad);
        ad.loadFullScreenAD();
        // The media and reward listeners are attached after the load call and only write debug
        // logs, apart from the reward.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 143),
                        StringDecoder.decode(new byte[]{}, 171));
            }

            @Override
            public void onVideoLoading() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 121),
                        StringDecryptKt.decrypt2(new byte[]{}, 247));
            }

            @Override
            public void onVideoReady(long duration) {
                String message = StringDecoder.decode(new byte[]{}, 126) + duration;
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 155), message);
            }

            @Override
            public void onVideoStart() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 42),
                        StringDecoder.decode(new byte[]{}, 120));
            }

            @Override
            public void onVideoPause() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 202),
                        StringDecryptKt.decrypt2(new byte[]{}, 216));
            }

            @Override
            public void onVideoComplete() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 105),
                        StringDecoder.decode(new byte[]{}, 125));
            }

            @Override
            public void onVideoError(AdError adError) {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 121) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 209) + adError.getErrorMsg();
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 96), message);
            }

            @Override
            public void onVideoPageOpen() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 148),
                        StringDecryptKt.decrypt2(new byte[]{}, 106));
            }

            @Override
            public void onVideoPageClose() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 85),
                        StringDecoder.decode(new byte[]{}, 86));
            }
        });

        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                String message = StringDecoder.decode(new byte[]{}, 6) + map.get(StringDecoder.decode(new byte[]{}, 36));
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 167), message);
                // Each onReward call notifies a reward of 1 whatever the map holds; the map value
                // is used only in the log message.
                item.notifyReward(1);
            }
        });
    }

    public void closeAd(AdItem adItem) {
    }
}
