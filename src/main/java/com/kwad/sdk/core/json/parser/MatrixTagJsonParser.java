/*
 * Serializes the style id, type string and hide flag of an AdMatrixInfo.MatrixTag. Reading fills
 * all three fields through optInt, optString and optBoolean. Writing emits only non-default values
 * and leaves out zero, empty or false fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class MatrixTagJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((AdMatrixInfo.MatrixTag) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((AdMatrixInfo.MatrixTag) model, json);
  }

  private static void read(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
    if (json == null) {
      return;
    }
    matrixTag.styleId = json.optInt(StringDecoder.decode(new byte[]{}, 200));
    matrixTag.type = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 41));
    // optString returns "null" for a JSON null; treat that as empty
    Object jsonNull = JSONObject.NULL;
    // A type whose text is literally the four letters null is cleared as well, since this check
    // cannot tell it apart from a JSON null.
    if (String.valueOf(jsonNull).equals(matrixTag.type)) {
      matrixTag.type = "";
    }
    matrixTag.isHide = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 74));
  }

  private static JSONObject write(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int styleId = matrixTag.styleId;
    if (styleId != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 193), styleId);
    }
    String type = matrixTag.type;
    // Null and empty types are both skipped, matching what read produces for an absent key.
    if (type != null && !type.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 225), matrixTag.type);
    }
    boolean isHide = matrixTag.isHide;
    // Only true is written; a false flag is left out, and optBoolean on read treats the missing
    // key as false.
    if (isHide) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 18), isHide);
    }
    return json;
  }
}
