/*
 * Reads and writes the play-end web card settings held in AdStyleInfo.PlayEndInfo.AdWebCardInfo as
 * org.json, through the JsonParser interface. Both interface methods cast the model and pass it to
 * a static helper, so any other model type throws a ClassCastException. Parsing copies each key
 * using the org.json defaults: 0 for numbers and empty text for strings. Building writes a key
 * only when its field differs from that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt2;

import org.json.JSONObject;

public final class AdWebCardInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWebCardInfo((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildWebCardInfoJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }


    private static void parseWebCardInfo(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The two type fields and the two time fields are read with optLong, so values beyond the
        // int range are kept. A missing or non-numeric value reads as 0L.
        adWebCardInfo.typeLandscape = jSONObject.optLong(decrypt2(new byte[]{}, 67));
        adWebCardInfo.typePortrait = jSONObject.optLong(decrypt2(new byte[]{}, 117));
        adWebCardInfo.cardUrl = jSONObject.optString(decrypt2(new byte[]{}, 88));
        // optString returns an explicit JSON null as the text "null". The check turns it into
        // empty text, the same value a missing key gives.
        if (jSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 253));
        if (jSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        // cardShowPlayCount is the only field here read with optInt into an int.
        adWebCardInfo.cardShowPlayCount = jSONObject.optInt(decrypt2(new byte[]{}, 196));
        adWebCardInfo.cardShowTime = jSONObject.optLong(decrypt2(new byte[]{}, 84));
        adWebCardInfo.cardDelayTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 141));
    }

    private static JSONObject buildWebCardInfoJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        // A null target gets a new object. Otherwise entries are added to the object passed in,
        // which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero longs are skipped, which matches the 0L that optLong returns for a missing key.
        if (adWebCardInfo.typeLandscape != 0L) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 166), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0L) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 186), adWebCardInfo.typePortrait);
        }
        // The URL and data text are skipped when null or empty, so a card with neither field set
        // adds no text entries.
        if ((adWebCardInfo.cardUrl != null) && (!adWebCardInfo.cardUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 109), adWebCardInfo.cardUrl);
        }
        if ((adWebCardInfo.cardData != null) && (!adWebCardInfo.cardData.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 168), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 208), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0L) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 95), adWebCardInfo.cardShowTime);
        }
        // The delay follows the same rule: a delay of 0L adds no key.
        if (adWebCardInfo.cardDelayTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), adWebCardInfo.cardDelayTime);
        }
        return jSONObject;
    }
}
