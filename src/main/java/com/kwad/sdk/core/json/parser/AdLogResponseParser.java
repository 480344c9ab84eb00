/*
 * Converts an AdLogReporter.AdLogResult to and from a JSONObject by casting the generic JsonModel
 * and handing off to private helpers. Reading fills an int code and a message string and does
 * nothing for a null object. Writing fills the given object, or a new one, and leaves out any
 * field still at 0 or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLogResponseParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdLogReporter.AdLogResult) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((AdLogReporter.AdLogResult) jsonModel, jsonObject);
  }

  private static void parseFields(AdLogReporter.AdLogResult adLogResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    adLogResult.code =
        jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 93));
    adLogResult.msg =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 78));
    // optString gives back the text of JSONObject.NULL for an explicit JSON null, so that text
    // becomes "" here and the writer then omits the message.
    if (JSONObject.NULL.toString().equals(adLogResult.msg)) {
      adLogResult.msg = "";
    }
  }

  private static JSONObject toJsonFields(AdLogReporter.AdLogResult adLogResult,
                                        JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (adLogResult.code != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 117),
                         adLogResult.code);
    }
    if (adLogResult.msg != null
        && !adLogResult.msg.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 16),
                         adLogResult.msg);
    }
    return jsonObject;
  }
}
