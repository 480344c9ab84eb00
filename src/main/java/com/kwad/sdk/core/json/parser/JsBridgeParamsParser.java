/*
 * Converts a JsBridgeParams (an error code, a message and a nested JsBridgeExtra) between object
 * fields and a JSONObject. The nested part is delegated to JsBridgeExtra's own parseJson on read
 * and to JsonUtils.putModel on write. The scalar fields follow the skip-if-default rule.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.data.JsBridgeExtra;
import com.kwad.sdk.core.webview.handler.data.JsBridgeParams;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsBridgeParamsParser implements JsonParser<JsBridgeParams> {
    @Override
    public final void parseJson(JsBridgeParams jsBridgeParams, JSONObject jSONObject) {
        readFields(jsBridgeParams, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsBridgeParams jsBridgeParams, JSONObject jSONObject) {
        return writeFields(jsBridgeParams, jSONObject);
    }

    private static void readFields(JsBridgeParams jsBridgeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // An error code of 0, whether sent or missing, reads back as 0 and is then left out on
        // write.
        jsBridgeParams.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[0], 25));
        jsBridgeParams.message = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 83));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(jsBridgeParams.message)) {
            jsBridgeParams.message = "";
        }
        // A new JsBridgeExtra replaces any earlier one on every read. It receives the result of
        // optJSONObject, which is null when the key is missing or does not hold an object.
        jsBridgeParams.extra = new JsBridgeExtra();
        jsBridgeParams.extra.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 189)));
    }

    private static JSONObject writeFields(JsBridgeParams jsBridgeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsBridgeParams.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 12), jsBridgeParams.errorCode);
        }
        if (jsBridgeParams.message != null && !jsBridgeParams.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 105), jsBridgeParams.message);
        }
        // Unlike the scalar fields, extra gets no zero or empty check here; what a null extra
        // produces is left to putModel.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[0], 90), jsBridgeParams.extra);
        return jSONObject;
    }
}
