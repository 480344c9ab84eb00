/*
 * Reads and writes the shake, rotate and slide flags of StatusInfo.SplashStyleControl, the same
 * three-flag shape that the SplashExtraDataImpl converter handles. Parsing does nothing for a null
 * object and otherwise overwrites every flag from the JSON, using false when a key is missing.
 * Serializing emits only the flags that are true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashStyleControlJsonConverter implements JsonParser {
    private static void parseJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        splashStyleControl.disableShake = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 81));
        splashStyleControl.disableRotate = jSONObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 228));
        splashStyleControl.disableSlide = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 19));
    }


    /**
     * Because false flags are omitted, a model with all three flags false serializes to an empty
     * object, or leaves a supplied object unchanged.
     */
    private static JSONObject toJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 3), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 142), splashStyleControl.disableSlide);
        }
        return jSONObject;
    }

    /**
     * The cast in these bridge methods fixes the accepted model type. Any other JsonModel fails
     * with ClassCastException before any JSON is read or written.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusInfo.SplashStyleControl) jsonModel, jSONObject);
    }
}
