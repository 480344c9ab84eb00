/*
 * Loads and shows Baidu full-screen video ads for AdItem requests, holding each loaded
 * FullScreenVideoAd in adsById under the item's id until it is shown or released. loadAd builds
 * the ad with a listener that relays load, show, click and close events back to the AdItem, and
 * for bidding items it reports the ad's eCPM level and waits for a win or fail callback. showAd
 * records the item as currentAd, confirms the bid for bidding items, shows the ad and drops it
 * from the map. While currentAd has status 5, non-bidding requests are queued in pendingAds, and
 * each close event loads the oldest one.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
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

public class FullScreenAdManager extends BaseAdManager {

    /**
     * Set by showAd and never cleared in this class; its status decides whether loadAd defers a
     * request.
     */
    public AdItem currentAd;

    /**
     * Keyed by AdItem.getId(); a second load for the same id replaces the earlier ad in the map.
     */
    public SparseArray <FullScreenVideoAd> adsById = new SparseArray <FullScreenVideoAd> ();
    /**
     * First-in, first-out queue of deferred non-bidding requests, drained one entry per close
     * event.
     */
    public List <AdItem> pendingAds = new ArrayList <AdItem> ();

    public void loadAd(AdItem adItem) {
        // While the current ad is in state 5, non-bidding requests wait until it is closed
        if (this.currentAd != null && this.currentAd.getStatus() == 5) {
            if (!adItem.isBidding()) {
                this.pendingAds.add(adItem);
                return;
            }
            // Bidding requests that arrive in this state return here without loading and without
            // any callback to the item.
            return;
        }
        // The ad is stored in the map before load() runs, so every callback can look it up by id.
        adsById.put(adItem.getId(), new FullScreenVideoAd(OverlayAdManager.getInstance6().getApplication(), adItem.getCodeId(),new FullScreenVideoAd.FullScreenVideoAdListener() {

                        @Override
                        public void onAdLoaded() {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[    ]{},96));
                            adItem.onLoaded();
                            if (adItem.isBidding()) {
                                // Read from the map rather than captured, so an entry already
                                // removed by showAd or onAdFailed gives null here.
                                final FullScreenVideoAd fullScreenVideoAd = FullScreenAdManager.this.adsById.get(adItem.getId());
                                adItem.setBiddingCallback(new AdItem.BiddingCallback() {
                                    @Override
                                    public void onWin() {
                                        adItem.onSuccess();
                                    }

                                    @Override
                                    public void onFail() {
                                        FullScreenAdManager fullScreenAdManager = FullScreenAdManager.this;
                                        fullScreenAdManager.reportBiddingFail(FullScreenAdManager.this.adsById, adItem);
                                    }
                                });
                                // An eCPM level of "350" becomes 350, is reported and stored on
                                // the item; a missing ad or an empty level fails the load instead,
                                // and non-numeric text makes parseInt throw NumberFormatException.
                                if (fullScreenVideoAd != null && !TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                                    int parseInt = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                                    Inspent.tjEvent(adItem, parseInt + "");
                                    adItem.setEcpm(parseInt);
                                } else {
                                    adItem.onLoadFailed("", StringDecryptKt.decrypt2(new byte[]{},7));
                                }
                            } else {
                                // Non-bidding items report the eCPM already set on them and
                                // succeed at once.
                                Inspent.tjEvent(adItem, adItem.getEcpm() + "");
                                adItem.onSuccess();
                            }
                        }

                        @Override
                        public void onAdFailed(String error) {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},233) + error);
                            // Once removed, a later showAd for this id takes the onError branch.
                            FullScreenAdManager.this.adsById.remove(adItem.getId());
                            adItem.onLoadFailed("", error);
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},85));
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},25));
                        }

                        @Override
                        public void playCompletion() {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},24));
                        }

                        @Override
                        public void onAdShow() {
                            adItem.onShow();
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},53));
                            Inspent.tjShowEvent(adItem);
                        }

                        @Override
                        public void onAdClick() {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},83));
                            adItem.onClick();
                        }

                        @Override
                        public void onAdClose(float progress) {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},220));
                            adItem.onClose();
                            adItem.onDismiss();
                            // Load the next queued request
                            if (FullScreenAdManager.this.pendingAds.size() > 0) {
                                // If currentAd still has status 5, loadAd appends this item to the
                                // queue again, so removing index 0 afterwards moves it to the back
                                // instead of dropping it.
                                FullScreenAdManager.this.loadAd(FullScreenAdManager.this.pendingAds.get(0));
                                FullScreenAdManager.this.pendingAds.remove(0);
                            }
                        }

                        @Override
                        public void onAdSkip(float progress) {
                            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{},82));
                        }
                    } ,false)
                    );
        adsById.get(adItem.getId()).load();
    }

    public void showAd(AdItem adItem) {
        this.currentAd = adItem;
        FullScreenVideoAd fullScreenVideoAd = adsById.get(adItem.getId());
        if (fullScreenVideoAd != null) {
            if (adItem.isBidding() && !TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                // The bid price is the ad's eCPM level passed through AdConfigFetcher.scaleDown.
                int scaleDown = AdConfigFetcher.scaleDown(Integer.parseInt(fullScreenVideoAd.getECPMLevel()));
                fullScreenVideoAd.biddingSuccess(BaseAdManager.buildBidParams(StringDecoder.decode(new byte[]{},202),true,scaleDown),null);
            }
            fullScreenVideoAd.show();
        } else {
            // Reached when no ad is held for this id: it was never loaded, its load failed, or it
            // was already shown.
            adItem.onError(StringDecryptKt.decrypt2(new byte[]{},132), StringDecoder.decode(new byte[] {},93));
        }
        // Removed in both branches, so each loaded ad can be shown at most once.
        this.adsById.remove(adItem.getId());
    }

    public void releaseAd(AdItem adItem) {
        // Releasing hands the whole map and the item to the base class's bidding-fail report.
        reportBiddingFail(this.adsById, adItem);
    }

}
