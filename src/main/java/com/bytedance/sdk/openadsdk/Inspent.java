/*
 * Pulls style, channel, registration and ad keys out of an ad response's JSON, caches one record
 * per ad key, and later matches shown ad items back to those records for event reporting. emdance
 * does the parsing: it cuts values out of the serialized JSON by searching for marker strings,
 * turns the channel into a numeric style id, and appends an AppInfo to the static htAdInfos list
 * unless one with the same ad key is already cached. setAdStyle fills adStyleMap beforehand so
 * emdance can look up a value for the parsed style string. tjEvent and tjShowEvent then walk
 * htAdInfos, copy the fields of the entry whose channel equals the ad item's extras value into a
 * map, and report it.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.ads.adapters.ConfigHelper;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.banner.express.AppInfo;
import ad.express.loader.LongLogger;
import ads.bridge.core.AdSdkManager;
import ad.base.controller.AdItem;
import app.assetconfig.reflect.EventReporter;
import app.assetconfig.reflect.LogUtil;
import app.logging.registry.ComponentRegistry;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Shared cache of parsed responses, keyed in practice by the channel field (the ad key);
     * emdance appends and tjShowEvent trims it.
     */
    private static List<AppInfo> htAdInfos = new ArrayList<>();
    /**
     * Style string to value table written by setAdStyle and read by getadStyle; a style never
     * registered here reads back as null.
     */
    public static HashMap<String, String> adStyleMap = new HashMap<>();

    /**
     * Each value is found by text search on jsonObject.toString() rather than by JSON field
     * access, so it is taken from wherever the marker first (or, for the style, last) appears in
     * the whole serialized tree.
     */
    public static void emdance(JSONObject jsonObject, String apiKey) {
        LongLogger.logLong(StringDecryptKt.decrypt2(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 52) + jsonObject.toString() + StringDecoder.decode(new byte[]{}, 47) + apiKey);
        JSONObject dataObj = jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 241));
        String appversion = dataObj.optString(StringDecryptKt.decrypt2(new byte[]{}, 50));
        String packageName = dataObj.optString(StringDecryptKt.decrypt2(new byte[]{}, 162));
        int styleId;
        String styleStr = "";
        // The last occurrence is used, so a nested object repeating the marker wins over an
        // earlier one.
        int styleIndex = jsonObject.toString().lastIndexOf(StringDecryptKt.decrypt2(new byte[]{}, 64));
        if (styleIndex != -1) {
            // The value starts a fixed 4 characters after the marker's start and runs to the next
            // terminator string.
            String substring = jsonObject.toString().substring(styleIndex + 4);
            int end = substring.indexOf(StringDecoder.decode(new byte[]{}, 166));
            try {
                // If no terminator follows, end is -1 and substring throws; the catch logs the
                // tail and styleStr stays "".
                styleStr = substring.substring(0, end);
                LongLogger.logLong(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 57) + styleStr);
            } catch (Throwable e) {
                LongLogger.logLong(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 179) + substring);
            }
        } else {
            int altStyleIndex = jsonObject.toString().indexOf(StringDecryptKt.decrypt2(new byte[]{}, 190));
            if (altStyleIndex != -1) {
                // Fallback marker: the value starts 7 characters after the marker's start.
                String substring = jsonObject.toString().substring(altStyleIndex + 7);
                try {
                    LongLogger.logLong(StringDecoder.decode(new byte[]{}, 85), StringDecryptKt.decrypt2(new byte[]{99, 104, 116, 116, 69, 50, 74, 56, 85, 119, 61, 61, 10}, 168) + substring);
                    // Takes exactly 9 characters; a tail shorter than 9 throws, is caught, and
                    // styleStr stays "".
                    styleStr = substring.toString().substring(0, 9);
                    LongLogger.logLong(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 68) + styleStr);
                } catch (Throwable e) {
                    LongLogger.logLong(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 241) + substring);
                }
            }
        }
        // The response type is only logged and feeds nothing below; this block has no try, so a
        // failing substring propagates out of emdance.
        int responseTypeIndex = jsonObject.toString().indexOf(StringDecryptKt.decrypt2(new byte[]{}, 16));
        if (responseTypeIndex != -1) {
            String substring = jsonObject.toString().substring(responseTypeIndex + 12);
            int end = substring.indexOf(StringDecryptKt.decrypt2(new byte[]{}, 186));
            String responseType = substring.substring(0, end);
            LongLogger.logLong(StringDecoder.decode(new byte[]{}, 92), StringDecryptKt.decrypt2(new byte[]{}, 151) + responseType);
        }
        String channelid = null;
        // channelid stays null when the marker is absent, which later selects style id 8.
        int channelIndex = jsonObject.toString().indexOf(StringDecoder.decode(new byte[]{}, 64));
        if (channelIndex != -1) {
            // Value starts 15 characters after the marker and runs to the next terminator.
            String substring = jsonObject.toString().substring(channelIndex + 15);
            int end = substring.indexOf(StringDecoder.decode(new byte[]{}, 43));
            channelid = substring.substring(0, end);
            LongLogger.logLong(StringDecoder.decode(new byte[]{}, 191), StringDecryptKt.decrypt2(new byte[]{}, 24) + channelid);
        }
        String regKey = "";
        int regKeyIndex = jsonObject.toString().indexOf(StringDecryptKt.decrypt2(new byte[]{}, 113));
        if (regKeyIndex != -1) {
            // The registration key is only cut from the text when the data object gave no app
            // version; otherwise regKey stays "".
            if (TextUtils.isEmpty(appversion)){
                String substring = jsonObject.toString().substring(regKeyIndex + 10);
                int end = substring.indexOf(StringDecryptKt.decrypt2(new byte[]{}, 172));
                regKey = substring.substring(0, end);
                LongLogger.logLong(StringDecoder.decode(new byte[]{}, 18), StringDecryptKt.decrypt2(new byte[]{}, 127) + regKey);
            }

        }
        String adKey = "";
        // adKey is the dedupe key for htAdInfos and becomes each record's channel.
        int adKeyIndex = jsonObject.toString().indexOf(StringDecryptKt.decrypt2(new byte[]{}, 211));
        if (adKeyIndex != -1) {
            String substring = jsonObject.toString().substring(adKeyIndex + 14);
            int end = substring.indexOf(StringDecryptKt.decrypt2(new byte[]{}, 87));
            adKey = substring.substring(0, end);
            LongLogger.logLong(StringDecryptKt.decrypt2(new byte[]{}, 158), StringDecryptKt.decrypt2(new byte[]{}, 85) + adKey);
        }
        // map the parsed type to a style id
        if (!TextUtils.isEmpty(channelid)) {
            // Known channel values map to 7, 6, 2 (two values share it) or 1; any other non-empty
            // value gives 0, and a missing channel gives 8.
            if (channelid.equals(StringDecoder.decode(new byte[]{}, 200))) {
                styleId = 7;
            } else if (channelid.equals(StringDecryptKt.decrypt2(new byte[]{}, 189))) {
                styleId = 6;
            } else if (channelid.equals(StringDecoder.decode(new byte[]{}, 169)) || channelid.equals(StringDecoder.decode(new byte[]{}, 207))) {
                styleId = 2;
            } else if (channelid.equals(StringDecoder.decode(new byte[]{}, 72))) {
                styleId = 1;
            } else {
                styleId = 0;
            }
        } else {
            styleId = 8;
        }
        // params is filled with the same values as the cached record but is not passed anywhere in
        // this method.
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 43), packageName);
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 61), regKey);
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 208), appversion);
        // Null when styleStr was never registered through setAdStyle, so setAdStyle must run first
        // for the lookup to yield a value.
        String data = getadStyle(styleStr);
        params.put(StringDecoder.decode(new byte[]{}, 149), data);
        params.put(StringDecoder.decode(new byte[]{}, 243), styleId);
        params.put(StringDecryptKt.decrypt2(new byte[]{}, 214), styleStr + "");
        params.put(StringDecoder.decode(new byte[]{}, 43), adKey);
        // Without an ad key nothing is cached, since tjEvent and tjShowEvent match on that key.
        if (!TextUtils.isEmpty(adKey)) {
            if (htAdInfos.size() == 0) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageName);
                appInfo.setAppKey(regKey);
                appInfo.setAppVersion(appversion);
                // AppInfo fields carry different data than their names: appId holds the adStyleMap
                // value, deviceId the style id as text, appName the style string, channel the ad
                // key.
                appInfo.setAppId(getadStyle(styleStr));
                appInfo.setDeviceId(styleId + "");
                appInfo.setAppName(styleStr + "");
                appInfo.setChannel(adKey);
                htAdInfos.add(appInfo);
            } else {
                boolean isAdd = false;
                // Linear scan for a cached record with the same ad key; the first response for a
                // key is kept and later ones are dropped.
                for (int i = 0; i < htAdInfos.size(); i++) {
                    if (htAdInfos.get(i).getChannel().equals(adKey)) {
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setPackageName(packageName);
                    appInfo.setAppKey(regKey);
                    appInfo.setAppVersion(appversion);
                    appInfo.setAppId(getadStyle(styleStr));
                    appInfo.setDeviceId(styleId + "");
                    appInfo.setAppName(styleStr + "");
                    appInfo.setChannel(adKey);
                    htAdInfos.add(appInfo);
                }
            }
        } else {
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 16));
        }
    }

    /**
     * Logs the table size, the requested style, the whole table and whether the key is present,
     * then returns the mapped value or null.
     */
    private static String getadStyle(String styleStr) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 120) + adStyleMap.size());

        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 197), StringDecryptKt.decrypt2(new byte[]{}, 140) + styleStr);
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 109), StringDecryptKt.decrypt2(new byte[]{}, 71) + adStyleMap);
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 63), StringDecryptKt.decrypt2(new byte[]{}, 131) + adStyleMap.containsKey(styleStr));
        return adStyleMap.get(styleStr);
    }

    /**
     * Gate for tjEvent's reporting: reads an online config string, parses it as JSON and returns
     * true only when the numeric field equals 1.
     */
    private static boolean isReportData() {
        String onlineParams = ConfigHelper.fetchConfig(StringDecryptKt.decrypt2(new byte[]{}, 164));
        if (!TextUtils.isEmpty(onlineParams)) {
            try {
                JSONObject o = new JSONObject(onlineParams);
                if (o.has(StringDecoder.decode(new byte[]{}, 19))) {
                    // getInt throws JSONException on a non-numeric value, which is caught below,
                    // so the result falls through to false.
                    int hmd = o.getInt(StringDecryptKt.decrypt2(new byte[]{}, 76));
                    LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 118) + hmd);
                    return hmd == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 105));
        }
        // Reached on empty config, a missing field or a parse error.
        return false;
    }

    /**
     * Registering the same style twice overwrites the earlier value; entries are never removed.
     */
    public static void setAdStyle(String styleStr, String adKey) {
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 180) + styleStr);
        adStyleMap.put(styleStr, adKey);
    }

    /**
     * adSourceMap is filled from whichever cached record's channel equals the extras value; if
     * several match, the last one's fields overwrite earlier ones.
     */
    public static void tjEvent(AdItem adSource, String adType) {
        HashMap<String, String> adSourceMap = new HashMap<>();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                AppInfo appInfo = htAdInfos.get(i);
                if (appInfo != null) {
                    // The extras value is cast to String; a value of another type throws
                    // ClassCastException, which the outer catch swallows.
                    if (adSource.getExtras() != null && adSource.getExtras().get(StringDecoder.decode(new byte[]{}, 89)) != null && ((String) adSource.getExtras().get(StringDecryptKt.decrypt2(new byte[]{}, 178))).equals(appInfo.getChannel())) {
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 226), appInfo.getPackageName());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 104), appInfo.getAppKey());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 239), appInfo.getAppVersion());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 177), appInfo.getAppId());
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 48), appInfo.getDeviceId());
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 15), appInfo.getAppName());
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 94), adType);
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 108), appInfo.getChannel());
                    }
                    // This check sits inside the loop, so once the map holds a match the event is
                    // sent on that iteration and again on each later non-null entry.
                    if (isReportData()) {
                        // An empty map (no match so far) or no registered dispatcher sends
                        // nothing.
                        if ((ComponentRegistry.dispatcher != null) && adSourceMap.size() != 0) {
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 0) + adSourceMap);

                            ComponentRegistry.dispatcher.trackEvent(AdSdkManager.getInstance4().getApplication(), StringDecoder.decode(new byte[]{}, 8), adSourceMap);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like tjEvent but reports through EventReporter on each match without the config gate,
     * records the ad item's source instead of an ad type, and returns the map to the caller.
     */
    public static HashMap tjShowEvent(AdItem adSource) {
        HashMap adSourceMap = new HashMap<>();
        try {
            // Each matching record triggers its own report, while the returned map ends up with
            // the fields of the last match, or empty when none matched.
            for (int i = 0; i < htAdInfos.size(); i++) {
                AppInfo appInfo = htAdInfos.get(i);
                if (appInfo != null) {
                    if (adSource.getExtras() != null && adSource.getExtras().get(StringDecoder.decode(new byte[]{}, 90)) != null && ((String) adSource.getExtras().get(StringDecoder.decode(new byte[]{}, 219))).equals(appInfo.getChannel())) {
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 213), appInfo.getPackageName());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 26), appInfo.getAppKey());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 165), appInfo.getAppVersion());
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 39), appInfo.getAppId());
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 194), appInfo.getDeviceId());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 175), appInfo.getAppName());
                        adSourceMap.put(StringDecryptKt.decrypt2(new byte[]{}, 224), adSource.getSource());
                        adSourceMap.put(StringDecoder.decode(new byte[]{}, 93), appInfo.getChannel());
                        EventReporter.reportEvent(AdSdkManager.getInstance4().getApplication(), StringDecoder.decode(new byte[]{}, 63), adSourceMap);
                    }
                }
            }
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 103) + htAdInfos.size());
            // keep the cached list from growing without bound
            if (htAdInfos.size() > 500) {
                // The bound htAdInfos.size() / 3 is re-read on every pass while removals shift
                // later entries down, so entries are dropped from the front part of the list where
                // the earliest additions sit.
                for (int j = 0; j < htAdInfos.size() / 3; j++) {
                    htAdInfos.remove(j);
                }
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 84) + htAdInfos.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even after an exception, holding whatever was put before the failure.
        return adSourceMap;
    }
}
