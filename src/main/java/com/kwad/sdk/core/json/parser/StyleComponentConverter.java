/*
 * Handles AdMatrixInfo.StyleComponentInfo, which holds two ComponentTemplateInfo children,
 * playCardInfo and endCardInfo, plus a boolean flag. Reading replaces both children with new
 * instances parsed from their sub-objects and reads the flag with optBoolean. Writing emits both
 * children through JsonUtils.putModel and adds the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class StyleComponentConverter implements JsonParser {
    private static void readFields(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // New instances are assigned before parsing, so a non-null json always resets both
        // children. This happens even when their sub-objects are missing and optJSONObject returns
        // null.
        styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.playCardInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 105)));
        styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.endCardInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 173)));
        // optBoolean gives false for a missing field and also accepts the strings "true" and
        // "false" in any letter case. false is the default that writeFields leaves out.
        styleComponentInfo.styleComponentFlag = json.optBoolean(StringDecoder.decode(new byte[]{}, 172));
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecryptKt.decrypt2(new byte[]{}, 215), styleComponentInfo.playCardInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 14), styleComponentInfo.endCardInfo);
        boolean styleComponentFlag = styleComponentInfo.styleComponentFlag;
        // Only true is written, so a false flag and an absent one read back the same.
        if (styleComponentFlag) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), styleComponentFlag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.StyleComponentInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.StyleComponentInfo) model, json);
    }
}
