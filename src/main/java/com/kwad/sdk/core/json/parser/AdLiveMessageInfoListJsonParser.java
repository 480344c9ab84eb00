/*
 * Converts a live message list to and from a JSONObject. Reading builds a fresh list and lets each
 * element parse itself from the matching entry of one array key. Writing hands the whole list to
 * JsonUtils.putValue under one key. The public overrides cast the generic model to the list type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageInfoListJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return toJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, jsonObject);
  }

  private static void parseJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // The list is replaced on every non-null read, so it ends up empty rather than null when the
    // array is missing, and earlier items are dropped.
    adLiveMessageInfoList.adLiveMessageInfos = new ArrayList<>();
    JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 153));
    // A missing key, or a value that is not an array, leaves the new list empty.
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo =
            new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
        // optJSONObject returns null for an entry that is not an object, but the item is still
        // created and added, so the list length always equals the array length.
        adLiveMessageItemInfo.parseJson(jsonArray.optJSONObject(i));
        adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
      }
    }
  }

  private static JSONObject toJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Written every time, even when the list is null or empty, unlike the zero and empty checks in
    // the other parsers; how the list or a null is encoded is up to JsonUtils.putValue.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 238), adLiveMessageInfoList.adLiveMessageInfos);
    return jsonObject;
  }
}
