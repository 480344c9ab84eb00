/*
 * Reads and writes the SpikeInfo fields: one long end time and two int stock counts. optLong and
 * optInt yield 0 for a missing or non-numeric value, and toJson writes only non-zero values, so a
 * round trip keeps zeros as zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class SpikeInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        fillSpikeInfo((AdProductInfo.SpikeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSpikeJson((AdProductInfo.SpikeInfo) model, json);
    }


    private static void fillSpikeInfo(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        // A null object leaves all three fields at their prior values rather than resetting them
        // to 0.
        if (json == null) {
            return;
        }
        spikeInfo.endTime = json.optLong(StringDecoder.decode(new byte[]{}, 117));
        spikeInfo.soldStock = json.optInt(StringDecoder.decode(new byte[]{}, 44));
        spikeInfo.originalStock = json.optInt(StringDecoder.decode(new byte[]{}, 42));
    }

    private static JSONObject buildSpikeJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (spikeInfo.endTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), spikeInfo.endTime);
        }
        // A sold count of 0 is not written, so a reader of the output finds the key absent and
        // gets 0 from optInt again.
        if (spikeInfo.soldStock != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 189), spikeInfo.originalStock);
        }
        return json;
    }
}
