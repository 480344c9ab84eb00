/*
 * Converts an ActivityInfo model to and from a JSONObject holding two int fields. parseJson and
 * toJson cast the generic model and hand it to the private static helpers, which keep no state.
 * Reading overwrites both fields. Writing leaves out any field that is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ActivityInfoConverter
  implements JsonParser {
  private static void parseFields(ActivityInfo info, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt gives 0 when the key is missing or not numeric, so an earlier value is replaced, not
    // kept.
    info.actTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 85));
    info.sceneTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 208));
  }
  
  private static JSONObject writeFields(ActivityInfo info, JSONObject json) {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    // A zero field produces no key, and reading a missing key gives 0 again.
    if (info.actTypeId != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 171), info.actTypeId);
    }
    if (info.sceneTypeId != 0) {
      JsonUtils.putValue(result, StringDecryptKt.decrypt2(new byte[]{}, 168), info.sceneTypeId);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if a model of any other type is passed.
    parseFields((ActivityInfo) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((ActivityInfo) model, json);
  }
}
