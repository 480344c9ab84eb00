/*
 * Loads and shows splash ads through the ad SDK's SplashAd, and keeps each loaded ad in adCache
 * under its AdItem's key. loadAd stores the item as pendingItem, builds a SplashAd against the
 * current activity, caches it and starts the load. The shared interactionListener reports the load
 * result to pendingItem, either running a bid with the SDK's eCPM or marking the item ready.
 * showAd must follow a successful load: it takes the ad out of the cache, inflates splashView,
 * hands that view to the host and shows the ad in it. Dismiss, skip and landing-page close all
 * call adItem.onClose and then destroyAd.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lanravex.ads.AdLogConstants;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.lang.ref.SoftReference;

import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;
import ad.base.controller.OverlayAdManager;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.ui.toast.DeviceUtils;
import app.util.crypto.StringDecryptKt;

public class SplashAdController extends BaseAdManager {
    /**
     * Item from the most recent loadAd call, and the one load callbacks report to; a second loadAd
     * before the first finishes points those callbacks at the newer item.
     */
    public AdItem pendingItem = null;
    public ViewGroup container;
    /**
     * Loaded ads waiting to be shown, keyed by AdItem.getKey(); an entry leaves on load failure or
     * when showAd takes it.
     */
    public SparseArray<SplashAd> adCache = new SparseArray<>();
    // container is not set yet here, so this starts out null until showAd inflates the view
    public ViewGroup splashView = new SoftReference<ViewGroup>(container).get();
    /**
     * Ad taken from the cache by showAd; destroyAd destroys it and sets this back to null.
     */
    public SplashAd splashAd;
    /**
     * Item being shown, set by showAd; show, click, exposure and close events report to it.
     */
    public AdItem adItem;

    /**
     * One listener serves every SplashAd this controller creates, so it cannot tell which ad
     * raised an event and relies on pendingItem and adItem instead.
     */
    public SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            if (pendingItem != null) {
                LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 116));
                pendingItem.prepareBidding();
                // A bidding item waits for the bid outcome: onWin marks it ready, and onFail hands
                // the cache and item to reportBiddingFail.
                if (pendingItem.isBidding()) {
                    SplashAd splashAd = adCache.get(pendingItem.getKey());
                    pendingItem.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onFail() {
                            SplashAdController.this.reportBiddingFail(adCache, pendingItem);
                        }

                        @Override
                        public void onWin() {
                            pendingItem.notifyReady();
                        }
                    });
                    // The eCPM level comes as a numeric string; for example "350" is parsed to
                    // 350, logged and reported as the bid, while an empty level reports a bid
                    // failure.
                    if (splashAd != null && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                        int ecpm = Integer.parseInt(splashAd.getECPMLevel());
                        Inspent.tjEvent(pendingItem, ecpm + "");
                        pendingItem.reportBidSuccess(ecpm);
                    } else {
                        pendingItem.reportBidFail("", StringDecryptKt.decrypt2(new byte[]{}, 30));
                    }
                } else {
                    // A non-bidding item reports its fallback eCPM and is ready at once.
                    Inspent.tjEvent(pendingItem, pendingItem.getFallbackEcpm() + "");
                    pendingItem.notifyReady();
                }
            }
        }

        @Override
        public void onAdDismissed() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 97));
            if (adItem != null) {
                adItem.onClose();
            }
            // Dismiss, skip and landing-page close all end the same way: close the item, then
            // destroy the ad and its view.
            destroyAd();
        }

        @Override
        public void onAdFailed(String arg0) {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 7) + arg0);
            if (pendingItem != null) {
                // Drops the failed ad, so a later showAd for this key finds nothing and reports a
                // show failure.
                adCache.remove(pendingItem.getKey());
                pendingItem.reportLoadFail(StringDecryptKt.decrypt2(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 155), arg0);
            }
        }

        @Override
        public void onAdPresent() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{}, 115));
            adItem.reportShow();
            Inspent.tjShowEvent(adItem);
        }

        @Override
        public void onAdClick() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 190));
            if (adItem != null) {
                adItem.reportClick();
            }
        }

        @Override
        public void onAdSkip() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{}, 111));
            if (adItem != null) {
                adItem.onClose();
            }
            destroyAd();
        }

        @Override
        public void onAdExposed() {
            if (adItem != null) {
                adItem.reportExposure();
            }
        }

        @Override
        public void onAdCacheSuccess() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 56));
        }

        @Override
        public void onAdCacheFailed() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{}, 193));
        }

        @Override
        public void onLpClosed() {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{}, 248));
            if (adItem != null) {
                adItem.onClose();
            }
            destroyAd();
        }
    };

    public void loadAd(final AdItem adItem) {
        pendingItem = adItem;
        String api = StringDecoder.decode(new byte[]{}, 113);
        String v = StringDecoder.decode(new byte[]{}, 168);
        // Fixed 720x1280 request size plus four extra key/value pairs passed to the SDK.
        RequestParameters requestParameters = new RequestParameters.Builder().setHeight(1280).setWidth(720)
                .addExtra(api, v)
                .addExtra(StringDecryptKt.decrypt2(new byte[]{}, 76), StringDecryptKt.decrypt2(new byte[]{}, 59))
                .addExtra(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 218))
                .addExtra(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 96))
                .build();
        LogUtil.debugMessage(AdLogConstants.TAG, adItem.getPlacementId() + StringDecoder.decode(new byte[]{}, 134) +
                (OverlayAdManager.getInstance6().getCurrentActivity() == null));
        // The ad is bound to whichever activity OverlayAdManager reports as current; the debug
        // line above logs whether that activity is null.
        SplashAd splashAd = new SplashAd(OverlayAdManager.getInstance6().getCurrentActivity(), adItem.getPlacementId(), requestParameters, interactionListener);
        // Cached before load() so onADLoaded can find this ad by the item's key.
        adCache.put(adItem.getKey(), splashAd);
        splashAd.load();
    }

    public void destroyAd() {
        // Runs on the main thread because it removes a view; until showAd has inflated splashView,
        // nothing is destroyed or removed.
        MainThread2.post3(new Runnable() {
            @Override
            public void run() {
                if (splashView != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    DeviceUtils.removeView(splashView);
                }
            }
        });
    }

    public void cacheAd(AdItem adItem) {
        // The item and cache go to reportBiddingFail, the same path onFail takes for a lost bid.
        reportBiddingFail(adCache, adItem);
    }

    public void showAd(AdItem adItem, ActivityHost activityHost) {
        this.adItem = adItem;
        // With no activity there is nowhere to show the ad, so the item fails and the cached ad
        // stays in place.
        if (activityHost == null || activityHost.getActivity() == null) {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 149));
            adItem.reportFail("", StringDecryptKt.decrypt2(new byte[]{}, 54));
            return;
        }
        splashAd = adCache.get(adItem.getKey());
        // Removing the ad at once means each loaded ad can be shown only once; a second showAd for
        // the same key reports failure.
        adCache.remove(adItem.getKey());
        if (splashAd != null) {
            if (adItem.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                SplashAd result = splashAd;
                // The parsed level goes through AdConfigFetcher.scaleDown before it is sent back
                // to the ad as the winning bid price.
                int ecpm = AdConfigFetcher.scaleDown(Integer.parseInt(result.getECPMLevel()));
                result.biddingSuccess(buildBidParams(StringDecryptKt.decrypt2(new byte[]{}, 62), true, ecpm), null);
            }
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{}, 138));
            // The layout is handed to the host and then to splashAd.show, which renders into it;
            // keeping it in splashView lets destroyAd remove it later.
            splashView = (RelativeLayout) View.inflate(OverlayAdManager.getInstance6().getCurrentActivity(), R.layout.siy, null);
            activityHost.showMessage(splashView, StringDecoder.decode(new byte[]{}, 131));
            splashAd.show(splashView);
        } else {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt2(new byte[]{}, 84));
            adItem.reportFail("", StringDecoder.decode(new byte[]{}, 6));
        }
    }
}
