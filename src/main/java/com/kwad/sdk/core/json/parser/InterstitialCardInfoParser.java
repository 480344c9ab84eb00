/*
 * Converts AdMatrixInfo.InterstitialCardInfo, which nests two sub-models and a boolean
 * closeAfterClick, to and from JSON. Reading creates new AdInteractionInfo and CycleAggregateInfo
 * instances and lets each parse its own child object. Writing hands both sub-models to
 * JsonUtils.putModel and always writes the boolean, unlike writers that skip default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InterstitialCardInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        String str = StringDecryptKt.decrypt2(new byte[]{}, 41);
        // A new sub-model is created on every parse and replaces any earlier instance, even when
        // the child object is missing. In that case optJSONObject returns null, and that null is
        // what gets passed to parseJson.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo
                .parseJson(jsonObject.optJSONObject(str));

        String str2 = StringDecryptKt.decrypt2(new byte[]{}, 98);
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo
                .parseJson(jsonObject.optJSONObject(str2));

        String str3 = StringDecryptKt.decrypt2(new byte[]{}, 225);
        String str4 = StringDecoder.decode(new byte[]{},  46);
        // The fallback for a missing or non-boolean value comes from Boolean.valueOf on a decoded
        // string. That yields true only for the text "true" in any case, and false for anything
        // else, including null.
        interstitialCardInfo.closeAfterClick = jsonObject.optBoolean(str3, Boolean.valueOf(str4).booleanValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo,
                                          JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No default or null checks guard these three writes, so closeAfterClick is present in the
        // output even when false.
        JsonUtils.putModel(jsonObject,
                StringDecryptKt.decrypt2(new byte[]{}, 252),
                interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jsonObject,
                StringDecoder.decode(new byte[]{}, 103),
                interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(jsonObject,
                StringDecoder.decode(new byte[]{}, 178),
                interstitialCardInfo.closeAfterClick);
        return jsonObject;
    }
}
