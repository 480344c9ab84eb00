/*
 * Serializes the content string of ReportInfo. parseJson copies it from the object, turning an
 * absent value or the JSON-null text into "". toJson writes it back only when non-empty, into the
 * given object or a newly created one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ReportInfoParser2 implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((ReportInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((ReportInfo) jsonModel, jsonObject);
  }

  /**
   * A null object leaves the model untouched, so content keeps whatever value it held before this
   * call.
   */
  private static void parseFields(ReportInfo reportInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    reportInfo.content =
        jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{},90));
    if (JSONObject.NULL.toString().equals(reportInfo.content)) {
      reportInfo.content = "";
    }
  }

  private static JSONObject toJsonFields(ReportInfo reportInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (reportInfo.content != null
        && !reportInfo.content.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 79),
                         reportInfo.content);
    }
    return jsonObject;
  }
}
