/*
 * Copies the fields of a detail web card info model to and from a JSON object. parseJson casts the
 * model and reads every field with org.json opt getters, so a missing key leaves a zero or empty
 * default rather than throwing. toJson writes only fields that are nonzero or non-empty, into the
 * given object or a new one. Each key is produced by a decoder call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import stringcodec.runtime.internal.decoder.core.ByteStringDecoder;

import org.json.JSONObject;

public final class DetailWebCardInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // The cast throws ClassCastException if a model of another type is passed.
        readFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) object, json);
    }

    private static void readFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo obj, JSONObject json) {
        // A null source leaves every field of the model as it was.
        if (json == null) {
            return;
        }
        // optInt and optLong return 0 when the key is absent or its value cannot be read as a
        // number.
        obj.style = json.optInt(StringDecoder.decode(new byte[]{}, 57));
        obj.maxTimeOut = json.optLong(ByteStringDecoder.decode(new byte[]{}, 225));
        obj.typeLandscape = json.optLong(StringDecoder.decode(new byte[]{}, 151));
        obj.typePortrait = json.optLong(StringDecoder.decode(new byte[]{}, 189));
        obj.cardUrl = json.optString(StringDecoder.decode(new byte[]{}, 241));
        // optString yields the literal "null" for JSON null values
        if (JSONObject.NULL.toString().equals(obj.cardUrl)) {
            // This folds a JSON null into the same empty string that a missing key yields.
            obj.cardUrl = "";
        }
        obj.cardData = json.optString(ByteStringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(obj.cardData)) {
            obj.cardData = "";
        }
        obj.cardShowTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 111));
        obj.cardType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 24));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo obj, JSONObject jsonObject) {
        // With a null target a fresh object is built; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is omitted; reading it back with optInt still gives 0, so the
        // value is preserved.
        if (obj.style != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 85), obj.style);
        }
        if (obj.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 149), obj.maxTimeOut);
        }
        if (obj.typeLandscape != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), obj.typeLandscape);
        }
        if (obj.typePortrait != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 227), obj.typePortrait);
        }
        // A null or empty string is skipped; parsing then restores it as an empty string, not
        // null.
        if (obj.cardUrl != null && !obj.cardUrl.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 108), obj.cardUrl);
        }
        if (obj.cardData != null && !obj.cardData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), obj.cardData);
        }
        if (obj.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), obj.cardShowTime);
        }
        if (obj.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 162), obj.cardType);
        }
        return jsonObject;
    }
}
