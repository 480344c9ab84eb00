/*
 * Maps DataPayload's single string field to and from JSON. A missing value, a JSON null and the
 * text "null" are all treated as an empty string, and an empty string is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DataPayloadHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DataPayloadConverter
  implements JsonParser {
  private static void parseFields(DataPayloadHandler.DataPayload payload, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString returns "" for a missing key and "null" for a JSON null value.
    payload.data = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 7));
    // JSONObject.NULL.toString() is "null", so a JSON null and the literal string "null" both end
    // up as "".
    if (JSONObject.NULL.toString().equals(payload.data)) {
      payload.data = "";
    }
  }
  
  private static JSONObject writeFields(DataPayloadHandler.DataPayload payload, JSONObject json) {
    JSONObject result = json;
    // A null target gets a new object; a supplied one is updated in place.
    if (json == null) {
      result = new JSONObject();
    }
    // Null and empty data add no key, which matches what parsing produces from a missing key.
    if ((payload.data != null) && (!payload.data.equals(""))) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 223), payload.data);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((DataPayloadHandler.DataPayload) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((DataPayloadHandler.DataPayload) model, json);
  }
}
