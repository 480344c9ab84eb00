/*
 * Copies four int settings, aze, azf, azg and azh, of a d object between JSON and the object
 * through the d_2 a and b overloads. Unlike the other converters here, it writes every field,
 * zeros included, and reads each one with its own default instead of 0.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.config.d;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class id implements d_2 {

  @Override
  public final void a(b_2 parseObject, JSONObject param) {
    a((d) parseObject, param);
  }

  @Override
  public final JSONObject b(b_2 entity, JSONObject json) {
    return b((d) entity, json);
  }

  private static void a(d entity, JSONObject param) {
    if (param == null) {
      return;
    }
    // each default value is parsed from an encoded string
    entity.aze = param
        .optInt(StringDecryptKt.decrypt2(new byte[0], 161), new Integer(StringDecryptKt.decrypt2(new byte[0], 225)));
    // A default is used only when the key is missing or not numeric. If the decoded default text
    // is not a valid integer, the Integer constructor throws NumberFormatException and the fields
    // after it stay unchanged.
    entity.azf = param
        .optInt(StringDecryptKt.decrypt2(new byte[0], 89), new Integer(StringDecryptKt.decrypt2(new byte[0], 146)));
    entity.azg = param
        .optInt(StringDecoder.decode(new byte[0], 1), new Integer(StringDecoder.decode(new byte[0], 130)));
    entity.azh = param
        .optInt(StringDecryptKt.decrypt2(new byte[0], 251), new Integer(StringDecryptKt.decrypt2(new byte[0], 148)));
  }

  private static JSONObject b(d param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // There is no zero check, so a 0 value is written out instead of being left to the read-side
    // default.
    z.putValue(json, StringDecryptKt.decrypt2(new byte[0], 27), param.aze);

    z.putValue(json, StringDecoder.decode(new byte[0], 130), param.azf);

    z.putValue(json, StringDecoder.decode(new byte[0], 243), param.azg);

    z.putValue(json, StringDecoder.decode(new byte[0], 175), param.azh);

    return json;
  }
}
