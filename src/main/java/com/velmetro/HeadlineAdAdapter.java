package com.velmetro;

import android.app.Activity;

import ad.banner.express.BannerAdLoader;
import ad.banner.express.ExpressAdLoader2;
import ad.banner.express.FullScreenVideoLoader;
import ad.banner.express.NativeAdManager;
import ad.banner.express.RewardVideoManager;
import ad.banner.express.SplashAdController;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.BaseAdController;
import ad.base.controller.ConfigStore;
import ads.bridge.core.AdSdkManager;
import app.util.crypto.StringDecryptKt;

/**
 * The CSJ (Pangle) ad source: hands each request to the CSJ loader of its type, as GdtAdapter does for GDT.
 * Its loaders in ad.banner.express log under {@link #TAG}.
 */
public class HeadlineAdAdapter extends BaseAdController {

    public static String TAG = "ad-csj";

    // the type names are hidden strings: the ones that GdtAdapter.loadAD matches for its agent of each kind
    private static final String SPLASH = StringDecryptKt.decrypt2(new byte[]{}, 139);
    private static final String BANNER = StringDecryptKt.decrypt2(new byte[]{}, 119);
    private static final String NATIVE = StringDecryptKt.decrypt2(new byte[]{}, 109);
    private static final String REWARD_VIDEO = StringDecryptKt.decrypt2(new byte[]{}, 0);
    private static final String NATIVE_EXPRESS = StringDecryptKt.decrypt2(new byte[]{}, 231);
    private static final String FULL_SCREEN_VIDEO = StringDecryptKt.decrypt2(new byte[]{}, 81);

    private BannerAdLoader bannerAgent;
    private RewardVideoManager rewardVideoAgent;
    private FullScreenVideoLoader fullScreenVideoAgent;
    private NativeAdManager nativeAgent;
    private ExpressAdLoader2 nativeExpressAgent;

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void checkAD(AdItem adItem) {
    }

    /** The CSJ code sets its SDK up with the app id (AdRender, SplashAdController2). */
    @Override
    public void loadAdSource(ConfigStore configStore) {
        AdSdkManager.getInstance().init(configStore.getAppId());
    }

    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        bannerAgent = new BannerAdLoader();
        rewardVideoAgent = new RewardVideoManager();
        fullScreenVideoAgent = new FullScreenVideoLoader();
        nativeAgent = new NativeAdManager();
        nativeExpressAgent = new ExpressAdLoader2();
        return true;
    }

    @Override
    public void loadAD(AdItem adItem) {
        String type = adItem.getType();
        if (type.equals(SPLASH)) {
            SplashAdController.getInstance().loadSplashAd2(adItem);
        } else if (type.equals(BANNER)) {
            bannerAgent.requestBanner(adItem);
        } else if (type.equals(REWARD_VIDEO)) {
            rewardVideoAgent.loadAd(adItem);
        } else if (type.equals(FULL_SCREEN_VIDEO)) {
            fullScreenVideoAgent.loadFullScreenAd(adItem);
        } else if (type.equals(NATIVE)) {
            nativeAgent.loadFeedAd3(adItem);
        } else if (type.equals(NATIVE_EXPRESS)) {
            nativeExpressAgent.requestAd(adItem);
        }
    }

    @Override
    public void openAD(AdItem adItem, ActivityHost activityHost) {
        String type = adItem.getType();
        if (type.equals(SPLASH)) {
            SplashAdController.getInstance().showLoadedAd(adItem, activityHost);
        } else if (type.equals(BANNER)) {
            bannerAgent.showBannerAd(adItem, activityHost);
        } else if (type.equals(REWARD_VIDEO)) {
            rewardVideoAgent.showAd(adItem, activityHost);
        } else if (type.equals(FULL_SCREEN_VIDEO)) {
            fullScreenVideoAgent.showFullScreenAd(adItem, activityHost);
        } else if (type.equals(NATIVE)) {
            nativeAgent.showNativeAd(adItem, activityHost);
        }
    }

    @Override
    public void closeAD(AdItem adItem) {
        String type = adItem.getType();
        if (type.equals(SPLASH)) {
            SplashAdController.getInstance().closeSplash(adItem);
        } else if (type.equals(BANNER)) {
            bannerAgent.destroyBanner(adItem);
        } else if (type.equals(FULL_SCREEN_VIDEO)) {
            fullScreenVideoAgent.closeAd(adItem);
        } else if (type.equals(NATIVE)) {
            nativeAgent.release(adItem);
        }
    }

    @Override
    public void clearTimeOutAd(AdItem adItem) {
        String type = adItem.getType();
        if (type.equals(SPLASH)) {
            SplashAdController.getInstance().reportLoss(adItem);
        } else if (type.equals(BANNER)) {
            bannerAgent.releaseAd(adItem);
        } else if (type.equals(REWARD_VIDEO)) {
            rewardVideoAgent.releaseAd(adItem);
        } else if (type.equals(FULL_SCREEN_VIDEO)) {
            fullScreenVideoAgent.releaseAd(adItem);
        } else if (type.equals(NATIVE_EXPRESS)) {
            nativeExpressAgent.releaseAd(adItem);
        }
    }
}
