/*
 * Connects the app's analytics layer to the SolarEngine SDK and to a second event dispatcher. init
 * registers two callbacks on AnalyticsManager: one starts SDK setup and attribution once a
 * tracking result arrives, and the other forwards events whose app key matches. Events that arrive
 * before the SDK reports successful initialization are queued and replayed afterwards. Attribution
 * data is parsed into stored ad fields and reported through AdSdkManager, or, for one agency case,
 * handed to ChannelReportTask. A static AttributionListener is told to finish once attribution is
 * settled, and stored flags stop attribution work from being repeated on later launches.
 */
package com.pay.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renbevia.device.DeviceIdentity;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.crypto.StringDecryptKt;
import ads.bridge.core.AdSdkManager;
import app.logging.registry.ComponentRegistry;
import app.sdk.core.common.event.listener.AttributionListener;
import app.task.TaskExecutor;
import app.assetconfig.reflect.AndroidUtils;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.XorStrings;
import app.event.bridge.AnalyticsManager;
import app.event.bridge.TrackingAdapter;
import app.data.sync.net.TextCallback;
import sdk.core.analytics.tracking.callback.PlatformModule;

import org.json.JSONObject;

public class SolarEngineAdapter extends TrackingAdapter {
    public static final String TAG = StringDecryptKt.decrypt2(new byte[]{(byte) 0, (byte) 0, (byte) -87, (byte) 12, (byte) -73, (byte) 31, (byte) 0, (byte) 34, (byte) 116, (byte) -72, (byte) -36}, 245);
    /**
     * Static, so it is shared by every adapter instance and read by ChannelReportCallback as well.
     * It stays null until setSolarAttributionResultListener is called, and each onFinish call
     * checks for null first.
     */
    static AttributionListener mSolarAttributionResultListener;
    /**
     * Turns true only when SDK initialization returns code 0. Until then reportTj queues events
     * instead of tracking them.
     */
    public boolean isSolarInitSuccess = false; //Solar 初始化
    /**
     * Events that are waiting for SDK initialization. The list is drained and cleared in the
     * initialization callback, and it is never reassigned.
     */
    private List<String> eventQueue = new ArrayList<>();

    @Override
    public boolean init(final Context context) {
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) 60, (byte) 8, (byte) -93, (byte) 84, (byte) 12, (byte) -61, (byte) -54, (byte) 43, (byte) 26, (byte) 109, (byte) -53}, 0), StringDecryptKt.decrypt2(new byte[]{(byte) 76, (byte) 14, (byte) -93, (byte) 7, (byte) 37, (byte) -15, (byte) -81, (byte) 1, (byte) 15, (byte) 126, (byte) -28, (byte) -72, (byte) -42}, 202));
        DeviceIdentity.putExtraAndSave(StringDecryptKt.decrypt2(new byte[]{(byte) -60, (byte) 7, (byte) -102, (byte) 66}, 132), StringDecryptKt.decrypt2(new byte[]{(byte) 104, (byte) 51, (byte) -9, (byte) 81, (byte) 106, (byte) -56, (byte) -124, (byte) 42, (byte) 62, (byte) 79, (byte) -47, (byte) -58, (byte) -38, (byte) 8, (byte) 69, (byte) 114, (byte) 43, (byte) 122}, 64));

        AnalyticsManager.getInstance().setTrackingListener(new TextCallback() {
            @Override
            public void onResult(String result) {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 250), StringDecryptKt.decrypt2(new byte[]{(byte) 92, (byte) 72, (byte) -7, (byte) 93, (byte) 95, (byte) -34, (byte) -57, (byte) 86, (byte) 77, (byte) 20, (byte) -11, (byte) -83, (byte) -69, (byte) 59}, 111) + result);

                // SDK setup runs only when the tracking result is empty, null or equal to one
                // fixed value. Any other result leaves the SDK uninitialized, so reportTj keeps
                // queueing.
                if (TextUtils.isEmpty(result) || result.equals(StringDecryptKt.decrypt2(new byte[]{(byte) 127, (byte) 5, (byte) -99, (byte) 110, (byte) 45, (byte) -51, (byte) -57, (byte) 30, (byte) 72}, 242))) {
                    // The channel comes from the manifest meta-data of the AdSdkManager context,
                    // not from the context passed to init. It is pre-initialized before
                    // initSDKAndAttribution runs.
                    final String channel = AndroidUtils.getMetaValue(AdSdkManager.getInstance4().getContext(), StringDecoder.decode(new byte[]{(byte) 66, (byte) 71, (byte) 78, (byte) 10, (byte) 66, (byte) 75, (byte) 34, (byte) 14}, 35));  //获取渠道
                    SolarEngineManager.getInstance().preInit(context, channel);  //渠道上报Solar
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 49), StringDecryptKt.decrypt2(new byte[]{(byte) 98, (byte) 12, (byte) -106, (byte) 101, (byte) 12, (byte) -37, (byte) -14}, 131) + channel);
                    initSDKAndAttribution(context, channel);
                }
            }
        });

        AnalyticsManager.getInstance().setPlatform(StringDecryptKt.decrypt2(new byte[]{(byte) -66, (byte) 76, (byte) -6, (byte) 126, (byte) 108, (byte) -2, (byte) -115, (byte) 95}, 81), new PlatformModule() {
            @Override
            public void onResult(String appKey, String event) {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) -63, (byte) 26, (byte) -116, (byte) 30, (byte) -127, (byte) -10, (byte) -68, (byte) 1, (byte) -25, (byte) -10, (byte) 39}, 56), StringDecryptKt.decrypt2(new byte[]{(byte) -125, (byte) 92, (byte) -47}, 218) + appKey + StringDecoder.decode(new byte[]{(byte) 44, (byte) 9, (byte) -53, (byte) 85, (byte) 77, (byte) -15, (byte) -123}, 69) + event);

                // Only events carrying one specific app key reach reportTj. All others are logged
                // and dropped.
                if (appKey.equals(StringDecoder.decode(new byte[]{(byte) 110, (byte) 40, (byte) -92, (byte) 89, (byte) 110, (byte) -120, (byte) -68}, 25))) {
                    reportTj(event);
                }
            }
        });
        return true;
    }

    /**
     * Routes one analytics event to both destinations. A single event name is rewritten on its
     * first occurrence and skipped on later ones, which is decided by a stored int. The event then
     * goes to the SDK, either directly or through the queue, and always to reportkafka, whether
     * the SDK is ready or not.
     */
    private void reportTj(String event) {
        if (event.equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{(byte) -17, (byte) 9, (byte) -92, (byte) 78, (byte) -31, (byte) -88, (byte) -84, (byte) 27, (byte) -128, (byte) -74, (byte) 107, (byte) 93}, 203))) {
            // A nonzero stored int means this special event was already handled, so the method
            // returns before any reporting happens.
            if (PrefsStore.getInt3(StringDecoder.decode(new byte[]{(byte) 92, (byte) 49, (byte) -91, (byte) 24, (byte) 17, (byte) -125, (byte) -44, (byte) -34, (byte) 33, (byte) -87, (byte) 86, (byte) -100}, 82), 0) != 0) {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 235));
                return;
            }
            // The event is replaced by a different name before reporting, and a stored int is set
            // to 1 so the guard above can stop repeats.
            event = StringDecryptKt.decrypt2(new byte[]{(byte) 26, (byte) 66, (byte) -9, (byte) 10, (byte) 76, (byte) -96}, 236);
            PrefsStore.putInt2(StringDecryptKt.decrypt2(new byte[]{(byte) -103, (byte) -13, (byte) -105, (byte) 89, (byte) 3, (byte) -79, (byte) 37, (byte) -30, (byte) 75}, 37), 1);
        }

        // Before initialization succeeds, the event is only queued. Initialization replays it
        // through trackSoarEngine, but reportkafka below still runs right away.
        if (!isSolarInitSuccess) {
            if (eventQueue != null) {
                eventQueue.add(event);
            }
        } else {
            trackSoarEngine(event);
        }
        reportkafka(event);    //上报event到kafka
    }

    /**
     * Sends an event once to ComponentRegistry.dispatcher, together with identifiers from
     * DeviceIdentity. Four event names are never sent. Each other name is sent at most once,
     * tracked by a stored boolean whose key is a fixed prefix plus the event name.
     */
    private void reportkafka(String event) {

        if (StringDecryptKt.decrypt2(new byte[]{(byte) -45, (byte) -99, (byte) -31, (byte) 112, (byte) -33}, 5).equals(event) || StringDecoder.decode(new byte[]{(byte) -87, (byte) -46, (byte) -44, (byte) 34, (byte) 49}, 166).equals(event) || StringDecryptKt.decrypt2(new byte[]{(byte) -39, (byte) -32, (byte) 2, (byte) -36}, 37).equals(event) || StringDecoder.decode(new byte[]{(byte) -95, (byte) 73, (byte) -14, (byte) 90, (byte) 45}, 244).equals(event)) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 17, (byte) -64, (byte) -16, (byte) -7, (byte) 15, (byte) -17, (byte) -14, (byte) 40, (byte) -28, (byte) -71, (byte) 42}, 33), StringDecoder.decode(new byte[]{(byte) -78, (byte) -91, (byte) -24, (byte) -6, (byte) -27, (byte) -93, (byte) -39, (byte) -118, (byte) -21, (byte) -89, (byte) 11, (byte) -5, (byte) -125, (byte) 31, (byte) -51, (byte) -6, (byte) -82, (byte) 98, (byte) 30, (byte) 99, (byte) 5, (byte) -43}, 147));
            return;
        }

        // Example: events "a" and "b" get separate keys made of the prefix plus "a" and the prefix
        // plus "b", so each is deduplicated on its own.
        String saveKey = StringDecryptKt.decrypt2(new byte[]{(byte) 109}, 47) + event;
        boolean isSave = PrefsStore.getBoolean2(saveKey, false);
        if (isSave) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 106, (byte) 10, (byte) -66, (byte) -38, (byte) -70, (byte) -43, (byte) -25, (byte) -26, (byte) 92, (byte) 113, (byte) 1}, 161), event + StringDecryptKt.decrypt2(new byte[]{(byte) 106, (byte) 94, (byte) -92, (byte) -14, (byte) 98, (byte) -59, (byte) -24, (byte) 18, (byte) 115}, 154));
            return;
        }

        // With no dispatcher set, nothing is sent and the flag stays unset, so a later call with
        // the same event can still send it.
        if (ComponentRegistry.dispatcher != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{(byte) 33, (byte) 113, (byte) 25, (byte) 48, (byte) 53}, 166), event);
            String openId = DeviceIdentity.getStoredOpenId();
            hashMap.put(StringDecryptKt.decrypt2(new byte[]{(byte) 43, (byte) 30, (byte) 8, (byte) 11, (byte) 94}, 155), openId);
            String afId = DeviceIdentity.getStoredStringG();
            hashMap.put(StringDecryptKt.decrypt2(new byte[]{(byte) -126, (byte) -32, (byte) -52, (byte) 37}, 84), afId);
            String key_channel = DeviceIdentity.getStoredValueIfNotOverridden();
            hashMap.put(StringDecryptKt.decrypt2(new byte[]{(byte) 66, (byte) -26, (byte) -103, (byte) 70, (byte) -62, (byte) -91, (byte) -110, (byte) 46, (byte) -61, (byte) -2}, 174), key_channel);
            String idfv = DeviceIdentity.getStoredStringH();
            hashMap.put(StringDecryptKt.decrypt2(new byte[]{(byte) -4, (byte) -90, (byte) 64, (byte) 50, (byte) -42, (byte) -99, (byte) 83, (byte) -45}, 151), idfv);
            // Every event goes out under one fixed event name, and the real event travels inside
            // the map. The saved flag is written only after trackEvent returns.
            ComponentRegistry.dispatcher.trackEvent(AdSdkManager.getInstance4().getContext(), StringDecoder.decode(new byte[]{(byte) -40, (byte) -120, (byte) 3, (byte) -82, (byte) -41, (byte) -23, (byte) 78}, 56), hashMap);
            PrefsStore.putBoolean2(saveKey, true);
        }
    }

    /**
     * Maps an event name to an SDK call. Two names, compared case-insensitively, become a register
     * event and a purchase event. Every other name becomes a custom event. Any throwable is
     * printed and swallowed, so a bad event cannot stop the queue drain.
     */
    private void trackSoarEngine(String event) {
        try {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 60, (byte) 16, (byte) -69, (byte) -23, (byte) -78, (byte) -50, (byte) -119, (byte) -99, (byte) -108, (byte) -4, (byte) 54}, 229), StringDecryptKt.decrypt2(new byte[]{(byte) -53, (byte) -60, (byte) -83, (byte) 42, (byte) -30, (byte) -35, (byte) -16, (byte) -22, (byte) -36, (byte) -68, (byte) 40, (byte) -107}, 101) + event);

            if (event.equalsIgnoreCase(StringDecoder.decode(new byte[]{(byte) 52, (byte) 118, (byte) -60, (byte) 35, (byte) -52, (byte) -58, (byte) -19}, 31))) {
                SERegisterEventModel registerEventModel = new SERegisterEventModel(StringDecoder.decode(new byte[]{(byte) 53, (byte) 76, (byte) -45, (byte) 80, (byte) -58, (byte) 105}, 64), StringDecryptKt.decrypt2(new byte[]{(byte) 56, (byte) 45, (byte) -8, (byte) 74, (byte) 63, (byte) -34}, 65), null);
                SolarEngineManager.getInstance().trackAppRegister(registerEventModel);
            } else if (event.equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{(byte) 95, (byte) -87, (byte) 9, (byte) 36, (byte) 78, (byte) -28, (byte) 83, (byte) 107}, 139))) {
                // The purchase is always reported with amount 1.0 and fixed placeholder fields. No
                // real order data reaches this call.
                SEPurchaseEventModel purchaseEventModel = new SEPurchaseEventModel("", 1.0, StringDecryptKt.decrypt2(new byte[]{(byte) -47, (byte) -65, (byte) 114}, 75), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(purchaseEventModel);
            } else {
                SECustomEventModel customEventModel = new SECustomEventModel(event, null, null);
                SolarEngineManager.getInstance().track(customEventModel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null or empty input. If the input starts with a fixed prefix, everything
     * after the first character is matched against one pattern. Otherwise the whole string is
     * matched against another pattern. parseJson uses the result to decide which attribution
     * fields get stored.
     */
    private boolean isAllNumStr(String adKeyword) {
        if (!TextUtils.isEmpty(adKeyword)) {
            if (adKeyword.startsWith(StringDecryptKt.decrypt2(new byte[]{(byte) 28, (byte) -85, (byte) 117}, 181))) {
                if (adKeyword.substring(1, adKeyword.length()).matches(StringDecoder.decode(new byte[]{(byte) -89, (byte) 70, (byte) -76, (byte) -17, (byte) -79, (byte) -74, (byte) 4, (byte) -51, (byte) -94, (byte) -32}, 219))) {
                    return true;
                }
            } else {
                if (adKeyword.matches(StringDecryptKt.decrypt2(new byte[]{(byte) 88, (byte) -48, (byte) -14, (byte) -120}, 127)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化Solar SDK，和流量归因
     */
    private void initSDKAndAttribution(Context context, String channel) {
        // The SDK channel is set to the device id, while the manifest channel is passed separately
        // to initialize below.
        String deviceId = DeviceIdentity.getDeviceId();
        SolarEngineManager.getInstance().setChannel(deviceId);  //设置 device id
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 23, (byte) -66, (byte) 86, (byte) 119, (byte) 48, (byte) -15, (byte) -15, (byte) -16, (byte) -70, (byte) -60, (byte) 118}, 224), StringDecoder.decode(new byte[]{(byte) -86, (byte) 14, (byte) -31, (byte) -5, (byte) 103, (byte) -73, (byte) -44, (byte) -28, (byte) 82, (byte) 102}, 180) + deviceId);
        int autoSwitch = DeviceIdentity.getSavedFlag();
        boolean isDebugModel = false;
        // Debug mode is on only when the saved flag equals exactly 1. Any other value, including
        // 0, leaves it off.
        if (autoSwitch == 1) {  //开启
            isDebugModel = true;
        }
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) 69, (byte) 58, (byte) -108, (byte) -22, (byte) 56, (byte) -58, (byte) -11, (byte) -27, (byte) -79, (byte) -32, (byte) 100}, 45), StringDecryptKt.decrypt2(new byte[]{(byte) 124, (byte) 85, (byte) -83, (byte) -121, (byte) -62, (byte) 53, (byte) -30, (byte) -87, (byte) -78, (byte) -2, (byte) -51, (byte) -10, (byte) -63, (byte) 98, (byte) 101, (byte) 32, (byte) 64, (byte) -87}, 100) + isDebugModel);

        SolarEngineConfig solarEngineConfig = new SolarEngineConfig.Builder()
                .logEnabled()  //开启日志
                .enable2GReporting(true)  //允许 2G 下进行数据上报
                .isDebugModel(isDebugModel)  //设置调试模型
                .build();

        // A stored boolean set by parseJson after a completed attribution. When it is true, no
        // attribution listener is registered again.
        boolean isSolarCallbackFlashResult = PrefsStore.getBoolean2(StringDecoder.decode(new byte[]{(byte) -16, (byte) 107, (byte) -89, (byte) 120, (byte) 24, (byte) -55, (byte) -40, (byte) 113, (byte) -80, (byte) -86, (byte) 16, (byte) -120, (byte) -56, (byte) 64, (byte) -114, (byte) 22, (byte) -116, (byte) 9, (byte) -7, (byte) 71, (byte) 5}, 80), false);  //查询Solar归因标签
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 212), StringDecryptKt.decrypt2(new byte[]{(byte) 42, (byte) -60, (byte) 44, (byte) -2, (byte) -53, (byte) 56, (byte) -68, (byte) 12, (byte) -12, (byte) 54, (byte) -13, (byte) -71, (byte) -23, (byte) 108, (byte) -59, (byte) -70, (byte) -84, (byte) 25, (byte) -13, (byte) 39, (byte) -75, (byte) 75}, 136) + isSolarCallbackFlashResult);
        //设置归因回调接口
        if (!isSolarCallbackFlashResult) {
            OnAttributionListener onAttributionListener = new OnAttributionListener() {
                @Override
                public void onAttributionFail(int code) {  //Attribution fail
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) -127, (byte) 46, (byte) -87, (byte) -20, (byte) 75, (byte) -52, (byte) -22, (byte) 56, (byte) -18, (byte) 82, (byte) 14}, 20), StringDecryptKt.decrypt2(new byte[]{(byte) 38, (byte) -25, (byte) 91, (byte) -93, (byte) 2, (byte) 47, (byte) -124, (byte) 33, (byte) -46, (byte) 70}, 11) + code);

                    // On failure, whatever attribution the SDK still holds is parsed. If it holds
                    // none, the waiting listener is released so the flow does not stall.
                    JSONObject attributionObj = SolarEngineManager.getInstance().getAttribution();
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) -5, (byte) -17, (byte) -35, (byte) -85, (byte) -90}, 80), StringDecryptKt.decrypt2(new byte[]{(byte) 1, (byte) 75, (byte) 103, (byte) -4, (byte) -74, (byte) 106, (byte) -106, (byte) -87, (byte) 14, (byte) 115, (byte) 55, (byte) -63, (byte) 104, (byte) -19, (byte) -12, (byte) -29, (byte) -30, (byte) -22, (byte) -66, (byte) -103, (byte) -42, (byte) 114, (byte) 73, (byte) 4, (byte) 101, (byte) -85, (byte) -93, (byte) -6, (byte) 20}, 214) + attributionObj);
                    if (attributionObj != null) {
                        parseJson(attributionObj);
                    } else {  //没有归因数据，也要回调流程继续走
                        if (mSolarAttributionResultListener != null) {
                            mSolarAttributionResultListener.onFinish();
                        }
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject attributionObj) {  //Attribution success
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) -19, (byte) 17, (byte) -53, (byte) 37, (byte) 58, (byte) -24, (byte) -24, (byte) 79, (byte) -72}, 27), StringDecoder.decode(new byte[]{(byte) -16, (byte) 62, (byte) -94, (byte) 31, (byte) 60, (byte) -74, (byte) -29, (byte) 32, (byte) -2, (byte) 95, (byte) 5, (byte) -63, (byte) 125, (byte) -95, (byte) -2, (byte) -106}, 151) + attributionObj);
                    parseJson(attributionObj);
                }
            };
            solarEngineConfig.setOnAttributionListener(onAttributionListener);
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) -13, (byte) -63, (byte) -25, (byte) 79, (byte) 125, (byte) -12, (byte) -9, (byte) 29, (byte) -77}, 119), StringDecryptKt.decrypt2(new byte[]{(byte) 10, (byte) -77, (byte) -28, (byte) 5, (byte) -50, (byte) -36, (byte) 78, (byte) -100, (byte) 90, (byte) -117, (byte) 78, (byte) -47, (byte) 82, (byte) -118, (byte) 75, (byte) -75, (byte) 48, (byte) 72, (byte) 82, (byte) -115, (byte) 14, (byte) 6, (byte) -114}, 182));
        } else {  //流程继续走
            // Attribution was already handled on an earlier run, so the waiting listener is
            // released at once, before initialization even starts.
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
            }
        }

        //初始化SDK
        SolarEngineManager.getInstance().initialize(context, channel, solarEngineConfig, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int resultCode) {
                if (resultCode == 0) { //初始化成功
                    // A fixed event is sent to reportkafka before the ready flag is set. The
                    // per-event saved flag limits it to one send.
                    reportkafka(StringDecryptKt.decrypt2(new byte[]{(byte) -14, (byte) -17, (byte) -10, (byte) -12}, 77));
                    isSolarInitSuccess = true;
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();  //打印distinctId
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) -38, (byte) 4, (byte) -71, (byte) -43, (byte) -8, (byte) -91, (byte) -60, (byte) -106, (byte) -76, (byte) -40, (byte) 71}, 196), StringDecoder.decode(new byte[]{(byte) -16, (byte) 82, (byte) -59, (byte) -123, (byte) 35, (byte) -61, (byte) -1, (byte) -103, (byte) 61, (byte) 116}, 173) + resultCode + StringDecryptKt.decrypt2(new byte[]{(byte) 81, (byte) 28, (byte) -100, (byte) -41}, 177) + distinctId);

                    // Replays queued events in arrival order, then clears the queue. Events added
                    // through reportTj after the flag is set go straight to trackSoarEngine.
                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String s : eventQueue) {
                            trackSoarEngine(s);
                        }

                        eventQueue.clear();
                    }
                } else {
                    // On a nonzero result code the flag stays false and nothing retries here, so
                    // events keep building up in the queue.
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) -8, (byte) 78, (byte) -6, (byte) -13, (byte) -109, (byte) 85, (byte) -11, (byte) 13, (byte) 107, (byte) 125, (byte) 16}, 219), StringDecryptKt.decrypt2(new byte[]{(byte) -93, (byte) 64, (byte) -128, (byte) -65, (byte) -46, (byte) -26, (byte) 125, (byte) -53, (byte) 99, (byte) -89, (byte) 26, (byte) -57, (byte) 119, (byte) 87}, 217) + resultCode);
                }
            }
        });
    }

    /**
     * Each base-class event, pay and lifecycle override below is empty. Events reach this adapter
     * through the PlatformModule registered in init.
     */
    @Override
    public void event(Context context, final String event) {

    }

    @Override
    public void event(Context context, String event, String string_value) {

    }


    @Override
    public void event(Context context, String key, HashMap<String, String> hashMap) {
    }

    @Override
    public void pay(double price, double price2, int count) {

    }

    @Override
    public void pay(double sales_rev, String order_id, int level, double rev_cash, int value) {

    }


    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    /**
     * Forwards to AdSdkManager.reportLoadError with a fixed 0. ChannelReportCallback passes the
     * task channel as the first argument and the result value, possibly empty, as the second.
     */
    final void setBuyChannel(String deviceId, final String buyChannel) {
        AdSdkManager.getInstance4().reportLoadError(deviceId, buyChannel, 0);
    }

    /**
     * Sets the static listener for every instance. Setting it after attribution has already
     * finished means onFinish is not called for the earlier run.
     */
    public static void setSolarAttributionResultListener(AttributionListener AttributionResultListener) {//设置Solar归因回调接口
        mSolarAttributionResultListener = AttributionResultListener;
    }

    /**
     * The channel id and account id are swapped into the task constructor's order. The request
     * runs on TaskExecutor, and its callback later finishes attribution for this path.
     */
    private void oppoStoreAccountIdHandle(String channelId, String accountId) {
        ChannelReportTask channelReportTask = new ChannelReportTask(this, accountId, channelId);
        TaskExecutor.getInstance().post(channelReportTask);
    }

    /**
     * Turns attribution JSON into stored ad fields and one report. Fields are read with optString,
     * so missing keys give empty strings. A single agency case with no stored device id is handed
     * off to ChannelReportTask and returns early. Every other case is reported directly, the
     * listener is released and a stored boolean is set. Any throwable is logged and swallowed,
     * which leaves the listener unreleased.
     */
    private void parseJson(JSONObject attributionObj) {
        String tag = StringDecryptKt.decrypt2(new byte[]{}, 121);
        try {
            LogUtil.debugTrace(tag, StringDecoder.decode(new byte[]{}, 43) + attributionObj.toString());
            if (attributionObj == null) {
                return;
            }
            String adId = attributionObj.optString(StringDecryptKt.decrypt2(new byte[]{(byte) 88, (byte) -48, (byte) -14, (byte) -120}, 127));
            String adKeyword = attributionObj.optString(StringDecoder.decode(new byte[]{(byte) 45, (byte) -85, (byte) -11, (byte) 70, (byte) 41, (byte) -28, (byte) -111, (byte) -80, (byte) 15, (byte) -56}, 161));
            String adSetId = attributionObj.optString(StringDecryptKt.decrypt2(new byte[]{(byte) -76, (byte) -76, (byte) 1, (byte) -37, (byte) -76, (byte) 72, (byte) 96, (byte) -43}, 254));
            String ad_cid = attributionObj.optString(StringDecryptKt.decrypt2(new byte[]{(byte) -4, (byte) -59, (byte) -111, (byte) 110, (byte) 107, (byte) -118, (byte) 71, (byte) -21}, 200));
            String channel_id = attributionObj.optString(StringDecryptKt.decrypt2(new byte[]{(byte) 41, (byte) 54, (byte) -84, (byte) -55, (byte) 83, (byte) -67, (byte) 20, (byte) 107, (byte) -13}, 107)); //渠道id
            // One exact channel id value is replaced by a fixed substitute before anything else
            // uses it.
            if (TextUtils.equals(StringDecryptKt.decrypt2(new byte[]{(byte) 37, (byte) -48, (byte) -3, (byte) -77, (byte) -52, (byte) 69, (byte) -11}, 224), channel_id)) {
                channel_id = StringDecoder.decode(new byte[]{(byte) -61, (byte) 22, (byte) -109, (byte) 117, (byte) 49}, 37);
            }
            // Each of the three fields is stored only when isAllNumStr accepts it. A rejected
            // field leaves its earlier stored value unchanged.
            if (isAllNumStr(adSetId)) {
                PrefsStore.putString2(XorStrings.KEY_AD_SET_ID, adSetId);
            }

            if (isAllNumStr(ad_cid)) {
                PrefsStore.putString2(XorStrings.KEY_AD_CID, ad_cid);
            }

            if (isAllNumStr(adKeyword)) {
                PrefsStore.putString2(XorStrings.KEY_AD_KEYWORD, adKeyword);
            }

            // This stored int is written before the branch below, so it is set on both the
            // early-return path and the direct-report path.
            PrefsStore.putInt2(StringDecoder.decode(new byte[]{(byte) -95, (byte) -9, (byte) 63, (byte) -73, (byte) 36, (byte) -7, (byte) -52, (byte) 46, (byte) -46}, 246), 1); //归因成功

            // Lowercased only for the substring test. The original channel_id is what gets
            // reported and passed on.
            String adAgency = channel_id.toLowerCase();  //转小写
            String adjustDeviceId = DeviceIdentity.getStoredStringB();
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) -59, (byte) -47, (byte) -28, (byte) -11, (byte) 98}, 5), StringDecoder.decode(new byte[]{(byte) 66, (byte) -112, (byte) -45, (byte) -17, (byte) 23, (byte) -46, (byte) -10, (byte) -13, (byte) 94, (byte) -23}, 34) + adAgency + StringDecryptKt.decrypt2(new byte[]{(byte) -113, (byte) -37, (byte) 82, (byte) -2, (byte) 55, (byte) 56, (byte) -19, (byte) -97, (byte) -45}, 211) + adjustDeviceId);

            // The hand-off happens only when the agency matches and the stored device id is empty.
            // With a stored id present, the direct report below is used instead.
            if (adAgency.contains(StringDecryptKt.decrypt2(new byte[]{(byte) -6, (byte) -24, (byte) -34, (byte) -18, (byte) -57, (byte) -44}, 13)) && TextUtils.isEmpty(adjustDeviceId)) {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 76, (byte) 123, (byte) -101, (byte) -24, (byte) 54, (byte) -42, (byte) -80, (byte) 38, (byte) 33, (byte) -89, (byte) 94}, 164), StringDecoder.decode(new byte[]{(byte) 0, (byte) 37, (byte) -106, (byte) -24, (byte) -58, (byte) -51, (byte) -45, (byte) 52, (byte) -60}, 127));
                // adKeyword is passed as the account id. The listener and the stored flags for
                // this path are set by ChannelReportCallback, not here.
                oppoStoreAccountIdHandle(channel_id, adKeyword);
                return;
            }
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) 57, (byte) 59, (byte) 29, (byte) 123, (byte) 37, (byte) -109, (byte) 114, (byte) -68, (byte) 82, (byte) -33}, 240), StringDecoder.decode(new byte[]{(byte) 70, (byte) -70, (byte) -120, (byte) 17, (byte) 11, (byte) -126, (byte) 19, (byte) -39, (byte) -10, (byte) 35}, 113));
            // Direct report: the channel id goes out together with the ad id.
            AdSdkManager.getInstance4().reportLoadError(channel_id, adId, 0);

            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 8, (byte) 120, (byte) -80, (byte) 73, (byte) 34, (byte) -66, (byte) -107, (byte) 88, (byte) 51}, 141), StringDecryptKt.decrypt2(new byte[]{(byte) -28, (byte) -53, (byte) 24, (byte) 45, (byte) 32, (byte) -15, (byte) 86, (byte) 60, (byte) -1, (byte) -33, (byte) 114, (byte) -25}, 238));
            }
            // The stored boolean is written last, so a throwable earlier in this path leaves it
            // unset and attribution is tried again on the next initialization.
            PrefsStore.putBoolean2(StringDecryptKt.decrypt2(new byte[]{(byte) -27, (byte) -44, (byte) 71, (byte) 48, (byte) 49, (byte) 4, (byte) -75, (byte) -102, (byte) -125, (byte) -75, (byte) 7, (byte) -103, (byte) 76, (byte) 54, (byte) -95, (byte) -15}, 35), true);//Solar归因标签
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{(byte) 43, (byte) 93, (byte) -121, (byte) -22, (byte) -44, (byte) 1, (byte) -39, (byte) -63, (byte) 117}, 87), StringDecryptKt.decrypt2(new byte[]{(byte) 35, (byte) -77, (byte) -105, (byte) -51, (byte) 104, (byte) -75}, 142) + throwable);
        }


    }


}
