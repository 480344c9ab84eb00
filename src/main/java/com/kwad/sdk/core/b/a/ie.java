/*
 * Maps the single int field scene of a p entity to and from JSON. The d_2 overloads cast and
 * delegate, a null object is ignored on read, and a zero scene is left out on write, which matches
 * the 0 that optInt gives for a missing key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.model.p;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ie implements d_2 {

  @Override
  public final void a(b_2 parseObject, JSONObject param) {
    a((p) parseObject, param);
  }

  @Override
  public final JSONObject b(b_2 entity, JSONObject json) {
    return b((p) entity, json);
  }

  private static void a(p entity, JSONObject param) {
    if (param == null) {
      return;
    }
    entity.scene = param.optInt(StringDecryptKt.decrypt2(new byte[0], 110));
  }

  private static JSONObject b(p param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (param.scene != 0) {
      z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 59), param.scene);
    }
    return json;
  }

}
