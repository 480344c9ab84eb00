/*
 * Converts a coupon's display data between a CouponInfo model and a JSONObject, and every field
 * handled is a String. parseJson and toJson cast the JsonModel to CouponInfo and call a private
 * helper, so another model type throws ClassCastException. On read, each key is fetched with
 * optString and a JSON null is normalised to an empty string. On write, a field is emitted only
 * when it is non-null and non-empty. Together these rules mean a missing, null or empty value
 * comes back out as no key at all, and the fetch times stay plain strings that this class never
 * parses or checks.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readCouponInfo((CouponInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCouponInfo((CouponInfo) jsonModel, jSONObject);
    }

    /**
     * With a null object nothing changes. Otherwise all nine fields are overwritten, and a missing
     * key gives "" because optString defaults to the empty string.
     */
    private static void readCouponInfo(CouponInfo couponInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            couponInfo.displayName = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 108));
            // optString returns JSON null as the four-letter text "null", and comparing with
            // JSONObject.NULL.toString() catches it, so {"k":null} ends as "" rather than "null".
            // A real string "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
                couponInfo.displayName = "";
            }
            couponInfo.displayTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 49));
            if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
                couponInfo.displayTitle = "";
            }
            couponInfo.displayValue = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 66));
            if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
                couponInfo.displayValue = "";
            }
            couponInfo.displayBase = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 65));
            if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
                couponInfo.displayBase = "";
            }
            couponInfo.displayType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 93));
            if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
                couponInfo.displayType = "";
            }
            couponInfo.displayActionWords = jSONObject.optString(StringDecoder.decode(new byte[]{}, 176));
            if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
                couponInfo.displayActionWords = "";
            }
            couponInfo.displayDiscount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 147));
            if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
                couponInfo.displayDiscount = "";
            }
            couponInfo.startFetchTime = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 73));
            if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
                couponInfo.startFetchTime = "";
            }
            couponInfo.endFetchTime = jSONObject.optString(StringDecoder.decode(new byte[]{}, 207));
            if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
                couponInfo.endFetchTime = "";
            }
        }
    }

    /**
     * Reuses the caller's object if one is given, so its existing keys are kept and only matching
     * keys are replaced. Otherwise a new object is built and returned.
     */
    private static JSONObject writeCouponInfo(CouponInfo couponInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // The null check comes first, so equals is never called on null. An empty string is
        // treated as unset and skipped, e.g. displayName = "" adds nothing.
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 16), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 216), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 253), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 140), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 205), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 59), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 136), couponInfo.displayDiscount);
        }
        if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 23), couponInfo.startFetchTime);
        }
        if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 76), couponInfo.endFetchTime);
        }
        // When a non-null object was passed in, this is that same instance, now holding the added
        // keys.
        return jSONObject2;
    }
}
