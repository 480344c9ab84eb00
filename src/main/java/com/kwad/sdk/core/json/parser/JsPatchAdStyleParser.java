/*
 * Copies a patch ad's weak-style, strong-style and portrait-type settings between a JSONObject and
 * an AdStyleInfo.PlayDetailInfo.PatchAdInfo. parseJson fills the model's fields from the object,
 * and toJson writes them out. Each public method only casts the model and hands it to a private
 * static helper, so no state is kept between calls. Every key is produced at run time by
 * StringDecoder.decode or StringDecryptKt.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads and writes the weak and strong style settings of a patch ad.
 */
public final class JsPatchAdStyleParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is any other JsonModel type; toJson
        // below casts the same way.
        parsePatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildPatchAdInfoJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, jSONObject);
    }

    private static void parsePatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        // A null object returns at once and leaves every field of the model with the value it
        // already had.
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for an absent key and the text "null" for a JSON null, so the check
        // below ends both cases as "". For example, {key: null} gives "null", which becomes "". A
        // real string "null" is also turned into "". The other string fields follow the same
        // pattern.
        patchAdInfo.weakStyleIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong gives 0 when the key is absent or not numeric, so 0 stands for "not set"; the
        // writer leaves out zero times for the same reason.
        patchAdInfo.weakStyleAppearTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 10));
        // The fallback is new Boolean(text).booleanValue(), which is true only when the decoded
        // text equals "true" ignoring case. optBoolean also accepts the strings "true" and
        // "false".
        patchAdInfo.weakStyleEnableClose = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 182), new Boolean(StringDecoder.decode(new byte[]{}, 131)).booleanValue());
        // optInt gives 0 when the key is absent or not numeric.
        patchAdInfo.typePortrait = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 100));
        patchAdInfo.strongStyleCardUrl = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 68));
        patchAdInfo.strongStyleTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // The fallback is worked out the same way as for weakStyleEnableClose, but from a
        // different decoded text.
        patchAdInfo.strongStyleEnableClose = jSONObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 60), new Boolean(StringDecoder.decode(new byte[]{}, 62)).booleanValue());
        patchAdInfo.weakStyleShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 102));
        patchAdInfo.strongStyleShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 80));
    }

    private static JSONObject buildPatchAdInfoJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        // When the caller passes an object, the fields are added to that object and the same
        // instance is returned; otherwise a new object is filled.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty strings are left out. Reading a missing key gives "" anyway, so dropping
        // them loses nothing.
        if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), patchAdInfo.weakStyleIcon);
        }
        if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), patchAdInfo.weakStyleTitle);
        }
        if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 5), patchAdInfo.weakStyleDownloadingTitle);
        }
        if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 79), patchAdInfo.weakStyleAdMark);
        }
        // Zero values are skipped, which matches the 0 that optLong returns for an absent key.
        if (patchAdInfo.weakStyleAppearTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), patchAdInfo.weakStyleAppearTime);
        }
        // The boolean is written even when false. Without it, a reader would fall back to the
        // decoded default, which may be true.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 242), patchAdInfo.weakStyleEnableClose);
        if (patchAdInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 198), patchAdInfo.typePortrait);
        }
        if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 185), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 91), patchAdInfo.strongStyleAppearTime);
        }
        if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 100), patchAdInfo.strongStyleTitle);
        }
        if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 121), patchAdInfo.strongStyleSubTitle);
        }
        if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 47), patchAdInfo.strongStyleAdMark);
        }
        // Written unconditionally for the same reason as weakStyleEnableClose.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 73), patchAdInfo.strongStyleEnableClose);
        if (patchAdInfo.weakStyleShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 10), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), patchAdInfo.strongStyleShowTime);
        }
        return jSONObject;
    }
}
