/*
 * Converts AdStyleInfo.PlayEndInfo to and from JSON: two ints and two nested models. Reading uses
 * optInt, so missing ints become 0, and replaces both children with new objects that parse their
 * own sub-objects. Writing skips zero ints and hands the children to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return packJson((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves every field and child unchanged.
     */
    private static void fillInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both ints are overwritten even when their keys are missing, and 0 doubles as the not-set
        // value in packJson.
        playEndInfo.type = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 104));
        playEndInfo.showLandingPage3 = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 147));
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 69)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 21)));
    }

    /**
     * Example: type 2 and showLandingPage3 0 give one int entry, and both children are still
     * passed to putJsonModel.
     */
    private static JSONObject packJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playEndInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 85), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 79), playEndInfo.showLandingPage3);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 205), playEndInfo.adWebCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 224), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }
}
