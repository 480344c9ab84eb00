/*
 * Maps four string fields of TKAdLiveShopItemInfo (itemId, imageUrl, title and price) to and from
 * a flat JSONObject. Every field follows the same pattern. Reading uses optString and replaces a
 * missing value or JSON null with "". Writing adds the field only when it is non-null and
 * non-empty. Price is handled as a string, so a numeric JSON value arrives in its text form.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ShopItemConverter implements JsonParser {
    /**
     * When json is null, all four fields keep their previous values. Otherwise every field is
     * overwritten, including fields absent from json, which become "".
     */
    private static void readFields(TKAdLiveShopItemInfo shopItemInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        shopItemInfo.itemId = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(shopItemInfo.itemId)) {
            shopItemInfo.itemId = "";
        }
        shopItemInfo.imageUrl = json.optString(StringDecoder.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(shopItemInfo.imageUrl)) {
            shopItemInfo.imageUrl = "";
        }
        shopItemInfo.title = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(shopItemInfo.title)) {
            shopItemInfo.title = "";
        }
        // Price is read as text: a JSON number 9.9 becomes "9.9" through optString.
        shopItemInfo.price = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(shopItemInfo.price)) {
            shopItemInfo.price = "";
        }
    }

    private static JSONObject writeFields(TKAdLiveShopItemInfo shopItemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String itemId = shopItemInfo.itemId;
        // Each write is guarded on its own, so an item with only a title set produces a one-field
        // object.
        if (itemId != null && !itemId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 61), shopItemInfo.itemId);
        }
        String imageUrl = shopItemInfo.imageUrl;
        if (imageUrl != null && !imageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), shopItemInfo.imageUrl);
        }
        String title = shopItemInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), shopItemInfo.title);
        }
        String price = shopItemInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), shopItemInfo.price);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TKAdLiveShopItemInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TKAdLiveShopItemInfo) model, json);
    }
}
