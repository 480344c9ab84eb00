/*
 * Serializes SplashSkipViewModel, whose one field is skipSecond, to and from JSON. The public
 * methods cast the incoming JsonModel and call the typed private overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashSkipViewModelJsonConverter implements JsonParser {
    private static void parseJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optInt returns 0 when the key is missing or not numeric, and toJson omits 0, so on both
        // sides 0 stands for an unset value.
        splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 156));
    }


    private static JSONObject toJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // If the caller passes a JSONObject that already holds this key, a zero skipSecond leaves
        // the old entry in place rather than clearing it.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 155), splashSkipViewModel.skipSecond);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((SplashSkipViewModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SplashSkipViewModel) jsonModel, jSONObject);
    }
}
