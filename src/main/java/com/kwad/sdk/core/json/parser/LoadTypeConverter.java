/*
 * Converts the single int loadType of LoadTypeParams to and from JSON. Reading sets it to 0 when
 * the key is missing, and writing leaves out a zero. parseJson and toJson only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class LoadTypeConverter
  implements JsonParser {
  private static void parseFields(LoadTypeHandler.LoadTypeParams params, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt falls back to 0 for an absent or non-numeric value, so the field is always
    // overwritten.
    params.loadType = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 46));
  }
  
  private static JSONObject writeFields(LoadTypeHandler.LoadTypeParams params, JSONObject json) {
    JSONObject result = json;
    // With no target a new object is used; a supplied one is modified in place.
    if (json == null) {
      result = new JSONObject();
    }
    // A zero value produces no key.
    if (params.loadType != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 129), params.loadType);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast fails with ClassCastException for other model types.
    parseFields((LoadTypeHandler.LoadTypeParams) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((LoadTypeHandler.LoadTypeParams) model, json);
  }
}
