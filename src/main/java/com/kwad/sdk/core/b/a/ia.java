/*
 * Serialises the Zh, Zi, Zj and Ln fields of a c entity to JSON and back, with a and b casting
 * their b_2 argument and calling the private static versions. Three fields are strings with JSON
 * null folded to empty text, and Zj is an int that defaults to 0.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.a.c;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ia implements d_2 {
  @Override
  public final void a(b_2 parseObject, JSONObject param) {
    a((c) parseObject, param);
  }

  @Override
  public final JSONObject b(b_2 entity, JSONObject json) {
    return b((c) entity, json);
  }

  private static void a(c entity, JSONObject param) {
    if (param == null) {
      return;
    }
    entity.Zh = param.optString(StringDecryptKt.decrypt2(new byte[0], 207));
    // a JSON null is read back as the text "null"
    if (JSONObject.NULL.toString().equals(entity.Zh)) {
      entity.Zh = "";
    }
    entity.Zi = param.optString(StringDecoder.decode(new byte[0], 111));
    if (JSONObject.NULL.toString().equals(entity.Zi)) {
      entity.Zi = "";
    }
    // Zj is read with optInt, so missing or non-numeric input leaves it 0 rather than throwing.
    entity.Zj = param.optInt(StringDecoder.decode(new byte[0], 196));
    entity.Ln = param.optString(StringDecoder.decode(new byte[0], 201));
    if (JSONObject.NULL.toString().equals(entity.Ln)) {
      entity.Ln = "";
    }
  }

  /**
   * Writes into the given object, or into a new one when json is null, and returns it; empty
   * strings and a zero Zj add no key.
   */
  private static JSONObject b(c param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (param.Zh != null && !param.Zh.equals("")) {
      z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 156), param.Zh);
    }
    if (param.Zi != null && !param.Zi.equals("")) {
      z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 240), param.Zi);
    }
    if (param.Zj != 0) {
      z.putValue(json, StringDecoder.decode(new byte[0], 36), param.Zj);
    }
    if (param.Ln != null && !param.Ln.equals("")) {
      z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 17), param.Ln);
    }
    return json;
  }
}
