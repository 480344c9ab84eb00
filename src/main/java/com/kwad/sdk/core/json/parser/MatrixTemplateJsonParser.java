/*
 * Reads and writes the template fields of an AdMatrixInfo.MatrixTemplate: a URL, a version string,
 * a numeric version code and an MD5 string. Each string read through optString is normalized so
 * that a JSON null becomes an empty string rather than the text null. The write side omits null or
 * empty strings and a zero version code, so a template with every field at its default serializes
 * to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((AdMatrixInfo.MatrixTemplate) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((AdMatrixInfo.MatrixTemplate) model, json);
  }

  private static void read(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString returns an empty string for an absent key, so after read each string field is
    // non-null.
    matrixTemplate.templateUrl = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 14));
    // optString returns "null" for a JSON null; treat that as empty
    Object jsonNull = JSONObject.NULL;
    if (String.valueOf(jsonNull).equals(matrixTemplate.templateUrl)) {
      matrixTemplate.templateUrl = "";
    }
    // The same JSONObject.NULL text check is reused for each string field in turn.
    matrixTemplate.templateVersion = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 67));
    if (String.valueOf(jsonNull).equals(matrixTemplate.templateVersion)) {
      matrixTemplate.templateVersion = "";
    }
    // The version code is a long, read with optLong, which gives 0 when the key is missing.
    matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decode(new byte[]{}, 247));
    matrixTemplate.templateMd5 = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 23));
    if (String.valueOf(jsonNull).equals(matrixTemplate.templateMd5)) {
      matrixTemplate.templateMd5 = "";
    }
  }

  private static JSONObject write(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String templateUrl = matrixTemplate.templateUrl;
    if (templateUrl != null && !templateUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), matrixTemplate.templateUrl);
    }
    String templateVersion = matrixTemplate.templateVersion;
    if (templateVersion != null && !templateVersion.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 255), matrixTemplate.templateVersion);
    }
    long versionCode = matrixTemplate.templateVersionCode;
    // A version code of 0 is treated as unset and not written.
    if (versionCode != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), versionCode);
    }
    String templateMd5 = matrixTemplate.templateMd5;
    if (templateMd5 != null && !templateMd5.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), matrixTemplate.templateMd5);
    }
    return json;
  }
}
