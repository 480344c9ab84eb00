/*
 * Converts a CommercialStatus to and from JSON through the JsonParser interface. Reading resets
 * each field from optInt or optString and maps the text "null" to "". Writing includes only
 * non-zero ints and non-empty strings. Keys are computed at each call by StringDecryptKt.decrypt2
 * or StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.item.CommercialStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialStatusParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model,
                              JSONObject jSONObject) {
    // Any JsonModel other than CommercialStatus makes this cast throw ClassCastException.
    fillFields((CommercialStatus) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model,
                                 JSONObject jSONObject) {
    return toJsonFields((CommercialStatus) model, jSONObject);
  }

  private static void fillFields(CommercialStatus commercialStatus, JSONObject jSONObject) {
    // A null input leaves status, code, url, message and detail untouched.
    if (jSONObject == null) {
      return;
    }
    // A missing or non-numeric status or code reads as 0.
    commercialStatus.status = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},58));
    commercialStatus.code = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},15));
    commercialStatus.url = jSONObject.optString(StringDecoder.decode(new byte[]{},145));
    // An explicit JSON null arrives as the text "null" and is stored as "" instead.
    if (JSONObject.NULL.toString().equals(commercialStatus.url)) {
      commercialStatus.url = "";
    }
    commercialStatus.message = jSONObject.optString(StringDecoder.decode(new byte[]{},52));
    if (JSONObject.NULL.toString().equals(commercialStatus.message)) {
      commercialStatus.message = "";
    }
    commercialStatus.detail = jSONObject.optString(StringDecoder.decode(new byte[]{},150));
    if (JSONObject.NULL.toString().equals(commercialStatus.detail)) {
      commercialStatus.detail = "";
    }
  }

  private static JSONObject toJsonFields(CommercialStatus commercialStatus,
                                         JSONObject jSONObject) {
    // Never returns null, because a missing target is replaced by a new object.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // A status or code of 0 is not written, and it reads back as 0 anyway.
    if (commercialStatus.status != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},192), commercialStatus.status);
    }
    if (commercialStatus.code != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},144), commercialStatus.code);
    }
    if (commercialStatus.url != null && !commercialStatus.url.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},222), commercialStatus.url);
    }
    if (commercialStatus.message != null && !commercialStatus.message.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},225), commercialStatus.message);
    }
    if (commercialStatus.detail != null && !commercialStatus.detail.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},22), commercialStatus.detail);
    }
    return jSONObject;
  }
}
