/*
 * Moves the single text field of AdStyleInfo.ExposeTagInfo between the model and a JSONObject.
 * parseJson ignores a null object and stores missing or JSON-null text as "". toJson writes the
 * text only when it is non-empty, creating the output object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    exposeTagInfo.text =
        jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 91));
    if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
      exposeTagInfo.text = "";
    }
  }

  /**
   * Returns the object it filled, so a caller can pass null and use the result. An ExposeTagInfo
   * with empty text gives an empty object.
   */
  private static JSONObject toJsonFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (exposeTagInfo.text != null
        && !exposeTagInfo.text.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 42),
                         exposeTagInfo.text);
    }
    return jsonObject;
  }
}
