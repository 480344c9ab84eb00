/*
 * Serializes the two int fields type and code of a CloseInfo to and from a JSONObject. Values are
 * read with optInt, so missing keys give 0, and only non-zero values are written. For example,
 * type 2 with code 0 produces an object holding one entry.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsCloseButtonHandler.CloseInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class TypeCodeHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // A model that is not a CloseInfo makes the cast throw ClassCastException.
        parseFields((CloseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((CloseInfo) jsonModel, jsonObject);
    }

    private static void parseFields(final CloseInfo closeInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        closeInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 234));
        closeInfo.code = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 157));
    }

    private static JSONObject buildJson(CloseInfo closeInfo, JSONObject jSONObject) {
        // When no target is given, a fresh object is built and returned. Otherwise the caller's
        // object gains the entries.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (closeInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), closeInfo.type);
        }
        if (closeInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 49), closeInfo.code);
        }
        return jSONObject;
    }
}
