/*
 * Converts the single dataUri string of a LocalSaveParams model to and from a JSONObject. Both
 * public methods cast the JsonModel to LocalSaveParams and defer to a private static helper, and
 * the key string is produced at each call by a decode routine.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.tools.LocalSaveHandler.LocalSaveParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerParamJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJsHandlerParam((LocalSaveParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsHandlerParamJson((LocalSaveParams) jsonModel, json);
    }

    /**
     * A null object leaves dataUri as it was; otherwise a missing key sets it to "" and a JSON
     * null, which optString reads as "null", is also turned into "".
     */
    private static void parseJsHandlerParam(LocalSaveParams localSaveParams, JSONObject json) {
        if (json == null) {
            return;
        }
        localSaveParams.dataUri = json.optString(StringDecoder.decode(new byte[0], 240));
        if (JSONObject.NULL.toString().equals(localSaveParams.dataUri)) {
            localSaveParams.dataUri = "";
        }
    }

    /**
     * Adds dataUri to the given object, or to a new one when json is null, only if it is neither
     * null nor empty, so an empty value round-trips as an absent key.
     */
    private static JSONObject toJsHandlerParamJson(LocalSaveParams localSaveParams, JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (localSaveParams.dataUri != null && !localSaveParams.dataUri.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[0], 87), localSaveParams.dataUri);
        }
        return result;
    }
}
