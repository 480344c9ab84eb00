/*
 * Converts a NameHandler.NameData, which carries one name string, to and from JSON. Reading takes
 * the name with optString and turns the literal text "null" into an empty string. Writing emits
 * the name only when it is non-null and non-empty, so an unnamed item produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.NameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class NamedItemJsonAdapter implements JsonParser {
    private static void readJson(NameHandler.NameData data, JSONObject json) {
        if (json == null) {
            return;
        }
        data.name = json.optString(StringDecoder.decode(new byte[0], 51));
        if (JSONObject.NULL.toString().equals(data.name)) {
            data.name = "";
        }
    }

    /**
     * Returns the given object with the name added, or a fresh object when json is null.
     */
    private static JSONObject writeJson(NameHandler.NameData data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (data.name != null && !data.name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 192), data.name);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((NameHandler.NameData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((NameHandler.NameData) model, json);
    }
}
