/*
 * Maps AdMatrixInfo.SplashSlideInfo to and from JSON: two text fields, two integers and a nested
 * AdMatrixInfo.DownloadTexts model. Parsing normalizes the text fields so that a missing key and a
 * JSON null both end up as an empty string. It also always installs a fresh DownloadTexts that
 * reads its own sub-object. Serializing mirrors this by skipping null or empty strings and zero
 * integers, then passing the nested model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashSlideInfoJsonConverter implements JsonParser {
    private static void parseJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A JSON null would otherwise reach the model as the four-letter text, so comparing with
        // JSONObject.NULL.toString() maps it to "", the same result as a missing key.
        splashSlideInfo.title = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        splashSlideInfo.style = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 27));
        splashSlideInfo.convertDistance = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 29));
        // The replacement happens even when the nested key is absent, so every parse discards any
        // DownloadTexts already on this model.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 189)));
    }


    private static JSONObject toJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // A title that is null or "" is left out, so after a round trip both read back as "".
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 32), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 70), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 66), splashSlideInfo.convertDistance);
        }
        // The nested model is passed unconditionally, with no null or empty check in this method,
        // unlike the scalar fields above.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 18), splashSlideInfo.downloadTexts);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }
}
