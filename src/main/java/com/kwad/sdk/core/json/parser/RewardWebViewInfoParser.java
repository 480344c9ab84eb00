/*
 * Converts a RewardWebViewInfo record to and from JSON: event, status, url, source, scene id, page
 * type, a millisecond duration and a time type. The JsonParser overrides cast the generic model
 * and delegate to private static helpers. Parsing substitutes an empty string, 0 or 0L for any
 * missing value. toJson writes only non-empty strings and non-zero numbers, so a record with all
 * strings empty and all numbers zero adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for any model other than RewardWebViewInfo.
        parseJson((RewardWebViewInfo) jsonModel, json);
    }

    private static void parseJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // Returns without touching the model when there is no object to read.
        if (json == null) {
            return;
        }
        rewardWebViewInfo.event = json.optString(StringDecryptKt.decrypt(new byte[]{}, 83));
        // A value that reads as the text "null", the string form of JSONObject.NULL, becomes an
        // empty string. The same rule is repeated for url, source, sceneId and pageType.
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        // status and timeType use optInt without a fallback, so missing or non-numeric values
        // become 0.
        rewardWebViewInfo.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 89));
        rewardWebViewInfo.url = json.optString(StringDecryptKt.decrypt(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // durationMs is read with optLong, so durations beyond the int range keep their full
        // value; a missing key gives 0.
        rewardWebViewInfo.durationMs = json.optLong(StringDecoder.decode(new byte[]{}, 189));
        rewardWebViewInfo.timeType = json.optInt(StringDecoder.decode(new byte[]{}, 108));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RewardWebViewInfo) jsonModel, json);
    }

    private static JSONObject toJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // A null target is replaced with a new object; a non-null one is filled in place and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 180), rewardWebViewInfo.event);
        }
        // Zero numbers are omitted without loss, because parseJson maps a missing number back to
        // 0. For example, status 0 is not written and reads back as 0.
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 100), rewardWebViewInfo.status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 81), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 249), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 169), rewardWebViewInfo.pageType);
        }
        // The comparison is done on the long value: a duration of 1 ms is written, while 0 ms is
        // omitted.
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 81), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), rewardWebViewInfo.timeType);
        }
        return json;
    }
}
