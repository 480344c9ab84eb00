/*
 * Pulls ad creative details out of a JSON ad response, keeps them as one record per source in a
 * shared static map, and later sends that record as analytics events. setAdType should run first
 * so afterToJson2 can store the ad type with the record it builds. tjEvent and tjShowEvent then
 * look the record up by source, add a token or a slot index to it in place, and report it. If
 * afterToJson2 has not stored a record for a source, both reporting methods do nothing. The maps
 * are plain static HashMaps that every call shares.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.ads.adapters.ConfigHelper;
import com.ads.adapters.KuaishouAdapter;
import com.xfm.og.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.base.controller.AdItem;
import app.logging.registry.ComponentRegistry;
import app.assetconfig.reflect.EventReporter;
import app.assetconfig.reflect.LogUtil;
import ads.bridge.core.AdSdkManager;
import adsdk.security.text.codec.impl.TextCodec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    private static List<Object> ksAdInfos = new ArrayList<>();
    public static HashMap<String,HashMap> hashMaps = new HashMap<>();
    public static HashMap<String,String> adTypeMap = new HashMap<>();

    public static void afterToJson2(JSONObject object) {
        // The result string must hold a JSON array; if it is missing, optString gives "", the
        // JSONArray constructor throws, and the outer catch leaves nothing stored.
        String source = object.optString(StringCipher.decode(new byte[]{}, 213));
        String result = object.optString(StringCipher.decode(new byte[]{}, 188));
        LogUtil.debugMessage(StringCipher.decode(new byte[]{}, 132), TextCodec.decode(new byte[]{}, 245) + object);
        try {
            JSONArray jsonArray = new JSONArray(result);
            JSONObject jsonObject = null;
            // Take the first element containing the marker; otherwise the last one is used
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.toString().contains(TextCodec.decode(new byte[]{}, 13))) {
                    break;
                }
            }
            // This is null only when the array is empty, because the loop otherwise leaves the
            // last element it read.
            if (jsonObject == null) {
                return;
            }
            // get throws if either key is missing, and the cast fails if the value is not an
            // object; both cases end the whole method in the outer catch.
            JSONObject matchElement = (JSONObject) jsonObject.get(StringCipher.decode(new byte[]{}, 181));
            JSONObject imageElement = (JSONObject) jsonObject.get(TextCodec.decode(new byte[]{}, 63));
            String title = null;
            String desc = null;
            String creativeId = null;
            String appname = null;
            String packageName = null;
            String downUrl = null;
            String impUrl = null;
            String clkUrl = null;
            String materialType = null;
            String videoUrl = null;

            try {
                title = matchElement.optString(TextCodec.decode(new byte[]{}, 191), "");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                desc = matchElement.optString(TextCodec.decode(new byte[]{}, 77),"");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // A null fallback lets a missing key count as empty in the reason check below.
            appname = imageElement.optString(TextCodec.decode(new byte[]{}, 50), null);
            packageName = imageElement.optString(StringCipher.decode(new byte[]{}, 235), null);
            downUrl = imageElement.optString(TextCodec.decode(new byte[]{}, 135), null);

            impUrl = object.optString(TextCodec.decode(new byte[]{}, 71));
            clkUrl = object.optString(StringCipher.decode(new byte[]{}, 149));
            object.optString(TextCodec.decode(new byte[]{}, 124));
            object.optString(StringCipher.decode(new byte[]{}, 169));
            try {
                // get throws on a missing key; the catch leaves the field null and parsing goes
                // on.
                materialType = matchElement.get(TextCodec.decode(new byte[]{}, 152)).toString();
            } catch (Throwable th) {
                th.printStackTrace();
            }

            try {
                videoUrl = matchElement.get(StringCipher.decode(new byte[]{}, 223)).toString();
            } catch (Throwable th) {
                th.printStackTrace();
            }

            try {
                creativeId = matchElement.get(StringCipher.decode(new byte[]{}, 167)).toString();
                LogUtil.debugMessage(TextCodec.decode(new byte[]{}, 96),
                        StringCipher.decode(new byte[]{}, 99) + creativeId);
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // Later checks override earlier ones: an empty title gives 1; otherwise an empty
            // packageName gives 2, and an empty appname gives 7. For example, title "A", appname
            // "" and packageName "p" give 7, and adding an empty packageName gives 2.
            int reason = 0;
            if (TextUtils.isEmpty(title)) {
                reason = 1;
            } else {
                reason = TextUtils.isEmpty(appname) ? 7 : 0;
                if (TextUtils.isEmpty(packageName)) {
                    reason = 2;
                }
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(TextCodec.decode(new byte[]{}, 61),title);
            hashMap.put(StringCipher.decode(new byte[]{}, 98),creativeId);
            hashMap.put(StringCipher.decode(new byte[]{}, 0),desc);
            // This is null when setAdType was never called for this source.
            hashMap.put(TextCodec.decode(new byte[]{}, 48),getAdType(source));
            hashMap.put(StringCipher.decode(new byte[]{}, 17),reason);
            hashMap.put(TextCodec.decode(new byte[]{}, 232),source);
            // A later response for the same source replaces the earlier record.
            hashMaps.put(source,hashMap);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static String getAdType(String source) {
        return adTypeMap.get(source);
    }

    /**
     * Returns true only when the fetched config parses as JSON, has the checked key, and holds the
     * int 1. An empty config, a parse error or a missing key gives false.
     */
    private static boolean isReportData() {
        String config = ConfigHelper.fetchConfig(StringCipher.decode(new byte[]{}, 194));
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject json = new JSONObject(config);
                if (json.has(StringCipher.decode(new byte[]{}, 117))) {
                    int status = json.getInt(StringCipher.decode(new byte[]{}, 172));
                    LogUtil.debugMessage(KuaishouAdapter.TAG,TextCodec.decode(new byte[]{}, 183) + status);
                    return status == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            LogUtil.debugMessage(KuaishouAdapter.TAG,TextCodec.decode(new byte[]{}, 216));
        }
        return false;

    }

    public static void setAdType(String source,String adType) {
        adTypeMap.put(source,adType);
    }

    /**
     * The token is put into the stored map itself, so it stays in the record for later show
     * events. The event is sent only when the remote flag is on and a dispatcher is registered.
     */
    public static void tjEvent(String source,String token,int ecpm) {
        HashMap hashmap = hashMaps.get(source);
        if (!isReportData() || hashmap == null) {
            return;
        }
        hashmap.put(StringCipher.decode(new byte[]{}, 142),token);
        if (ComponentRegistry.dispatcher != null) {
            if (hashmap.size() != 0) {
                LogUtil.debugMessage(KuaishouAdapter.TAG,TextCodec.decode(new byte[]{}, 117) + hashmap);
                ComponentRegistry.dispatcher.trackEvent(AdSdkManager.getInstance4().getApplication(), TextCodec.decode(new byte[]{}, 125), hashmap);
            }
        }
    }

    public static void tjShowEvent(AdItem adInfo) {

        // The position id is the lookup key, so it must equal the source passed to afterToJson2.
        // Unlike tjEvent, this method does not check the config flag.
        HashMap hashMap = (HashMap) hashMaps.get(adInfo.getPosId());

        if (hashMap != null) {
            Integer index = adInfo.getSlotIndex();
            hashMap.put(StringCipher.decode(new byte[]{}, 31),index);
            LogUtil.debugMessage(KuaishouAdapter.TAG,StringCipher.decode(new byte[]{}, 209) + hashMap);
            EventReporter.reportEvent(AdSdkManager.getInstance4().getApplication(), TextCodec.decode(new byte[]{}, 196), hashMap);
        }
    }
}
