/*
 * Converts an AdInfo.AdPreloadInfo model to and from a JSONObject through the JsonParser
 * interface. parseJson casts the model and fills four fields from the given object, and toJson
 * casts it and writes those fields back, creating a new object when none is passed. Every key
 * comes from a StringDecoder.decode or StringDecryptKt.decrypt2 call. The model passed in must be
 * an AdInfo.AdPreloadInfo, or the cast throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdPreloadInfoJsonConverter implements JsonParser {
    private static void parseInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        // A null source returns at once and leaves every field of the model as it was, rather than
        // resetting it.
        if (json == null) {
            return;
        }
        adPreloadInfo.preloadId = json.optString(StringDecoder.decode(new byte[]{}, 88));
        // optString returns the text of JSONObject.NULL for a JSON null, so that text is mapped
        // back to an empty string.
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 122));
        adPreloadInfo.preloadTips = json.optString(StringDecoder.decode(new byte[]{}, 184), new String(StringDecryptKt.decrypt2(new byte[]{}, 160)));
        // The fallback is a decrypted string turned into a number with new Integer, which is
        // evaluated before optInt runs, so text that is not a number throws NumberFormatException
        // even when the key is present.
        adPreloadInfo.validityPeriod = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 144), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 144)).intValue());
    }

    private static JSONObject buildJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String preloadId = adPreloadInfo.preloadId;
        // A null or empty id and a zero type are left out, and parseInfo reads a missing key back
        // as "" and 0, so a round trip keeps those values.
        if (!(preloadId == null || preloadId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 139), adPreloadInfo.preloadType);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), adPreloadInfo.preloadTips);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 231), adPreloadInfo.validityPeriod);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdInfo.AdPreloadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.AdPreloadInfo) model, json);
    }
}
