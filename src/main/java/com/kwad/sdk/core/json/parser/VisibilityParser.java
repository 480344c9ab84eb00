/*
 * Reads and writes the single int visibility of a VisibilityState through the JsonParser
 * interface. The reading key comes from StringDecryptKt.decrypt2 and the writing key from
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class VisibilityParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model,
                              JSONObject jSONObject) {
    fillFields((VisibilityState) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model,
                                 JSONObject jSONObject) {
    return toJsonFields((VisibilityState) model, jSONObject);
  }

  private static void fillFields(VisibilityState visibilityState, JSONObject jSONObject) {
    // A null input keeps the current visibility.
    if (jSONObject == null) {
      return;
    }
    // A missing or non-numeric value sets visibility to 0.
    visibilityState.visibility = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},189));
  }

  private static JSONObject toJsonFields(VisibilityState visibilityState,
                                         JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A value of 0 is omitted, so the output has no visibility key and parsing it yields 0 again.
    if (visibilityState.visibility != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},255), visibilityState.visibility);
    }
    return jSONObject;
  }
}
