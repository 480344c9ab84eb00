/*
 * Maps a PatchEcInfo model to and from a JSONObject for the generic JsonParser interface.
 * parseJson and toJson only cast the model and hand it to fillInfo or packJson. Those two read or
 * write nine string fields and one int field, under keys computed at run time. Reading turns
 * missing or JSON-null strings into empty strings and missing ints into 0. Writing leaves out any
 * string that is null or empty and any int that is 0, so those values round-trip as absent; no
 * state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PatchEcInfoParser implements JsonParser {
    /**
     * The cast throws ClassCastException if jsonModel is not a PatchEcInfo; toJson follows the
     * same rule.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return packJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    /**
     * Overwrites every field, not only those present: a missing key gives "" for strings and 0 for
     * platformTypeCode, so earlier values on the model are lost. A null object returns at once and
     * leaves the model untouched.
     */
    private static void fillInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString turns a JSON null value into the text "null". The check below resets it to "",
        // which also catches a genuine string whose content is "null". Every string field that
        // follows uses the same two-step pattern.
        patchEcInfo.strongStyleItemId = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = jSONObject.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = jSONObject.optString(StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt yields 0 for a missing key or a value it cannot read as a number, and packJson
        // treats 0 as not set.
        patchEcInfo.platformTypeCode = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 188));
    }

    /**
     * Fills the given object in place, or a new one when it is null, and returns it; entries
     * already in a passed object stay unless a key is overwritten. Example: strongStyleItemId ""
     * and platformTypeCode 0 add no entries, so parsing the result back restores the same "" and
     * 0.
     */
    private static JSONObject packJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (!(patchEcInfo.strongStyleItemId == null || patchEcInfo.strongStyleItemId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), patchEcInfo.strongStyleItemId);
        }
        if (!(patchEcInfo.strongStylePicUrl == null || patchEcInfo.strongStylePicUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 219), patchEcInfo.strongStylePicUrl);
        }
        if (!(patchEcInfo.strongStyleItemUrl == null || patchEcInfo.strongStyleItemUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 246), patchEcInfo.strongStyleItemUrl);
        }
        if (!(patchEcInfo.strongStyleItemPrice == null || patchEcInfo.strongStyleItemPrice.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 104), patchEcInfo.strongStyleItemPrice);
        }
        if (!(patchEcInfo.strongStylePriceAfterComm == null || patchEcInfo.strongStylePriceAfterComm.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), patchEcInfo.strongStylePriceAfterComm);
        }
        if (!(patchEcInfo.strongStyleUserCommAmountBuying == null || patchEcInfo.strongStyleUserCommAmountBuying.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 125), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        if (!(patchEcInfo.strongStyleUserCommAmountSharing == null || patchEcInfo.strongStyleUserCommAmountSharing.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        if (!(patchEcInfo.nebulaKwaiLink == null || patchEcInfo.nebulaKwaiLink.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 247), patchEcInfo.nebulaKwaiLink);
        }
        if (!(patchEcInfo.linkCode == null || patchEcInfo.linkCode.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 74), patchEcInfo.linkCode);
        }
        // Zero is the skip value, so a real code of 0 is written exactly like an absent one, that
        // is, not at all.
        if (patchEcInfo.platformTypeCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 101), patchEcInfo.platformTypeCode);
        }
        return jSONObject;
    }
}
