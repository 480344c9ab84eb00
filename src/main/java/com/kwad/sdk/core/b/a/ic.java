/*
 * Converts a com.kwad.sdk.update.b entity to and from JSON: six string fields, the loadType and
 * packageType ints, and the aOF boolean. The public a and b overloads cast the b_2 argument and
 * delegate to private static helpers. On read, each string has JSON null replaced by an empty
 * string, and the numbers and flag fall back to 0 or false when absent. On write, any null, empty,
 * zero or false field is left out, so default values never reach the output.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.update.b;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ic implements d_2 {

  @Override
  public final void a(b_2 parseObject, JSONObject param) {
    a((b) parseObject, param);
  }

  @Override
  public final JSONObject b(b_2 entity, JSONObject json) {
    return b((b) entity, json);
  }

  /**
   * Returns at once on a null param and keeps whatever the entity held; otherwise every field
   * below is overwritten, with a default when its key is missing.
   */
  private static void a(b entity, JSONObject param) {
    if (param == null) {
      return;
    }
    entity.aOB = param.optString(StringDecryptKt.decrypt2(new byte[0], 117));
    // a JSON null is read back as the text "null"
    if (JSONObject.NULL.toString().equals(entity.aOB)) {
      entity.aOB = "";
    }
    entity.aOC = param.optString(StringDecoder.decode(new byte[0], 122));
    if (JSONObject.NULL.toString().equals(entity.aOC)) {
      entity.aOC = "";
    }
    entity.aOD = param.optString(StringDecryptKt.decrypt2(new byte[0], 174));
    if (JSONObject.NULL.toString().equals(entity.aOD)) {
      entity.aOD = "";
    }

    entity.packageUrl = param.optString(StringDecoder.decode(new byte[0], 83));
    if (JSONObject.NULL.toString().equals(entity.packageUrl)) {
      entity.packageUrl = "";
    }

    entity.version = param.optString(StringDecryptKt.decrypt2(new byte[0], 134));
    if (JSONObject.NULL.toString().equals(entity.version)) {
      entity.version = "";
    }
    entity.aos = param.optString(StringDecoder.decode(new byte[0], 124));
    if (JSONObject.NULL.toString().equals(entity.aos)) {
      entity.aos = "";
    }

    // optInt returns 0 for a missing or non-numeric value, so loadType and packageType stay 0
    // unless the JSON holds a number.
    entity.loadType = param.optInt(StringDecoder.decode(new byte[0], 233));
    entity.packageType = param.optInt(StringDecryptKt.decrypt2(new byte[0], 149));

    entity.aOF = param.optBoolean(StringDecoder.decode(new byte[0], 46));
  }

  /**
   * Checks each field in turn and adds only those with content; the returned object is the one
   * passed in whenever it was not null.
   */
  private static JSONObject b(b param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (param.aOB != null && !param.aOB.equals("")) {
      z
          .putValue(json, StringDecoder.decode(new byte[0], 243), param.aOB);
    }
    if (param.aOC != null && !param.aOC.equals("")) {
      z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 76),param.aOC);
    }
    if (param.aOD != null && !param.aOD.equals("")) {
      z.putValue(json, StringDecoder.decode(new byte[0], 181),param.aOD);
    }

    if (param.packageUrl != null && !param.packageUrl.equals("")) {
      z.putValue(json, StringDecoder.decode(new byte[0], 130),param.packageUrl);
    }

    if (param.version != null && !param.version.equals("")) {
      z.putValue(json,
          StringDecoder.decode(new byte[0], 115),param.version);
    }
    if (param.aos != null && !param.aos.equals("")) {
      z.putValue(json, StringDecoder.decode(new byte[0], 155), param.aos);
    }
    if (param.loadType != 0) {
      z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 206), param.loadType);
    }
    if (param.packageType != 0) {
      z.putValue(json, StringDecoder.decode(new byte[0], 71), param.packageType);
    }

    if (param.aOF) {
      z.putValue(json, StringDecoder.decode(new byte[0], 155), param.aOF);
    }
    return json;
  }
}
