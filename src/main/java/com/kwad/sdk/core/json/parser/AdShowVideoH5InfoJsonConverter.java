/*
 * Converts an AdInfo.AdShowVideoH5Info model, one int and three boolean flags, to and from a
 * JSONObject for the JsonParser interface. parseJson copies the four values out of the given
 * object. toJson writes only those values that differ from what a missing key would read back as.
 * The model must be an AdInfo.AdShowVideoH5Info, or the cast throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdShowVideoH5InfoJsonConverter implements JsonParser {
    private static void parseInfo(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        // A null source leaves all four fields unchanged.
        if (json == null) {
            return;
        }
        // optInt gives 0 and optBoolean gives false for a missing key.
        adShowVideoH5Info.showPageType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 150));
        adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 192));
        adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 129));
        adShowVideoH5Info.videoClickAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 8));
    }

    private static JSONObject buildJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero page type and false flags are left out, and parseInfo reads each missing key back
        // as 0 or false, so a round trip keeps every value. For example, a model with type 0 and
        // all flags false adds nothing to the passed object.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 130), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 145), adShowVideoH5Info.videoClickAtH5);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdInfo.AdShowVideoH5Info) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.AdShowVideoH5Info) model, json);
    }
}
