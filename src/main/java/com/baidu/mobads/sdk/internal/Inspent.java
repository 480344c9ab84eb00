/*
 * Captures ad-related fields from a JSON payload into a shared static map, then adds to that map
 * and records it for each ad item when an ad event arrives. emSong must run first. It fills map1
 * from three string fields, or leaves it null when two of them are both empty, and tjEvent does
 * nothing while map1 is null. tjEvent adds the item's id, its type, the given string and a zero,
 * stores a copy keyed by item id, and sends map1 through the registered reporter only when the
 * remote config flag reads 1. tjShowEvent later reports the copy stored for the same item id.
 */
package com.baidu.mobads.sdk.internal;

import android.text.TextUtils;

import com.lanravex.ads.AdLogConstants;
import com.ads.adapters.ConfigHelper;
import com.xfm.og.StringDecoder;

import java.util.HashMap;

import ad.base.controller.AdItem;
import ads.bridge.core.AdSdkManager;
import app.logging.registry.ComponentRegistry;
import app.logging.registry.services.EventReporter;
import static app.assetconfig.reflect.EventReporter.reportEvent;
import app.assetconfig.reflect.LogUtil;
import app.databinding.mapper.extra.DebugLog;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Snapshots of map1 keyed by ad item id; a second tjEvent for the same id replaces the earlier
     * copy.
     */
    private static HashMap<Integer, HashMap> common_maps = new HashMap<>();
    /**
     * Shared state written by emSong and read and extended by tjEvent; null means no usable
     * payload has been accepted.
     */
    public static HashMap map1;

    public static void emSong(JSONObject jSONObject) {
        String str = StringDecryptKt.decrypt(new byte[]{}, 111) + jSONObject;
        DebugLog.log(StringDecoder.decode(new byte[]{}, 46), str);
        String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, 101));
        String optString2 = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 188));
        String optString3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 32));
        jSONObject.optString(StringDecoder.decode(new byte[]{}, 0));
        String optString5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 68));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, 90), optString2);
        hashMap.put(StringDecryptKt.decrypt(new byte[]{}, 164), optString3);
        hashMap.put(StringDecoder.decode(new byte[]{}, 87), optString);
        // Cleared before the check so a rejected payload also discards whatever an earlier call
        // stored.
        map1 = null;
        // The fifth field only takes part in this emptiness test and is never stored in the map.
        if (TextUtils.isEmpty(optString3) && TextUtils.isEmpty(optString5)) {
            LogUtil.debugMessage(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 91) + hashMap);
            return;
        }
        map1 = hashMap;
    }

    /**
     * Returns true only when the fetched config string parses as JSON and its integer field equals
     * 1; an empty config, a missing key or a parse error all give false.
     */
    private static boolean isReportData() {
        String fetchConfig = ConfigHelper.fetchConfig(StringDecoder.decode(new byte[]{}, 168));
        if (!TextUtils.isEmpty(fetchConfig)) {
            try {
                JSONObject jSONObject = new JSONObject(fetchConfig);
                if (jSONObject.has(StringDecoder.decode(new byte[]{}, 220))) {
                    int i = jSONObject.getInt(StringDecoder.decode(new byte[]{}, 90));
                    LogUtil.debugTrace(AdLogConstants.TAG, StringDecryptKt.decrypt(new byte[]{}, 235) + i);
                    return i == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.debugTrace(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 100));
        }
        return false;
    }

    public static void tjEvent(AdItem adItem, String str) {
        if (map1 != null) {
            map1.put(StringDecoder.decode(new byte[]{}, 2), adItem.getId());
            map1.put(StringDecryptKt.decrypt(new byte[]{}, 137), adItem.getType());
            map1.put(StringDecoder.decode(new byte[]{}, 73), str);
            map1.put(StringDecryptKt.decrypt(new byte[]{}, 80), 0);
            // A copy is stored so later changes to map1, such as the next tjEvent overwriting the
            // same keys, leave this item's snapshot unchanged.
            common_maps.put(adItem.getId(), new HashMap(map1));
            if (isReportData()) {
                EventReporter eventReporter = ComponentRegistry.dispatcher;
                if (eventReporter != null) {
                    // map1 itself is sent, so the report carries the fields just added above.
                    eventReporter.trackEvent(AdSdkManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 195), map1);
                }
            }
        }
    }

    public static void tjShowEvent(AdItem adItem) {
        // Looks up the snapshot tjEvent stored for this id; if tjEvent never stored one, the
        // lookup yields null and null is passed on.
        HashMap map = common_maps.get(adItem.getId());
        reportEvent(AdSdkManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 28), map);
    }
}
