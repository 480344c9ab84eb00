/*
 * Dispatches ad lifecycle calls from BaseAdController to one handler per ad format. loadAdSource
 * records a privacy setting in GlobalSetting and then starts the SDK, and init creates the handler
 * objects. loadAD, openAD, closeAD and clearTimeOutAd each map the AdItem's type string to an
 * index and pass the item to the handler for that index. Splash ads go through the object returned
 * by SplashAdManager.getInstance() rather than a field, and onBackPressed reports whether a splash
 * or the native popup is in progress. init must run before any routing method, because the handler
 * fields stay null until then and a call on one throws NullPointerException.
 */
package com.ixdatro;

import android.app.Activity;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;
import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;
import ad.base.controller.BaseAdController;
import ad.base.controller.ConfigStore;
import ad.nativeexpress.BannerAdManager;
import ad.nativeexpress.InterstitialAdManager;
import ad.nativeexpress.InterstitialAdManager2;
import ad.nativeexpress.NativeAdBinder;
import ad.nativeexpress.NativeAdPopup;
import ad.nativeexpress.NativeExpressAdLoader;
import ad.nativeexpress.AdView;
import ad.nativeexpress.SdkInitializer;
import ad.nativeexpress.SplashAdManager;

public class GdtAdapter extends BaseAdController {

    public final static String TAG = StringDecryptKt.decrypt2(new byte[]{}, 77);
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 191);

    /**
     * Each handler is created once in init and then reused for every AdItem of its format handled
     * by this controller.
     */
    private NativeExpressAdLoader mGDTNativeExpressAgent;
    private NativeAdBinder mGDTMsgNativeAgent;
    private AdView mGDTVideoAgent;
    private InterstitialAdManager mGDTPlaqueAgent;
    private InterstitialAdManager2 mGDTPlaqueVideoAgent;
    private BannerAdManager mGDTBannerAgent;

    @Override
    public void clearTimeOutAd(AdItem adItem) {

        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 8));

        String plat = adItem.getType();
        // map the ad type to the agent that handles it
        int index = 6;
        // Two-step lookup: the hash narrows the type to one candidate and equals confirms it, so a
        // different string that shares the hash gets -1. The 433879839 case leaves the starting
        // value 6 in place on a match, so that type reaches the plaque video handler.
        switch (plat.hashCode()) {
            case -1396342996:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 110)) ? 0 : -1;
                break;
            case -985760068:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 22)) ? 1 : -1;
                break;
            case -895866265:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 141)) ? 2 : -1;
                break;
            case 108417:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 52)) ? 3 : -1;
                break;
            case 112202875:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 78)) ? 4 : -1;
                break;
            case 115328330:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 114)) ? 5 : -1;
                break;
            case 433879839:
                if (!plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 229))) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 to 6 each reach exactly one handler; -1 from an unknown type falls to default
        // and nothing is cleared.
        switch (index) {
            case 0:
                mGDTBannerAgent.clearTimeOutAd(adItem);
                break;
            case 1:
                mGDTPlaqueAgent.clearTimeOutAd(adItem);
                break;
            case 2:
                // This is the same object that openSplash and openAD use, so a timeout cleared
                // here affects those splash requests too.
                SplashAdManager.getInstance().clearTimeOutAd(adItem);
                break;
            case 3:
                mGDTMsgNativeAgent.clearTimeOutAd(adItem);
                break;
            case 4:
                mGDTVideoAgent.clearTimeOutAd(adItem);
                break;
            case 5:
                mGDTNativeExpressAgent.clearTimeOutAd(adItem);
                break;
            case 6:
                mGDTPlaqueVideoAgent.clearTimeOutAd(adItem);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both flags on every call. It returns true while a splash
        // is active or the popup is still loading.
        return SplashAdManager.getInstance().splashActive | NativeAdPopup.getInstance().isLoading;
    }

    @Override
    public void loadAdSource(ConfigStore configStore) {
        // The map holds a single key mapped to false. It is handed to GlobalSetting before initSdk
        // runs, so the SDK start-up call sees the setting already in place.
        Map<String, Boolean> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 128), false);
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 27));
        // The third value from ConfigStore is the only input passed to the SDK initializer.
        SdkInitializer.initSdk(configStore.getThirdValue());
    }


    @Override
    public boolean init(Activity activity) {
        // The base controller is set up first, then the handlers are built. The method always
        // returns true.
        super.init(activity);

        mGDTVideoAgent = new AdView();
        mGDTNativeExpressAgent = new NativeExpressAdLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new InterstitialAdManager();
        mGDTPlaqueVideoAgent = new InterstitialAdManager2();
        mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    @Override
    public void openSplash(String placementType, String adToken, String adSpotId, String platAppId) {

        // platAppId is only used to choose the path and is compared against one fixed constant. A
        // match shows a regular splash, and any other value loads the native popup with the same
        // three arguments. A null platAppId throws NullPointerException here.
        if (platAppId.equals(StringDecryptKt.decrypt2(new byte[]{}, 6))) {

            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 32), StringDecryptKt.decrypt2(new byte[]{}, 52));
            SplashAdManager.getInstance().showSplash(placementType, adToken, adSpotId);
        } else {

            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 29));
            NativeAdPopup.getInstance().loadAd(placementType, adToken, adSpotId);
        }
    }


    @Override
    public void openAD(AdItem adItem, ActivityHost iActivitySupply) {
        String plat = adItem.getType();
        // Logs the type and the ad id before routing, so the log also shows calls whose type
        // matches no handler.
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 197) + plat + StringDecryptKt.decrypt2(new byte[]{}, 244) + adItem.getAdId());

        // map the ad type to the agent that handles it
        int index = 5;
        // The starting value 5 survives only when the hash is 433879839 and the string matches.
        // Indices 0 and 5 both go to the plaque video handler, and 4 and 6 both go to the video
        // handler, so different type strings can share one handler.
        switch (plat.hashCode()) {
            case -1733298371:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 215)) ? 0 : -1;
                break;
            case -1396342996:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 83)) ? 1 : -1;
                break;
            case -985760068:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 100)) ? 2 : -1;
                break;
            case -895866265:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 160)) ? 3 : -1;
                break;
            case 112202875:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 126)) ? 4 : -1;
                break;
            case 433879839:
                if (!plat.equals(StringDecoder.decode(new byte[]{}, 224))) {
                    index = -1;
                }
                break;
            case 2027751386:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 34)) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // -1 reaches default and nothing is shown. No case here uses the message-native or native
        // express handlers.
        switch (index) {
            case 0:
            case 5:
                mGDTPlaqueVideoAgent.showAd(adItem, iActivitySupply);
                break;
            case 1:
                mGDTBannerAgent.showAd(adItem, iActivitySupply);
                break;
            case 2:
                mGDTPlaqueAgent.showAd(adItem, iActivitySupply);
                break;
            case 3:
                SplashAdManager.getInstance().showAd(adItem, iActivitySupply);
                break;
            case 4:
            case 6:
                mGDTVideoAgent.showAd(adItem, iActivitySupply);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdItem adItem) {
        String plat = adItem.getType();
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 14) + plat + StringDecoder.decode(new byte[]{}, 132) + adItem.getAdId());
        // map the ad type to an index; only some types have a close action
        int index = 10;
        // For example, a type matched by hash 2027751386 keeps the starting value 10, which has no
        // case below, so it falls to default and nothing is closed. The video and native express
        // handlers are never closed by this method.
        switch (plat.hashCode()) {
            case -2143881299:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 244)) ? 3 : -1;
                break;
            case -1733298371:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 25)) ? 7 : -1;
                break;
            case -1643404568:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 37)) ? 1 : -1;
                break;
            case -1396342996:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 17)) ? 2 : -1;
                break;
            case -985760068:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 0)) ? 6 : -1;
                break;
            case -895866265:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 87)) ? 0 : -1;
                break;
            case 108417:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 238)) ? 5 : -1;
                break;
            case 112202875:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 41)) ? 9 : -1;
                break;
            case 115328330:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 226)) ? 4 : -1;
                break;
            case 433879839:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 225)) ? 8 : -1;
                break;
            case 2027751386:
                if (!plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 124))) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        // Indices 1, 3, 4, 7, 9 and 10 come out of the lookup above but reach default here, the
        // same as -1.
        switch (index) {
            case 0:
                SplashAdManager.getInstance().closeAd(adItem);
                break;
            case 2:
                mGDTBannerAgent.closeAd(adItem);
                break;
            case 5:
                mGDTMsgNativeAgent.closeAd(adItem);
                break;
            case 6:
                mGDTPlaqueAgent.closeAd(adItem);
                break;
            case 8:
                mGDTPlaqueVideoAgent.closeAd(adItem);
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        // Builds the name from a fixed constant on each call; the adapterName field is not read
        // here.
        return StringDecryptKt.decrypt2(new byte[]{}, 58);
    }


    @Override
    public void checkAD(AdItem adItem) {
    }


    @Override
    public void loadAD(AdItem adItem) {
        String plat = adItem.getType();
        // The log carries only the type, because the handler has not been chosen yet.
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 1), StringDecryptKt.decrypt2(new byte[]{}, 165) + plat);
        // map the ad type to the agent that handles it
        int index = 6;
        // The starting value 6 is kept only for hash 112202875 with a matching string and leads to
        // the video handler, which index 9 also reaches. Indices 0 and 8 share the plaque video
        // handler, and 4 and 5 share the message-native handler.
        switch (plat.hashCode()) {
            case -1733298371:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 219)) ? 0 : -1;
                break;
            case -1396342996:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 119)) ? 1 : -1;
                break;
            case -985760068:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 33)) ? 2 : -1;
                break;
            case -895866265:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 139)) ? 3 : -1;
                break;
            case 108417:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 109)) ? 4 : -1;
                break;
            case 3091780:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 209)) ? 5 : -1;
                break;
            case 112202875:
                if (!plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 0))) {
                    index = -1;
                }
                break;
            case 115328330:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 231)) ? 7 : -1;
                break;
            case 433879839:
                index = plat.equals(StringDecryptKt.decrypt2(new byte[]{}, 81)) ? 8 : -1;
                break;
            case 2027751386:
                index = plat.equals(StringDecoder.decode(new byte[]{}, 4)) ? 9 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Every index from 0 to 9 has a case. Only -1 from an unknown or hash-colliding type
        // reaches default, and then no load starts.
        switch (index) {
            case 0:
            case 8:
                mGDTPlaqueVideoAgent.loadAd(adItem);
                break;
            case 1:
                mGDTBannerAgent.loadAd(adItem);
                break;
            case 2:
                mGDTPlaqueAgent.loadAd(adItem);
                break;
            case 3:
                // Splash loads go through the same object that openSplash later uses to show the
                // splash.
                SplashAdManager.getInstance().loadAd(adItem);
                break;
            case 4:
            case 5:
                mGDTMsgNativeAgent.loadAd(adItem);
                break;
            case 6:
            case 9:
                mGDTVideoAgent.loadAd(adItem);
                break;
            case 7:
                mGDTNativeExpressAgent.loadAd(adItem);
                break;
            default:
                break;
        }
    }


}
