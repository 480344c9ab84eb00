/*
 * Bridges StatusInfo.NativeAdRequestInfo and JSON by way of its single nested NativeAdStyleControl
 * model, which parses and writes its own fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((StatusInfo.NativeAdRequestInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((StatusInfo.NativeAdRequestInfo) model, json);
  }

  private static void read(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // The style control is created before parsing, so the field holds a new object even when the
    // JSON lacks the child object; in that case its parseJson receives null.
    nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
    nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 15)));
  }

  private static JSONObject write(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Written without a default check, unlike the scalar fields in sibling parsers; the nested
    // model decides its own contents.
    com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 170), nativeAdRequestInfo.nativeAdStyleControl);
    return json;
  }
}
