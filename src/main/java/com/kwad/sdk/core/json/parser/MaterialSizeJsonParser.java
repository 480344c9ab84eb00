/*
 * Maps the width and height of an AdInfo.MaterialSize to and from JSON integers; the public
 * JsonParser methods cast the model and delegate to read and write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((AdInfo.MaterialSize) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((AdInfo.MaterialSize) model, json);
  }

  private static void read(AdInfo.MaterialSize materialSize, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt yields 0 for an absent or non-numeric key, so a missing width or height reads as 0.
    materialSize.width = json.optInt(StringDecoder.decode(new byte[]{}, 238));
    materialSize.height = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 24));
  }

  private static JSONObject write(AdInfo.MaterialSize materialSize, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int width = materialSize.width;
    // Zero values are left out when writing, so after a round trip a size of 0 and a missing key
    // look the same; for example width 0 and height 50 produce only the height entry.
    if (width != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 249), width);
    }
    int height = materialSize.height;
    if (height != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 231), height);
    }
    return json;
  }
}
