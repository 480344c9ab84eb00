/*
 * Maps ValueHandler.TextValue's single text string to and from JSON. Empty, missing and null
 * values are treated as the same "" on read, and none of them is written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TextValueConverter
  implements JsonParser {
  private static void parseFields(ValueHandler.TextValue params, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString gives "" for a missing key and "null" for a JSON null value.
    params.text = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 56));
    // Clears both a JSON null and the literal text "null" to an empty string.
    if (JSONObject.NULL.toString().equals(params.text)) {
      params.text = "";
    }
  }
  
  private static JSONObject writeFields(ValueHandler.TextValue params, JSONObject json) {
    JSONObject result = json;
    // A null target gets a new object; otherwise the caller's object is filled and returned.
    if (json == null) {
      result = new JSONObject();
    }
    // Null or empty text adds no key.
    if ((params.text != null) && (!params.text.equals(""))) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 179), params.text);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // Throws ClassCastException if the model is not a TextValue.
    parseFields((ValueHandler.TextValue) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((ValueHandler.TextValue) model, json);
  }
}
