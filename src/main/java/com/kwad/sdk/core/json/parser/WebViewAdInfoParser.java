/*
 * Converts a TemplateResponse to and from JSON, covering booleans, ints, a long, a template URL
 * string and a nested JsBridgeParams page-info object. parseJson reads each key with an optXxx
 * call, several of them with a fallback obtained by parsing a decoded string. toJson writes some
 * fields only when set and the rest unconditionally. The class holds no fields, so one parser
 * instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.data.JsBridgeParams;
import com.kwad.sdk.core.webview.handler.data.TemplateResponse;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewAdInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((TemplateResponse) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((TemplateResponse) jsonModel, jsonObject);
  }

  private static void parseFields(TemplateResponse templateResponse, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // Booleans read without a fallback become false when absent, which toJsonFields also treats as
    // unset.
    templateResponse.legacyMuted =
        jsonObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 100));
    templateResponse.screenMode =
        jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 105));
    templateResponse.templateType =
        jsonObject.optInt(StringDecoder.decrypt2(new byte[]{}, 225));
    // Default values are parsed from decoded strings.
    templateResponse.errorCode =
        jsonObject.optInt(StringDecoder.decrypt2(new byte[]{}, 210),
        Integer.parseInt(StringDecryptKt.decrypt2(new byte[]{}, 153)));
    // pageInfo is always replaced by a new JsBridgeParams, even when the nested object is missing
    // and optJSONObject passes null to its parseJson. The model therefore never keeps page info
    // from an earlier parse.
    templateResponse.pageInfo = new JsBridgeParams();
    templateResponse.pageInfo
        .parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 98)));
    // The fallback string is parsed on every call; Boolean.parseBoolean returns true only for
    // "true" in any case and false otherwise, so it cannot throw.
    templateResponse.showCover =
        jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 254),
        Boolean.parseBoolean(StringDecryptKt.decrypt2(new byte[]{}, 248)));
    // Long.parseLong, like the Integer.parseInt fallbacks, runs even when the key is present and
    // throws NumberFormatException if its text is not a number.
    templateResponse.creativeId =
        jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 93),
        Long.parseLong(StringDecoder.decrypt2(new byte[]{}, 170)));
    templateResponse.templateUrl =
        jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 99));
    if (JSONObject.NULL.toString().equals(templateResponse.templateUrl)) {
      templateResponse.templateUrl = "";
    }
    templateResponse.templateVersion =
        jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 52));
    templateResponse.adStyle =
        jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 134),
        Integer.parseInt(StringDecoder.decrypt2(new byte[]{}, 240)));
    templateResponse.isCached =
        jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 114));
    templateResponse.isPreloaded =
        jsonObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 162));
  }

  /**
   * Fields that are zero, false or empty are skipped. errorCode, pageInfo, showCover, creativeId
   * and adStyle are always written; apart from pageInfo, these are the fields whose reads carry
   * explicit fallbacks, so 0 or false is kept for them. A fresh model therefore yields no
   * screenMode entry but still an errorCode entry.
   */
  private static JSONObject toJsonFields(TemplateResponse templateResponse, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // legacyMuted is written only when true, so false and absent look the same to a later
    // parseJson, which reads both as false.
    if (templateResponse.legacyMuted) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 74),
                         templateResponse.legacyMuted);
    }
    if (templateResponse.screenMode
        != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 27),
                         templateResponse.screenMode);
    }
    if (templateResponse.templateType
        != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 126),
                         templateResponse.templateType);
    }
    JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 196),
                       templateResponse.errorCode);
    // putJsonModel nests pageInfo's own JSON form under one key; how a null pageInfo is handled is
    // left to JsonUtils.
    JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 102),
                templateResponse.pageInfo);
    JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 197),
                       templateResponse.showCover);
    JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 238),
                       templateResponse.creativeId);
    if (templateResponse.templateUrl != null
        && !templateResponse.templateUrl.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 218),
                         templateResponse.templateUrl);
    }
    if (templateResponse.templateVersion != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 194),
                         templateResponse.templateVersion);
    }
    JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 56),
                       templateResponse.adStyle);
    if (templateResponse.isCached) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 121),
                         templateResponse.isCached);
    }
    if (templateResponse.isPreloaded) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 24),
                         templateResponse.isPreloaded);
    }
    return jsonObject;
  }
}
