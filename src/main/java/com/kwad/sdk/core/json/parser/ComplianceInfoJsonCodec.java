/*
 * Converts an AdInfo.ComplianceInfo model to and from a JSONObject holding four integer fields.
 * parseJson and toJson each cast the generic model and hand off to a private static worker.
 * Parsing a null object changes nothing; building into a null object creates a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ComplianceInfoJsonCodec implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AdInfo.ComplianceInfo.
        parseComplianceInfo((AdInfo.ComplianceInfo) jsonModel, json);
    }

    private static void parseComplianceInfo(AdInfo.ComplianceInfo jsonField, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt yields 0 for a missing or non-numeric entry, so every field is assigned on
        // each parse: absent entries overwrite earlier values with 0 instead of keeping them.
        jsonField.materialJumpType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 71));
        jsonField.actionBarType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 68));
        jsonField.describeBarType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 100));
        jsonField.titleBarTextSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 220));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildComplianceInfo((AdInfo.ComplianceInfo) jsonModel, json);
    }

    private static JSONObject buildComplianceInfo(AdInfo.ComplianceInfo jsonField, JSONObject json) {
        if (json == null) {
            // Without this step there would be no object to return, so callers can pass null and
            // still get a populated result.
            json = new JSONObject();
        }
        // default values are left out
        if (jsonField.materialJumpType != 0) {
            // Each field reaches JsonUtils.putValue only when it is non-zero; for example,
            // actionBarType 2 with the rest 0 adds a single entry, and an all-zero model returns
            // the object with nothing added.
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 228), jsonField.materialJumpType);
        }
        if (jsonField.actionBarType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 143), jsonField.actionBarType);
        }
        if (jsonField.describeBarType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 143), jsonField.describeBarType);
        }
        if (jsonField.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), jsonField.titleBarTextSwitch);
        }
        return json;
    }
}
