/*
 * Adapts one ad network's loaders to the BaseAdController contract. init builds one loader per ad
 * format, and loadAD, openAD and clearTimeOutAd route each AdItem to the loader whose format
 * matches its type string. Each route switches on the type's hash code and then checks equals
 * against a decoded name, so a hash match alone does nothing. When loadAD or openAD find no match,
 * they report failure through the AdItem's own callbacks. Loader fields stay null until init runs,
 * so every routing call depends on init coming first.
 */
package com.lanravex.ads;

import android.app.Activity;

import com.xfm.og.StringDecoder;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.BaseAdController;
import ad.base.controller.ConfigStore;
import app.assetconfig.reflect.MainThread2;
import ad.express.loader.AdSdkInitializer;
import ad.express.loader.ExpressAdLoader;
import ad.express.loader.ExpressInterstitialManager;
import ad.express.loader.FeedAdLoader;
import ad.express.loader.FullScreenAdManager;
import ad.express.loader.RewardVideoManager;
import ad.express.loader.SplashAdController;
import ad.express.loader.SplashAdHelper;
import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

public class AdLogConstants extends BaseAdController {
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 166);

    public static String TAG = "ad-baidu";
    /**
     * This field and the five below are created together in init and are only read by the routing
     * methods, each of which dereferences them without a null check.
     */
    private FeedAdLoader baiduNative;
    private SplashAdController baiduSplash;
    private ExpressInterstitialManager baiduPlaque;
    private RewardVideoManager baiduRewardVideo;
    private FullScreenAdManager baiduPlaqueVideo;
    private ExpressAdLoader baiduNativeModel;
    private boolean inited;

    /**
     * The name is decoded on every call rather than cached.
     */
    @Override
    public String getName() {
        return StringDecryptKt.decrypt2(new byte[]{}, 142);
    }

    /**
     * Forwards a timed-out item to the loader that matches its type, using that loader's own
     * clean-up method. A type with no match is silently ignored, and no failure callback fires
     * here.
     */
    @Override
    public void clearTimeOutAd(AdItem data) {

        String type = data.getType();
        // Dispatch on the hash of the type name, then confirm with equals
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 171))) {
                    baiduPlaque.discard(data);
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 209))) {
                    baiduSplash.cacheAd(data);
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 72))) {
                    baiduNative.updateCache(data);
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 247))) {
                    baiduRewardVideo.prepareAd(data);
                }
                break;
            case 115328330:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 2))) {
                    baiduNativeModel.updateAd(data);
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 254))) {
                    baiduPlaqueVideo.releaseAd(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAD(final AdItem adParam) {
        // Shared by the three delayed branches; each assigns its own runnable before scheduling
        // it.
        Runnable runnable;
        String type = adParam.getType();
        AppLog2.logVerboseLegacy(TAG,
                StringDecoder.decode(new byte[]{}, 187) + type);
        // Dispatch on the hash of the type name, then confirm with equals
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 239))) {
                    baiduPlaque.load(adParam);
                    return;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 17))) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            baiduSplash.loadAd(adParam);
                        }
                    };
                    // Splash, reward video and full-screen loads start 500 ms later on the main
                    // thread, so loadAD returns before those loads begin. For example, a type that
                    // hashes to 112202875 and passes equals schedules the reward-video load and
                    // returns, skipping the failure callback below.
                    MainThread2.runDelayed(runnable, 500L);
                    return;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 90))) {
                    baiduNative.loadAd(adParam);
                    return;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 184))) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            baiduRewardVideo.loadAd(adParam);
                        }
                    };
                    MainThread2.runDelayed(runnable, 500L);
                    return;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 253))) {
                    baiduNativeModel.loadAd(adParam);
                    return;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 194))) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            baiduPlaqueVideo.loadAd(adParam);
                        }
                    };
                    MainThread2.runDelayed(runnable, 500L);
                    return;
                }
                break;
            default:
                break;
        }
        // Reached only when no branch returned, either because the hash is unknown or because
        // equals failed after a hash match; the empty first argument is passed as is.
        adParam.onLoadFailed("",
                StringDecryptKt.decrypt2(new byte[]{}, 255));

    }

    /**
     * Shows a loaded item through its format's loader. Only interstitial and splash receive the
     * host controller; reward and full-screen show from the item alone.
     */
    @Override
    public void openAD(AdItem data, ActivityHost hostController) {

        String type = data.getType();

        AppLog2.logVerboseLegacy(TAG,
                StringDecryptKt.decrypt2(new byte[]{}, 43)
                        + type + StringDecryptKt.decrypt2(new byte[]{}, 55) + data.getPositionId());
        // Dispatch on the hash of the type name, then confirm with equals
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 215))) {
                    baiduPlaque.show(data, hostController);
                    return;
                }
                break;
            case -895866265:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 173))) {
                    baiduSplash.showAd(data, hostController);
                    return;
                }
                break;
            case 108417:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 158))) {
                    // Native items match here but show nothing, and the method returns early so
                    // the failure callback is not raised.
                    return;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 71))) {
                    baiduRewardVideo.showAd(data);
                    return;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decrypt2(new byte[]{}, 74))) {
                    baiduPlaqueVideo.showAd(data);
                    return;
                }
                break;
            default:
                break;
        }
        // Reached for unknown types, and for the 115328330 type, which has no case in this switch
        // and so always ends up here.
        data.onOpenFailed("",
                StringDecoder.decode(new byte[]{}, 108));

    }

    /**
     * Only the one native type is closed through its loader; every other type just logs and leaves
     * the item as it is.
     */
    @Override
    public void closeAD(AdItem data) {

        String type = data.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 142))) {
            baiduNative.onClose(data);
        } else {
            AppLog2.logVerboseLegacy(StringDecoder.decode(new byte[]{}, 31),
                    StringDecoder.decode(new byte[]{}, 63));
        }

    }


    /**
     * Splash loading bypasses the loaders created in init and goes to the SplashAdHelper
     * singleton; the from argument is ignored.
     */
    @Override
    public void openSplash(String type, String unitid, String token, String from) {
        AppLog2.logVerboseLegacy(TAG,
                StringDecoder.decode(new byte[]{}, 235) + type);

        SplashAdHelper.getInstance().loadSplashAd(type, unitid, token);
    }

    /**
     * Passes the config's third value straight to AdSdkInitializer; this touches no fields, so it
     * does not depend on init.
     */
    @Override
    public void loadAdSource(ConfigStore data) {
        AppLog2.logVerboseLegacy(TAG,
                StringDecoder.decode(new byte[]{}, 80));
        AdSdkInitializer.initialize(data.getThirdValue());
    }

    /**
     * Loaders are created before super.init, so they already exist by the time the base class
     * finishes initialising; the method always reports success.
     */
    @Override
    public boolean init(Activity activity) {
        baiduNative = new FeedAdLoader();
        baiduSplash = new SplashAdController();
        baiduPlaque = new ExpressInterstitialManager();
        baiduRewardVideo = new RewardVideoManager();
        baiduPlaqueVideo = new FullScreenAdManager();
        baiduNativeModel = new ExpressAdLoader();
        super.init(activity);
        return true;
    }

    /**
     * Returning false leaves back-press handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void checkAD(AdItem data) {


    }
}
