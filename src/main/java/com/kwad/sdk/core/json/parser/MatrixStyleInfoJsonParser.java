/*
 * Converts a MatrixStyleInfo between JSON and its fields: an integer id, a style name, column and
 * row counts, and creation and update times stored as longs. Parsing uses the opt getters, so
 * missing numbers become 0 and a missing name becomes "". An explicit JSON null name becomes "" as
 * well, since the text "null" is mapped to "". Writing omits any number equal to 0 and any null or
 * empty name. It returns either the caller's JSON object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.m.report.model.MatrixStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.runtime.DecryptUtil;

import org.json.JSONObject;

/**
 * Reads and writes {@link MatrixStyleInfo} fields from and to JSON; the keys are decoded at runtime.
 */
public final class MatrixStyleInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jSONObject) {
        MatrixStyleInfo matrixStyleInfo = (MatrixStyleInfo) obj;
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing key; a fractional value is truncated to its integer part.
        matrixStyleInfo.id = jSONObject.optInt(DecryptUtil.decrypt(new byte[0], 205));
        matrixStyleInfo.styleName = jSONObject.optString(DecryptUtil.decrypt(new byte[0], 147));
        if (JSONObject.NULL.toString().equals(matrixStyleInfo.styleName)) {
            matrixStyleInfo.styleName = "";
        }
        matrixStyleInfo.columns = jSONObject.optInt(StringDecoder.decode(new byte[0], 112));
        matrixStyleInfo.rows = jSONObject.optInt(DecryptUtil.decrypt(new byte[0], 200));
        // The two timestamps are read with optLong, so they keep the full 64-bit range that an int
        // field would lose.
        matrixStyleInfo.createTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 10));
        matrixStyleInfo.updateTime = jSONObject.optLong(DecryptUtil.decrypt(new byte[0], 176));
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        MatrixStyleInfo matrixStyleInfo = (MatrixStyleInfo) obj;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset for the id, the counts and both times, so a style with 0 columns or
        // rows writes no key for them.
        if (matrixStyleInfo.id != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 35), matrixStyleInfo.id);
        }
        if (matrixStyleInfo.styleName != null && !matrixStyleInfo.styleName.equals("")) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 38), matrixStyleInfo.styleName);
        }
        if (matrixStyleInfo.columns != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 119), matrixStyleInfo.columns);
        }
        if (matrixStyleInfo.rows != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 141), matrixStyleInfo.rows);
        }
        // A creation or update time of 0 is dropped from the output just like the integer fields.
        if (matrixStyleInfo.createTime != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 80), matrixStyleInfo.createTime);
        }
        if (matrixStyleInfo.updateTime != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decrypt(new byte[0], 224), matrixStyleInfo.updateTime);
        }
        return jSONObject;
    }
}
