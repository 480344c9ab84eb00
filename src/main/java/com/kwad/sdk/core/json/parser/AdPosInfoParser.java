/*
 * Converts an AdPosInfo to and from a JSONObject, copying six fields one key at a time. parseJson
 * and toJson are the JsonParser entry points, and each casts the model and hands off to a private
 * static helper. Reading fills missing keys with the type default or a parsed fallback. Writing
 * skips fields that still hold zero or false, so reading them back gives the same value; timeout
 * and rewardType are the exceptions and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdPosInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdPosInfoParser implements JsonParser {
    /**
     * The cast means a model of any other type fails with ClassCastException before any field is
     * read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdPosInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdPosInfo) jsonModel, jsonObject);
    }

    /**
     * A null object returns early and leaves every field of adPosInfo as it was; otherwise each
     * field is overwritten, even when its key is absent.
     */
    private static void readFromJson(AdPosInfo adPosInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric value, which is the same value writeToJson
        // leaves out.
        adPosInfo.posId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 183));
        adPosInfo.pageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 71));
        adPosInfo.supportPreload = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 15));
        // The fallback comes from parsing a decrypted string with new Long, and this happens on
        // every call, even when the key is present.
        adPosInfo.timeout = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 146),
                new Long(StringDecryptKt.decrypt2(new byte[]{}, 94)).longValue());
        adPosInfo.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 125));
        adPosInfo.rewardType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 102),
                new Integer(StringDecryptKt.decrypt2(new byte[]{}, 204)).intValue());
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns that same
     * object.
     */
    private static JSONObject writeToJson(AdPosInfo adPosInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long posId = adPosInfo.posId;
        // A zero posId is left out, and reading it back through optLong restores 0, so the round
        // trip still holds.
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 209), posId);
        }
        int pageType = adPosInfo.pageType;
        if (pageType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 249), pageType);
        }
        boolean supportPreload = adPosInfo.supportPreload;
        if (supportPreload) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 75),
                    supportPreload);
        }
        // Fields with a non-zero default are always written
        JsonUtils.putValue(jsonObject,
                StringDecryptKt.decrypt2(new byte[]{}, 207), adPosInfo.timeout);
        int adStyle = adPosInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 192), adStyle);
        }
        // rewardType is written even when it is zero, because an absent key would read back as the
        // parsed fallback rather than 0.
        JsonUtils.putValue(jsonObject,
                StringDecryptKt.decrypt2(new byte[]{}, 1), adPosInfo.rewardType);
        return jsonObject;
    }
}
