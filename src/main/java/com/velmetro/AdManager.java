/*
 * Exposes a static bridge that forwards ad commands to the OverlayAdManager and ActivityTracker
 * singletons. It holds no state of its own. Calls that open ads are posted to the main thread
 * through MainThread2, while most other calls run on the caller's thread. Success is returned to
 * callers as an int, 1 or 0, rather than a boolean. The application context and the current
 * activity are taken from AdSdkManager.getInstance4().
 */
package com.velmetro;

import android.content.Intent;
import android.os.Looper;

import com.hzx.detail.AdDetailActivity;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.List;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.MainThread2;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.EventReporter;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.IntPair;
import app.logging.registry.services.AdCallbackBridge;
import app.logging.registry.ComponentRegistry;
import ad.base.controller.OverlayAdManager;
import ad.base.controller.AdItem;
import sdk.ad.overlay.model.ActivityTracker;
import ad.base.controller.ConfigStore;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告内核桥接层
 */
public final class AdManager {

    /**
     * Accepts its arguments and does nothing, as does ignoreCode below.
     */
    public static void ignoreEvent(String a, String b) {
    }

    public static void ignoreCode(int v) {
    }

    public static void initAdSdk() {
        ActivityTracker.getInstance().init();
    }

    public static boolean isMainThread() {
        // True only when called on the thread that owns the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void sendTrackingEvent(String type, int pct) {
        OverlayAdManager.getInstance().onAdStatus(type, pct);
    }

    public static void fetchAdInfo(String json) {
        OverlayAdManager.getInstance().checkAd(json);
    }

    public static void closeAd(String name) {
        OverlayAdManager.getInstance().closeAD(name);
    }

    public static void closeAdById(String hint) {
        OverlayAdManager.getInstance().closeAdById(hint);
    }

    public static void displayAdHierarchy(String name, boolean flag) {
        // Same call as playAd, with the delay fixed at 0.
        OverlayAdManager.getInstance().updateAdState(name, flag, 0);
    }

    public static void playAd(String key, boolean flag, int delay) {
        OverlayAdManager.getInstance().updateAdState(key, flag, delay);
    }

    public static void executeAd(final String json) {
        // Waits 100 ms before opening when the JSON contains the decoded marker text, and opens at
        // once otherwise.
        int delay = json.contains(StringDecoder.decode(new byte[]{}, 45)) ? 100 : 0;
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                List<AdItem> items = OverlayAdManager.getInstance().getAdList(json);
                // The first item's report info is sent only for a non-null, non-empty list;
                // openAdByParams runs whether or not anything was reported.
                if (items != null && items.size() > 0) {
                    EventReporter.reportResult(AdSdkManager.getInstance4().getContext(), items.get(0).getReportInfo());
                }
                OverlayAdManager.getInstance().openAdByParams(json);
            }
        }, delay);
    }

    public static void openAdOnMain(final String json) {
        // The open is only queued here, so the log line below is usually written before openAD
        // actually runs.
        MainThread2.post3(new Runnable() {
            @Override
            public void run() {
                ActivityTracker.getInstance().openAD(json);
            }
        });
        String message = StringDecoder.decode(new byte[]{}, 220) + json;
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 39), message);
    }

    public static void notifyColdBootStatus(int status, int code) {
        ActivityTracker.getInstance().coldSplashOpenResult(status, code);
    }

    public static void deleteAd(String name) {
        OverlayAdManager.getInstance().onAdReady(name);
    }

    public static int getAdStatus(int o) {
        // Returns OverlayAdManager's priority value for o, not a separate status field.
        return OverlayAdManager.getInstance().getAdPriority(o);
    }

    public static int conveyRichContent(int type) {
        // Looks up the ad by type and then asks that same item for its state, passing type again.
        return OverlayAdManager.getInstance().findAdById(type).getAdState(type);
    }

    public static void prepareAdAsset(String key) {
        OverlayAdManager.getInstance().loadAd(key);
    }

    public static int getScreenOrientation() {
        // Returns OverlayAdManager's show state unchanged.
        return OverlayAdManager.getInstance().getShowState();
    }

    public static void hideAds() {
        OverlayAdManager.getInstance().hideAds();
    }

    public static void enableAds() {
        OverlayAdManager.getInstance().showAds(true);
    }

    public static HashMap<String, String> getDeviceInfo() {
        // Builds a two-entry map that holds the first and second values of the screen-size pair as
        // decimal strings.
        IntPair size = DeviceUtils.getScreenSize(AdSdkManager.getInstance4().getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecryptKt.decrypt(new byte[]{}, 50), String.valueOf(size.getFirst()));
        params.put(StringDecryptKt.decrypt(new byte[]{}, 17), String.valueOf(size.getSecond()));
        return params;
    }

    public static int submitAdRequest(String bundle) {
        ConfigStore config = new ConfigStore();
        // Returns 1 only when the bundle loads into the config and showAd accepts it; a failed
        // load returns 0 without reaching the manager.
        if (config.load(bundle)) {
            return OverlayAdManager.getInstance().showAd(config) ? 1 : 0;
        }
        return 0;
    }

    public static int getStoredValue() {
        return PrefsStore.getInt3(StringDecoder.decode(new byte[]{}, 105), 0);
    }

    public static int sendCustomEvent(String param, String message) {
        int result = 0;
        AdCallbackBridge callback = ComponentRegistry.adCallbackBridge;
        // With no bridge registered the result stays 0; otherwise the outcome of check is passed
        // into send along with both strings.
        if (callback != null) {
            boolean iss = callback.check(param);
            result = ComponentRegistry.adCallbackBridge.send(iss, param, message) ? 1 : 0;
        }
        return result;
    }

    public static void handleLoadResult(int data, String raw) {
        // Both patterns are regular expressions given to replaceAll, and every match of each is
        // removed before the text is logged and parsed.
        String xformed = raw.replaceAll(StringDecoder.decode(new byte[]{}, 133), "")
                .replaceAll(StringDecryptKt.decrypt(new byte[]{}, 20), "");
        String message = StringDecoder.decode(new byte[]{}, 166) + data
                + StringDecryptKt.decrypt(new byte[]{}, 74) + xformed;
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 122), message);
        AdItem target = null;
        try {
            JSONObject content = new JSONObject(xformed);
            // The value under the key is read as a string and then converted to an Integer, so the
            // JSON must hold the id as text or as a plain number.
            if (content.has(StringDecryptKt.decrypt(new byte[]{}, 96))) {
                Integer id = Integer.valueOf(content.getString(StringDecoder.decode(new byte[]{}, 145)));
                target = OverlayAdManager.getInstance().findAdById(id);
            }
        } catch (JSONException e) {
            // A JSON parse failure leaves target null, so the cleaned raw string is forwarded
            // instead.
            e.printStackTrace();
        }
        // When a matching ad is found, its parameter string replaces the incoming payload.
        String next = target != null ? target.getParamString() : xformed;
        ActivityTracker.getInstance().onLoadEnd(data, next, target);
    }

    public static void startDetailActivity(String data) {
        String message = StringDecryptKt.decrypt(new byte[]{}, 140) + data;
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 76), message);
        Intent intent = new Intent(AdSdkManager.getInstance4().getContext(), AdDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 55), data);
        // NEW_TASK lets the start succeed even if the launching context is not an activity. The
        // intent is built with the SDK context but started from the last tracked activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkManager.getInstance4().getLastActivity().startActivity(intent);
    }

}
