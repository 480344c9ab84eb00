/*
 * Reads and writes the single int field of AdInfo.AdLiveTypeInfo through a JSONObject; a missing
 * key reads as 0, and 0 is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class AdLiveTypeInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseJson((AdInfo.AdLiveTypeInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return toJson((AdInfo.AdLiveTypeInfo) model, jsonObject);
  }

  private static void parseJson(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jsonObject) {
    // With no object, the field keeps its current value.
    if (jsonObject == null) {
      return;
    }
    adLiveTypeInfo.actionbarCardType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 205));
  }

  private static JSONObject toJson(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero is treated as unset, so an all-default model produces an empty object.
    if (adLiveTypeInfo.actionbarCardType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161),
          adLiveTypeInfo.actionbarCardType);
    }
    return jsonObject;
  }
}
