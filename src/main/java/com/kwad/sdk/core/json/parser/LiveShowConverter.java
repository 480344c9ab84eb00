/*
 * Converts LiveShowParams' two int fields, the live status and the live style, to and from JSON
 * through stateless static helpers. Parsing sets both fields even when their keys are absent.
 * Writing emits only the nonzero ones and returns either the supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveShowHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class LiveShowConverter
  implements JsonParser {
  private static void parseFields(LiveShowHandler.LiveShowParams params, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or non-numeric value becomes 0 through optInt.
    params.showLiveStatus = json.optInt(StringDecoder.decode(new byte[]{}, 16));
    params.showLiveStyle = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 246));
  }
  
  private static JSONObject writeFields(LiveShowHandler.LiveShowParams params, JSONObject json) {
    JSONObject result = json;
    // A null target gets a fresh object; otherwise the caller's object is changed and returned.
    if (json == null) {
      result = new JSONObject();
    }
    // For example a status of 2 is written, while 0 produces no key.
    if (params.showLiveStatus != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 73), params.showLiveStatus);
    }
    if (params.showLiveStyle != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 57), params.showLiveStyle);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // Throws ClassCastException for any other model type.
    parseFields((LiveShowHandler.LiveShowParams) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((LiveShowHandler.LiveShowParams) model, json);
  }
}
