/*
 * Translates a FeedPageInfo.FeedMaterialInfo (an int type, a URL string and a long creative id) to
 * and from JSON. Reading overwrites all three fields whenever a non-null object is supplied.
 * Writing emits only values that differ from 0 or the empty string, into the supplied object or a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser<FeedPageInfo.FeedMaterialInfo> {
    @Override
    public final void parseJson(FeedPageInfo.FeedMaterialInfo feedMaterialInfo, JSONObject jSONObject) {
        readFields(feedMaterialInfo, jSONObject);
    }

    @Override
    public final JSONObject toJson(FeedPageInfo.FeedMaterialInfo feedMaterialInfo, JSONObject jSONObject) {
        return writeFields(feedMaterialInfo, jSONObject);
    }

    private static void readFields(FeedPageInfo.FeedMaterialInfo feedMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value is not numeric.
        feedMaterialInfo.materialType = jSONObject.optInt(StringDecoder.decode(new byte[0], 80));
        feedMaterialInfo.materialUrl = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 10));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(feedMaterialInfo.materialUrl)) {
            feedMaterialInfo.materialUrl = "";
        }
        // optLong keeps an id beyond the int range, such as 5000000000, whole; a missing key sets
        // it to 0.
        feedMaterialInfo.creativeId = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[0], 23));
    }

    private static JSONObject writeFields(FeedPageInfo.FeedMaterialInfo feedMaterialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedMaterialInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 114), feedMaterialInfo.materialType);
        }
        if (feedMaterialInfo.materialUrl != null && !feedMaterialInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 98), feedMaterialInfo.materialUrl);
        }
        // An id of 0 is treated as absent and not written.
        if (feedMaterialInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 81), feedMaterialInfo.creativeId);
        }
        return jSONObject;
    }
}
