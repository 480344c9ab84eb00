/*
 * Converts an ABParams model to and from a JSONObject for the generic JsonParser interface. The
 * public overrides cast the incoming JsonModel and hand it to private static methods, so a model
 * of any other type fails with ClassCastException. Reading fills five fields and falls back to 0
 * or empty text when a key is absent. Writing adds only fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ABParamsJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseJson((ABParams) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return toJson((ABParams) model, jsonObject);
  }

  private static void parseJson(ABParams abParams, JSONObject jsonObject) {
    // A null object leaves every field as it was rather than resetting it to defaults.
    if (jsonObject == null) {
      return;
    }
    abParams.videoBlackAreaClick = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 238));
    abParams.videoBlackAreaNewStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 93));
    abParams.drawActionBarTimes = jsonObject.optString(StringDecoder.decode(new byte[]{}, 17));
    // optString gives the text JSONObject.NULL prints as when the value is JSON null; this maps
    // that text to empty. A real string with the same text is emptied as well.
    if (JSONObject.NULL.toString().equals(abParams.drawActionBarTimes)) {
      abParams.drawActionBarTimes = "";
    }
    abParams.showVideoAtH5 = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 126));
    abParams.playableStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 228));
  }

  private static JSONObject toJson(ABParams abParams, JSONObject jsonObject) {
    // With a null target a new object is built and returned; otherwise keys are added to the
    // caller's object and that same object is returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero counts as unset and is skipped, so a field that is 0 writes nothing and reads back as
    // 0.
    if (abParams.videoBlackAreaClick != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 208), abParams.videoBlackAreaClick);
    }
    if (abParams.videoBlackAreaNewStyle != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 96), abParams.videoBlackAreaNewStyle);
    }
    if (abParams.drawActionBarTimes != null && !abParams.drawActionBarTimes.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 140), abParams.drawActionBarTimes);
    }
    if (abParams.showVideoAtH5 != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 160),
          abParams.showVideoAtH5);
    }
    if (abParams.playableStyle != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 64), abParams.playableStyle);
    }
    return jsonObject;
  }
}
