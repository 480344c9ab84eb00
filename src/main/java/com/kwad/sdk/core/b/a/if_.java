/*
 * Reads and writes PageInfo.pageType as JSON through the d_2 overloads, which cast the b_2
 * argument and forward to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class if_ implements d_2 {

  @Override
  public final void a(b_2 parseObject, JSONObject param) {
    a((PageInfo) parseObject, param);
  }

  @Override
  public final JSONObject b(b_2 entity, JSONObject json) {
    return b((PageInfo) entity, json);
  }

  private static void a(PageInfo entity, JSONObject param) {
    if (param == null) {
      return;
    }
    entity.pageType = param.optInt(StringDecoder.decode(new byte[0], 216));
  }

  private static JSONObject b(PageInfo param, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // A pageType of 0 is skipped, the same value optInt yields for an absent or non-numeric key.
    if (param.pageType != 0) {
      z.putValue(json, StringDecoder.decode(new byte[0], 224), param.pageType);
    }
    return json;
  }
}
