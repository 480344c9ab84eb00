/*
 * Converts an AdProductInfo model to and from a JSONObject for the JsonParser interface. parseJson
 * copies the product's text fields, builds a fresh CouponInfo list from a JSON array, and fills a
 * new SpikeInfo from a nested object. toJson writes the same data into the given object, or into a
 * new one when none is passed. The nested models parse themselves through their own parseJson, and
 * on output they go through JsonUtils.putModel or putValue. The model must be an AdProductInfo, or
 * the cast throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoJsonConverter implements JsonParser {
    private static void parseInfo(AdProductInfo adProductInfo, JSONObject json) {
        // With a null source the model keeps its previous field values; the coupon list and
        // seckillInfo are not replaced.
        if (json == null) {
            return;
        }
        adProductInfo.icon = json.optString(StringDecoder.decode(new byte[]{}, 76));
        // Every string field follows the same rule: optString returns the text of JSONObject.NULL
        // for a JSON null, and that text is turned into "". A missing key already gives "".
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = json.optString(StringDecoder.decode(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = json.optString(StringDecoder.decode(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = json.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced on every parse, even when the array key is missing, so couponList
        // is non-null after any parse of a non-null object.
        adProductInfo.couponList = new ArrayList<>();
        JSONArray couponArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 215));
        if (couponArray != null) {
            // Each array slot adds exactly one CouponInfo. For example, an array of three items
            // gives three entries. A slot that is not an object reaches CouponInfo.parseJson as
            // null, and its entry is still added.
            for (int i = 0; i < couponArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(couponArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = json.optString(StringDecoder.decode(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = json.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // seckillInfo is always a new SpikeInfo; when the nested object is missing, its parseJson
        // receives null.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 18)));
    }

    private static JSONObject buildJson(AdProductInfo adProductInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String icon = adProductInfo.icon;
        // A string field is written only when it is non-null and non-empty. A missing key reads
        // back as "", so the field keeps its value over a round trip.
        if (!(icon == null || icon.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), adProductInfo.icon);
        }
        String name = adProductInfo.name;
        if (!(name == null || name.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 117), adProductInfo.name);
        }
        String price = adProductInfo.price;
        if (!(price == null || price.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), adProductInfo.price);
        }
        String originPrice = adProductInfo.originPrice;
        if (!(originPrice == null || originPrice.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 0), adProductInfo.originPrice);
        }
        // The coupon list and seckillInfo are handed to JsonUtils without a null check; how a null
        // value is stored is up to JsonUtils.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), adProductInfo.couponList);
        String volume = adProductInfo.volume;
        if (!(volume == null || volume.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), adProductInfo.volume);
        }
        String rating = adProductInfo.rating;
        if (!(rating == null || rating.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 68), adProductInfo.rating);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 193), adProductInfo.seckillInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((AdProductInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdProductInfo) model, json);
    }
}
