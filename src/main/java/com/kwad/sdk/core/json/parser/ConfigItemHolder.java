/*
 * Converts a ConfigItemParams to and from a JSONObject through its two string fields. parseJson
 * and toJson only cast the model and hand off to parseFields and buildJson. Reading turns blank
 * values into empty strings, and writing leaves out null or empty fields. So an empty value goes
 * out as an absent key and is read back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.ConfigValueItem.ConfigItemParams;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigItemHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a ConfigItemParams.
        parseFields((ConfigItemParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((ConfigItemParams) jsonModel, jsonObject);
    }

    private static void parseFields(final ConfigItemParams configItemParams, final JSONObject jSONObject) {
        // A null source leaves the model's fields untouched.
        if (jSONObject == null) {
            return;
        }
        configItemParams.firstValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 214));
        // optString yields the text "null" for a JSON null, so that text is turned into "". A
        // stored string that is literally "null" becomes "" as well.
        if (JSONObject.NULL.toString().equals(configItemParams.firstValue)) {
            configItemParams.firstValue = "";
        }
        configItemParams.secondValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(configItemParams.secondValue)) {
            configItemParams.secondValue = "";
        }
    }

    private static JSONObject buildJson(ConfigItemParams configItemParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (configItemParams.firstValue != null && !configItemParams.firstValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), configItemParams.firstValue);
        }
        if (configItemParams.secondValue != null && !configItemParams.secondValue.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 164), configItemParams.secondValue);
        }
        return jSONObject;
    }
}
