/*
 * Converts a RewardModels.RewardTitle model, which holds one integer style and nine string fields,
 * to and from a JSONObject. parseJson reads each field with the opt getters, so missing entries
 * become 0 or empty strings instead of errors. toJson writes only the fields that differ from
 * those defaults, into the caller's object or a new one. Both entry points cast the generic model
 * before delegating to a private static worker.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardModels;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardTitleJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        parseRewardTitle((RewardModels.RewardTitle) jsonModel, json);
    }

    private static void parseRewardTitle(RewardModels.RewardTitle jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is absent, so a missing style reads as 0.
        jsonField.style = json.optInt(StringDecoder.decode(new byte[]{}, 234));
        // a literal "null" string is stored as empty
        jsonField.title = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 252));
        // optString turns a JSON null value into the text "null", and this check maps it to "".
        // The same happens to a real string "null", so the text "null" can never be stored in the
        // model.
        if (JSONObject.NULL.toString().equals(jsonField.title)) {
            jsonField.title = "";
        }
        // The same read-then-normalise pair repeats for each of the remaining eight strings. Each
        // check must compare the field that was just assigned.
        jsonField.subTitle = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(jsonField.subTitle)) {
            jsonField.subTitle = "";
        }
        jsonField.description = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(jsonField.description)) {
            jsonField.description = "";
        }
        // A missing key gives "" from optString, so after this pair detail is never null.
        jsonField.detail = json.optString(StringDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(jsonField.detail)) {
            jsonField.detail = "";
        }
        jsonField.hint = json.optString(StringDecoder.decode(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(jsonField.hint)) {
            jsonField.hint = "";
        }
        jsonField.label = json.optString(StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(jsonField.label)) {
            jsonField.label = "";
        }
        jsonField.caption = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(jsonField.caption)) {
            jsonField.caption = "";
        }
        jsonField.note = json.optString(StringDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(jsonField.note)) {
            jsonField.note = "";
        }
        jsonField.extra = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(jsonField.extra)) {
            jsonField.extra = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildRewardTitle((RewardModels.RewardTitle) jsonModel, json);
    }

    private static JSONObject buildRewardTitle(RewardModels.RewardTitle jsonField, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), jsonField.style);
        }
        // A field is skipped when it is null or empty; for example, title "" and subTitle "Win"
        // write only the subTitle entry.
        if (jsonField.title != null && !jsonField.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), jsonField.title);
        }
        if (jsonField.subTitle != null && !jsonField.subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 59), jsonField.subTitle);
        }
        if (jsonField.description != null && !jsonField.description.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), jsonField.description);
        }
        if (jsonField.detail != null && !jsonField.detail.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), jsonField.detail);
        }
        if (jsonField.hint != null && !jsonField.hint.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), jsonField.hint);
        }
        // Each string is tested separately, so any mix of filled and empty fields yields only the
        // filled keys.
        if (jsonField.label != null && !jsonField.label.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 184), jsonField.label);
        }
        if (jsonField.caption != null && !jsonField.caption.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 200), jsonField.caption);
        }
        if (jsonField.note != null && !jsonField.note.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 51), jsonField.note);
        }
        if (jsonField.extra != null && !jsonField.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), jsonField.extra);
        }
        // The caller's object, if one was given, is returned with the new entries added; earlier
        // entries under other keys are left as they were.
        return json;
    }
}
