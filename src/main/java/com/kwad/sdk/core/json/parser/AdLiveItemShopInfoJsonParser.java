/*
 * Converts a live shop item (one int status and three strings: title, url and price) to and from a
 * JSONObject. Reading replaces each field from its key, and missing keys become 0 or empty text.
 * Writing skips a zero status and any null or empty string. The public overrides cast the generic
 * model to the shop-item type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLiveItemShopInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return toJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, jsonObject);
  }

  private static void parseJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo,
      JSONObject jsonObject) {
    // A null object leaves the item unchanged.
    if (jsonObject == null) {
      return;
    }
    adLiveItemShopInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 194));
    adLiveItemShopInfo.title = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 103));
    // Text equal to JSONObject.NULL's printed form is cleared for title, url and price alike.
    if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
      adLiveItemShopInfo.title = "";
    }
    adLiveItemShopInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 247));
    if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
      adLiveItemShopInfo.url = "";
    }
    // The price is kept as text, exactly as optString returns it, with no numeric parsing.
    adLiveItemShopInfo.price = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 186));
    if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
      adLiveItemShopInfo.price = "";
    }
  }

  private static JSONObject toJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo,
      JSONObject jsonObject) {
    // A null target makes a new object; otherwise the given one is filled and returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Status 0 is treated as unset and is not written.
    if (adLiveItemShopInfo.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 78), adLiveItemShopInfo.status);
    }
    if (adLiveItemShopInfo.title != null && !adLiveItemShopInfo.title.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 167), adLiveItemShopInfo.title);
    }
    if (adLiveItemShopInfo.url != null && !adLiveItemShopInfo.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 147), adLiveItemShopInfo.url);
    }
    if (adLiveItemShopInfo.price != null && !adLiveItemShopInfo.price.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 80), adLiveItemShopInfo.price);
    }
    return jsonObject;
  }
}
