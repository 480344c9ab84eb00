/*
 * Converts between an AdBid model and a JSONObject: parseJson reads two long amounts, an int bid
 * amount and two strings, and toJson writes them back into a supplied or new object. Reading and
 * writing take their keys from separate decode calls. A missing value reads as 0 or "", and the
 * writer skips 0 and "", so default fields never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdBidConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        // The cast requires the model to be an AdBid; any other JsonModel throws
        // ClassCastException.
        fillAdBid((AdBid) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildAdBidJson((AdBid) model, json);
    }


    private static void fillAdBid(AdBid adBid, JSONObject json) {
        // A null object leaves the model untouched, so fields keep whatever values they held
        // before the call.
        if (json == null) {
            return;
        }
        adBid.creativeId = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 186));
        adBid.ecpm = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 227));
        adBid.bidEcpm = json.optInt(StringDecoder.decode(new byte[]{}, 103));
        adBid.winNoticeUrl = json.optString(StringDecoder.decode(new byte[]{}, 160));
        // optString returns the text "null" for a JSON null, which is what JSONObject.NULL prints
        // as, so that text is mapped to "" like a missing key.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = json.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    private static JSONObject buildAdBidJson(AdBid adBid, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset, so a creative id of 0 is left out and reads back as 0 from
        // optLong.
        if (adBid.creativeId != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 52), adBid.creativeId);
        }
        if (adBid.ecpm != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 131), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159), adBid.bidEcpm);
        }
        if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 196), adBid.winNoticeUrl);
        }
        if (adBid.materialId != null && !adBid.materialId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 27), adBid.materialId);
        }
        return json;
    }
}
