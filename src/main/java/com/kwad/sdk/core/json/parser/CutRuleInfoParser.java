/*
 * Reads and writes the three integer layout values of an AdInfo.CutRuleInfo: picture height, top
 * margin and safe-area height. Missing keys read as 0 via optInt, and 0 is skipped on write, so
 * defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the current values in place. Otherwise all three fields are
     * overwritten.
     */
    private static void readCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            cutRuleInfo.picHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
            cutRuleInfo.viewTopMargin = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 135));
            cutRuleInfo.safeAreaHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 179));
        }
    }

    /**
     * Writes into the given object or a new one and returns whichever was used. A negative value
     * is still written, since only an exact 0 is skipped.
     */
    private static JSONObject writeCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 88), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 233), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 43), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject2;
    }
}
