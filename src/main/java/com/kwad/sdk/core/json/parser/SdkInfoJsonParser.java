/*
 * Reads and writes an SdkInfo model (an integer flag plus version and channel strings) as a
 * JSONObject. parseJson and toJson cast the incoming JsonModel to SdkInfo, so other types throw
 * ClassCastException, and pass it to private static helpers. Keys are produced at each call by
 * StringDecoder.decode or StringDecryptKt.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.SdkInfoChecker.SdkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SdkInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseSdkInfo((SdkInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toSdkInfoJson((SdkInfo) jsonModel, json);
    }

    /**
     * With a non-null object every field is reassigned: a missing integer key gives 0, and a
     * missing string key gives "".
     */
    private static void parseSdkInfo(SdkInfo sdkInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        sdkInfo.classPresent = json.optInt(StringDecoder.decode(new byte[0], 124));
        sdkInfo.sdkVersion = json.optString(StringDecoder.decode(new byte[]{13, 123}, 191));
        // optString returns "null" for a JSON null; this maps it back to the empty string, the
        // same result as a missing key.
        if (JSONObject.NULL.toString().equals(sdkInfo.sdkVersion)) {
            sdkInfo.sdkVersion = "";
        }
        sdkInfo.channel = json.optString(StringDecryptKt.decrypt2(new byte[0], 201));
        if (JSONObject.NULL.toString().equals(sdkInfo.channel)) {
            sdkInfo.channel = "";
        }
    }

    /**
     * Fills the passed object, or a new one if json is null. classPresent is written only when
     * non-zero and each string only when non-null and non-empty, so after a round trip a value of
     * 0 looks the same as an absent key.
     */
    private static JSONObject toSdkInfoJson(SdkInfo sdkInfo, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (sdkInfo.classPresent != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{38, 85}, 97), sdkInfo.classPresent);
        }
        if (sdkInfo.sdkVersion != null && !sdkInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 204), sdkInfo.sdkVersion);
        }
        if (sdkInfo.channel != null && !sdkInfo.channel.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 22), sdkInfo.channel);
        }
        return result;
    }
}
