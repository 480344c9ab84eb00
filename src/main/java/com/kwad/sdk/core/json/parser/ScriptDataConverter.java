/*
 * Maps ScriptDataHandler.ScriptData's one string field to and from JSON. Parsing turns a missing
 * value, a JSON null or the text "null" into an empty string, and writing skips null or empty
 * data.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ScriptDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ScriptDataConverter
  implements JsonParser {
  private static void parseFields(ScriptDataHandler.ScriptData params, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString returns "" when the key is absent and "null" when its value is a JSON null.
    params.data = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 180));
    // Because JSONObject.NULL.toString() is "null", the literal string "null" is also cleared to
    // "".
    if (JSONObject.NULL.toString().equals(params.data)) {
      params.data = "";
    }
  }
  
  private static JSONObject writeFields(ScriptDataHandler.ScriptData params, JSONObject json) {
    JSONObject result = json;
    // A null target gets a new object; a supplied one is updated in place.
    if (json == null) {
      result = new JSONObject();
    }
    // Nothing is written for null or "".
    if ((params.data != null) && (!params.data.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 191), params.data);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException for other model types.
    parseFields((ScriptDataHandler.ScriptData) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((ScriptDataHandler.ScriptData) model, json);
  }
}
