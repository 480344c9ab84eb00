/*
 * Converts ValueHandler.JsonBundle, which holds three ints and an extra string, to and from a
 * JSONObject through the stateless helpers behind parseJson and toJson. Parsing overwrites every
 * field and uses 0 or "" for missing keys. Writing emits only nonzero ints and a non-empty string,
 * so a bundle whose fields are all defaults yields an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JsonBundleConverter
  implements JsonParser {
  private static void parseFields(ValueHandler.JsonBundle bundle, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric key, so a partial object still resets the counts
    // it lacks.
    bundle.firstValue = json.optInt(StringDecoder.decode(new byte[]{}, 58));
    bundle.secondValue = json.optInt(StringDecoder.decode(new byte[]{}, 130));
    bundle.thirdValue = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 69));
    bundle.extra = json.optString(StringDecoder.decode(new byte[]{}, 247));
    // Changes a JSON null or the text "null" into "".
    if (JSONObject.NULL.toString().equals(bundle.extra)) {
      bundle.extra = "";
    }
  }
  
  private static JSONObject writeFields(ValueHandler.JsonBundle bundle, JSONObject json) {
    JSONObject result = json;
    // A null target gets a new object. A supplied one is filled in place and returned, so its
    // other keys stay unless overwritten.
    if (json == null) {
      result = new JSONObject();
    }
    // Each int is written only if nonzero; for example firstValue 3 adds a key, while 0 adds none.
    if (bundle.firstValue != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 170), bundle.firstValue);
    }
    if (bundle.secondValue != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 252), bundle.secondValue);
    }
    if (bundle.thirdValue != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 111), bundle.thirdValue);
    }
    // Both null and "" are skipped.
    if ((bundle.extra != null) && (!bundle.extra.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 136), bundle.extra);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((ValueHandler.JsonBundle) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((ValueHandler.JsonBundle) model, json);
  }
}
