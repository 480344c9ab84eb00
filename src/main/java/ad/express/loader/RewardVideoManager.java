/*
 * Creates, loads and shows reward video ads keyed by ad id, forwarding each lifecycle callback to
 * its AdItem. loadAd builds an ad whose listener drives the item's state, stores it in loadedAds
 * and starts loading. showAd later looks it up by id, confirms a bid win when applicable, shows it
 * and removes it. The rewarded flag, shared across callbacks, is cleared on show and set on reward
 * verification so that closing can choose between completing the reward and reporting an error.
 * Non-bidding ads that arrive while the current ad has state 5 wait in pendingAds and are loaded
 * one per close.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lanravex.ads.AdLogConstants;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

/**
 * RewardVideoManager — loads and shows reward video ads via RewardVideoAd.
 */
public class RewardVideoManager extends BaseAdManager {

    /**
     * Keyed by AdItem id; an entry is added before loading and removed on load failure or after a
     * show attempt.
     */
    public SparseArray<RewardVideoAd> loadedAds = new SparseArray<>();
    public List<AdItem> pendingAds = new ArrayList<>();
    public AdItem currentAd;
    /**
     * A single flag for the whole manager, so it tracks only the most recently shown ad.
     */
    public boolean rewarded = false;

    public void loadAd(final AdItem ad) {
        LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 117) + ad.getId());
        // Defers only when a current ad exists and its state is 5; a deferred bidding ad is
        // dropped, while any other is queued.
        if (currentAd != null && (currentAd == null || currentAd.getState() == 5)) {
            if (!ad.isBidding()) {
                pendingAds.add(ad);
                return;
            }
            return;
        }
        RewardVideoAd rewardVideoAd = new RewardVideoAd(OverlayAdManager.getInstance().getCurrentActivity(), ad.getCodeId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 228));
                ad.notifyClick();
            }

            @Override
            public void onAdClose(float p) {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 25));
                // The flag is set only by a positive onRewardVerify after the last onAdShow.
                if (rewarded) {
                    ad.completeReward();
                } else {
                    ad.reportError("", StringDecoder.decode(new byte[]{}, 118));
                }
                ad.onClosed();
                // Load next pending ad
                if (pendingAds.size() > 0) {
                    // The head is loaded before it is removed; if loadAd queues it again, [A, B]
                    // becomes [A, B, A] and then [B, A].
                    loadAd(pendingAds.get(0));
                    pendingAds.remove(0);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 80) + msg);
                // Removing the entry makes a later showAd for this id report an error.
                loadedAds.remove(ad.getId());
                ad.reportFail("", msg);
            }

            @Override
            public void onAdLoaded() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 240));
                ad.markLoaded();
                if (ad.isBidding()) {
                    // Present unless failure or showAd has already removed it, because the put
                    // happens before load().
                    final RewardVideoAd loaded = loadedAds.get(ad.getId());
                    ad.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onWin() {
                            ad.notifyWin();
                        }

                        @Override
                        public void onFail() {
                            // Hands the map and the item to the inherited bidding-failure helper.
                            reportBiddingFail(loadedAds, ad);
                        }
                    });
                    // The eCPM level string is parsed as an int; for example "120" is stored as
                    // 120 and reported, while an empty level reports a failure.
                    if (loaded != null && !TextUtils.isEmpty(loaded.getECPMLevel())) {
                        int loadedEcpm = Integer.parseInt(loaded.getECPMLevel());
                        Inspent.tjEvent(ad, loadedEcpm + "");
                        ad.setEcpm(loadedEcpm);
                        return;
                    } else {
                        ad.reportFail("", StringDecryptKt.decrypt(new byte[]{}, 111));
                        return;
                    }
                }
                // Non-bidding ads keep their preset eCPM and are declared winners as soon as they
                // load.
                Inspent.tjEvent(ad, ad.getEcpm() + "");
                ad.notifyWin();
            }

            @Override
            public void onAdShow() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 206));
                ad.onShown();
                // Cleared on each show so that a reward verified for an earlier ad cannot complete
                // this one.
                rewarded = false;
                Inspent.tjShowEvent(ad);
            }

            @Override
            public void onAdSkip(float p) {

            }

            @Override
            public void onRewardVerify(boolean reward) {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 53) + reward);
                if (reward) {
                    rewarded = true;
                    ad.onRewardVerified();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 57));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 130));
            }

            @Override
            public void playCompletion() {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 217));
            }
        }, false);
        // Stored before load() so that the listener callbacks can find the ad by id.
        loadedAds.put(ad.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }

    public void showAd(AdItem ad) {
        currentAd = ad;
        RewardVideoAd rewardVideoAd = loadedAds.get(ad.getId());
        if (rewardVideoAd != null) {
            if (ad.isBidding() && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                // The bid price sent with biddingSuccess is the loaded eCPM level passed through
                // AdConfigFetcher.scaleDown.
                int win = AdConfigFetcher.scaleDown(Integer.valueOf(rewardVideoAd.getECPMLevel()));
                rewardVideoAd.biddingSuccess(buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 8), true, win), null);
            }
            rewardVideoAd.show();
        } else {
            ad.reportError(StringDecoder.decode(new byte[]{}, 250), StringDecryptKt.decrypt(new byte[]{}, 145));
        }
        // Runs whether or not the ad was found, so each loaded ad gets at most one show attempt.
        loadedAds.remove(ad.getId());
    }

    public void prepareAd(AdItem ad) {
        // Preparing consists only of reporting a bidding failure for this item.
        reportBiddingFail(loadedAds, ad);
    }
}
