/*
 * Converts the H5Config ad settings, made of three int flags, a tag tip string and two booleans,
 * through stateless static helpers behind parseJson and toJson. Each kind of field has its own
 * write rule: ints only when nonzero, the string only when non-empty, the first boolean only when
 * true. deeplinkOptimizeSwitch is written every time, with its value. Reading replaces every
 * field, using 0, "" or false for missing keys, except that the deeplink switch falls back to a
 * decoded default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class H5ConfigConverter
  implements JsonParser {
  private static void parseFields(AdInfo.H5Config config, JSONObject json) {
    if (json == null) {
      return;
    }
    // Each optInt sets the field to 0 when the key is absent or not numeric.
    config.apiMisTouch = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 245));
    config.apiAdTag = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 202));
    config.apiBreathLamp = json.optInt(StringDecoder.decode(new byte[]{}, 39));
    config.tagTip = json.optString(StringDecoder.decode(new byte[]{}, 209));
    // A JSON null, which optString renders as "null", and the text "null" both become an empty
    // tip.
    if (JSONObject.NULL.toString().equals(config.tagTip)) {
      config.tagTip = "";
    }
    // optBoolean gives false for a missing key and also accepts the strings "true" or "false" in
    // any case.
    config.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 189));
    // new Boolean(String) is true only for a case-insensitive "true" and false for anything else,
    // null included, so building this default cannot throw.
    config.deeplinkOptimizeSwitch = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 163), new Boolean(StringDecryptKt.decrypt2(new byte[]{}, 148)).booleanValue());
  }
  
  private static JSONObject writeFields(AdInfo.H5Config config, JSONObject json) {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    // Zero flags are omitted, so 0 and absent read back the same.
    if (config.apiMisTouch != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 253), config.apiMisTouch);
    }
    if (config.apiAdTag != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 98), config.apiAdTag);
    }
    if (config.apiBreathLamp != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 221), config.apiBreathLamp);
    }
    if ((config.tagTip != null) && (!config.tagTip.equals(""))) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 93), config.tagTip);
    }
    // Only true is written, since a missing key already reads as false.
    if (config.aggregateMiddlePageShowPathSwitch) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 4), config.aggregateMiddlePageShowPathSwitch);
    }
    // Written with no condition, so a false value appears in the output explicitly rather than
    // being dropped.
    JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 102), config.deeplinkOptimizeSwitch);
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((AdInfo.H5Config) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((AdInfo.H5Config) model, json);
  }
}
