/*
 * Converts one live message item (a user name and a content string) to and from a JSONObject.
 * Reading sets both strings, using empty text for a missing key or a JSON null. Writing adds only
 * strings that are neither null nor empty. The public overrides cast the generic model to the item
 * type before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLiveMessageItemInfoJsonParser  implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return toJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, jsonObject);
  }

  private static void parseJson(
      WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo,
      JSONObject jsonObject) {
    // A null object, such as a non-object array entry reaching this parser, leaves both fields
    // unchanged.
    if (jsonObject == null) {
      return;
    }
    adLiveMessageItemInfo.userName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 89));
    // Text equal to JSONObject.NULL's printed form is cleared, here and for the content field
    // below.
    if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
      adLiveMessageItemInfo.userName = "";
    }
    adLiveMessageItemInfo.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, 129));
    if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
      adLiveMessageItemInfo.content = "";
    }
  }

  private static JSONObject toJson(
      WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo,
      JSONObject jsonObject) {
    // A null target makes a new object; otherwise the given one is filled and returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Null and empty strings are skipped, so an item with neither field set writes an object with
    // no keys.
    if (adLiveMessageItemInfo.userName != null && !adLiveMessageItemInfo.userName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 170), adLiveMessageItemInfo.userName);
    }
    if (adLiveMessageItemInfo.content != null && !adLiveMessageItemInfo.content.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 68), adLiveMessageItemInfo.content);
    }
    return jsonObject;
  }
}
