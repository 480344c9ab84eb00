/*
 * Maps a SmallAppInfo model to and from JSON: parseJson fills its int status and six string
 * fields, and toJson writes the non-default ones into a given or new object. Each string is read
 * with optString, and the text "null" is then replaced by "", so every string field is non-null
 * after a parse. Writing skips a status of 0 and any null or empty string, so parsing the output
 * restores those fields as 0 or "". Reading and writing take their keys from separate decode
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SmallAppInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        fillSmallAppInfo((SmallAppInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSmallAppJson((SmallAppInfo) model, json);
    }


    /**
     * When json is null the model is left untouched, including any earlier field values.
     */
    private static void fillSmallAppInfo(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status yields 0, the same value the writer omits.
        smallAppInfo.status = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 217));
        smallAppInfo.url = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 181));
        // JSONObject.NULL prints as "null", so this catches a JSON null that optString returned as
        // text, and it also clears a real string value "null". The same check repeats for each
        // string field below.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.label = json.optString(StringDecoder.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(smallAppInfo.label)) {
            smallAppInfo.label = "";
        }
        smallAppInfo.detail = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(smallAppInfo.detail)) {
            smallAppInfo.detail = "";
        }
        smallAppInfo.extra = json.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(smallAppInfo.extra)) {
            smallAppInfo.extra = "";
        }
        smallAppInfo.note = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(smallAppInfo.note)) {
            smallAppInfo.note = "";
        }
        smallAppInfo.comment = json.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(smallAppInfo.comment)) {
            smallAppInfo.comment = "";
        }
    }

    private static JSONObject buildSmallAppJson(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and is not written, so a status of 0 cannot be told apart from
        // a missing one.
        if (smallAppInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 57), smallAppInfo.status);
        }
        if (smallAppInfo.url != null && !smallAppInfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 70), smallAppInfo.url);
        }
        if (smallAppInfo.label != null && !smallAppInfo.label.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), smallAppInfo.label);
        }
        if (smallAppInfo.detail != null && !smallAppInfo.detail.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), smallAppInfo.detail);
        }
        if (smallAppInfo.extra != null && !smallAppInfo.extra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 192), smallAppInfo.extra);
        }
        if (smallAppInfo.note != null && !smallAppInfo.note.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 140), smallAppInfo.note);
        }
        if (smallAppInfo.comment != null && !smallAppInfo.comment.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 215), smallAppInfo.comment);
        }
        return json;
    }
}
