/*
 * Converts the two ints of an end-card model, a show-play count and a card type, to and from JSON;
 * the interface methods cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class EndCardInfoJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseEndCard((AdMatrixInfo.EndCardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildEndCard((AdMatrixInfo.EndCardInfo) model, json);
    }

    private static void parseEndCard(AdMatrixInfo.EndCardInfo endCard, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt gives 0 for a missing key or for a value it cannot read as a number, and it
        // truncates a fractional number such as 3.7 to 3.
        endCard.cardShowPlayCount = json.optInt(StringDecoder.decode(new byte[]{}, 124));
        endCard.cardType = json.optInt(StringDecoder.decode(new byte[]{}, 198));
    }

    private static JSONObject buildEndCard(AdMatrixInfo.EndCardInfo endCard, JSONObject json) {
        final var object = json == null ? new JSONObject() : json;
        // 0 also means unset, so a zero count or type is left out of the output.
        if (endCard.cardShowPlayCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 145), endCard.cardShowPlayCount);
        }
        if (endCard.cardType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 27), endCard.cardType);
        }
        return object;
    }
}
