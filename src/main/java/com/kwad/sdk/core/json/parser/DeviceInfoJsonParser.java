/*
 * Maps a ConfigData model to and from a JSONObject, one key per field: parseJson fills its integer
 * flag and five string fields from the object, and toJson writes them back. Both public methods
 * cast the JsonModel to ConfigData and hand off to a private static helper, so any other model
 * type throws ClassCastException. Each key string is produced at each call by StringDecoder.decode
 * or StringDecryptKt.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.SdkInfoChecker.ConfigData;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DeviceInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseDeviceInfo((ConfigData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toDeviceInfoJson((ConfigData) jsonModel, json);
    }

    /**
     * A null object leaves the model untouched; otherwise every field is overwritten, so a key
     * absent from the JSON resets that field to 0 or the empty string rather than keeping its old
     * value.
     */
    private static void parseDeviceInfo(ConfigData configData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or the value cannot be read as a number.
        configData.enabled = json.optInt(StringDecryptKt.decrypt2(new byte[0], 69));
        configData.className = json.optString(StringDecryptKt.decrypt2(new byte[0], 93));
        // optString turns a JSON null into the text "null"; this check maps that, and a literal
        // "null" string, to empty, e.g. {key: null} leaves className as "".
        if (JSONObject.NULL.toString().equals(configData.className)) {
            configData.className = "";
        }
        configData.flagClassName = json.optString(StringDecoder.decode(new byte[0], 214));
        if (JSONObject.NULL.toString().equals(configData.flagClassName)) {
            configData.flagClassName = "";
        }
        configData.holderMethod = json.optString(StringDecryptKt.decrypt2(new byte[0], 131));
        if (JSONObject.NULL.toString().equals(configData.holderMethod)) {
            configData.holderMethod = "";
        }
        configData.versionMethod = json.optString(StringDecoder.decode(new byte[0], 190));
        if (JSONObject.NULL.toString().equals(configData.versionMethod)) {
            configData.versionMethod = "";
        }
        configData.channelMethod = json.optString(StringDecryptKt.decrypt2(new byte[0], 110));
        if (JSONObject.NULL.toString().equals(configData.channelMethod)) {
            configData.channelMethod = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, creating a new one only for null, and
     * returns whichever was used. Fields at their defaults (0, null or empty) are left out, so a
     * model filled from an empty object produces no keys.
     */
    private static JSONObject toDeviceInfoJson(ConfigData configData, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (configData.enabled != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 26), configData.enabled);
        }
        if (configData.className != null && !configData.className.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 115), configData.className);
        }
        if (configData.flagClassName != null && !configData.flagClassName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 225), configData.flagClassName);
        }
        if (configData.holderMethod != null && !configData.holderMethod.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 171), configData.holderMethod);
        }
        if (configData.versionMethod != null && !configData.versionMethod.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 217), configData.versionMethod);
        }
        if (configData.channelMethod != null && !configData.channelMethod.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 79), configData.channelMethod);
        }
        return result;
    }
}
