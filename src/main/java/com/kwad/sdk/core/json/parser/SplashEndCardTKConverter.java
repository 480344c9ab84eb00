/*
 * Converts a SplashEndCardTKInfo model with two int settings and two boolean flags to and from
 * JSON. Unlike the other converters, missing keys fall back to defaults parsed from decoded
 * strings rather than to 0 or false. toJson writes all four fields with no skip for zero or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SplashEndCardTKConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        fillSplashEndCardTKInfo((AdMatrixInfo.SplashEndCardTKInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSplashEndCardTKJson((AdMatrixInfo.SplashEndCardTKInfo) model, json);
    }


    private static void fillSplashEndCardTKInfo(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is computed on every call, before optInt looks up the key. Integer.parseInt
        // throws NumberFormatException if the decoded text is not a base-10 int.
        splashEndCardTKInfo.endCardCountDaily = json.optInt(StringDecoder.decode(new byte[]{}, 13),
                Integer.parseInt(StringDecoder.decode(new byte[]{}, 218)));
        splashEndCardTKInfo.endCardShowSecond = json.optInt(StringDecoder.decode(new byte[]{}, 90),
                Integer.parseInt(StringDecryptKt.decrypt2(new byte[]{}, 66)));
        // Boolean.parseBoolean returns true only for "true" in any letter case and false for any
        // other text, so this default cannot throw.
        splashEndCardTKInfo.endCardFullScreenClick = json.optBoolean(StringDecoder.decode(new byte[]{}, 123),
                Boolean.parseBoolean(StringDecoder.decode(new byte[]{}, 252)));
        splashEndCardTKInfo.endCardShowCountDown = json.optBoolean(StringDecoder.decode(new byte[]{}, 23),
                Boolean.parseBoolean(StringDecryptKt.decrypt2(new byte[]{}, 80)));
    }

    private static JSONObject buildSplashEndCardTKJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written unconditionally, so a 0 or false still produces its key, and
        // reparsing the output reads that value instead of the fallback.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 31), splashEndCardTKInfo.endCardCountDaily);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), splashEndCardTKInfo.endCardShowSecond);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), splashEndCardTKInfo.endCardFullScreenClick);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), splashEndCardTKInfo.endCardShowCountDown);
        return json;
    }
}
