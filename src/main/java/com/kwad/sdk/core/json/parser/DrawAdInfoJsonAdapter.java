/*
 * Maps the single boolean of a draw-ad model to and from JSON, delegating from the interface
 * methods to private static helpers after casting the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DrawAdInfoJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseDrawInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildDrawInfo((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
    }

    private static void parseDrawInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // optBoolean gives false for an absent key or for a value it cannot read as a boolean, so
        // such input turns forced watching off.
        drawInfo.forcedWatch = json.optBoolean(StringDecoder.decode(new byte[]{}, 111));
    }

    private static JSONObject buildDrawInfo(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawInfo, JSONObject json) {
        final var object = json == null ? new JSONObject() : json;
        // Only true is written; false, the default, leaves the key out, so parsing the result
        // gives false again.
        if (drawInfo.forcedWatch) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 198), drawInfo.forcedWatch);
        }
        return object;
    }
}
