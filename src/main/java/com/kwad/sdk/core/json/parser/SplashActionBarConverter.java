/*
 * Converts a SplashActionBarInfo model, a title string plus a nested DownloadTexts model, to and
 * from JSON. A missing or "null" title reads as "", and a null or "" title is skipped on write.
 * The nested model is parsed by its own parseJson from the sub-object and written back through
 * putJsonModel under its own key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashActionBarConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        fillSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSplashActionBarJson((AdMatrixInfo.SplashActionBarInfo) model, json);
    }


    private static void fillSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashActionBarInfo.title = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts is created on every parse, even when the sub-object key is missing,
        // so the field is non-null afterwards and holds only what the sub-object supplies.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 178)));
    }

    private static JSONObject buildSplashActionBarJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), splashActionBarInfo.title);
        }
        // The nested model is passed on with no null or empty check, unlike the title above.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 54), splashActionBarInfo.downloadTexts);
        return json;
    }
}
