/*
 * Reads and writes the single long creativeId of CreativeIdParams. Unlike the int converters here,
 * it reads with an explicit fallback and writes the field even when it is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeIdHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CreativeIdConverter
  implements JsonParser {
  private static void parseFields(CreativeIdHandler.CreativeIdParams params, JSONObject json) {
    if (json == null) {
      return;
    }
    // The fallback is parsed from a decoded string with new Long on every call. It is used only
    // when the key is missing or its value can't be read as a long.
    params.creativeId = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 131), new Long(StringDecoder.decode(new byte[]{}, 191)).longValue());
  }
  
  private static JSONObject writeFields(CreativeIdHandler.CreativeIdParams params, JSONObject json) {
    JSONObject result = json;
    // With no target a fresh object is built; otherwise the caller's object is filled in place and
    // returned.
    if (json == null) {
      result = new JSONObject();
    }
    // There is no zero check, so this key appears in every output.
    JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 45), params.creativeId);
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((CreativeIdHandler.CreativeIdParams) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((CreativeIdHandler.CreativeIdParams) model, json);
  }
}
