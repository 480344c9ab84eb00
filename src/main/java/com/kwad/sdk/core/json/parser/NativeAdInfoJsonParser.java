/*
 * Handles AdInfo.NativeAdInfo, whose only serialized content here is a nested shake-info model;
 * both directions hand that model's fields to it through parseJson or JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((AdInfo.NativeAdInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((AdInfo.NativeAdInfo) model, json);
  }

  private static void read(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // shakeInfo is replaced with a fresh instance on each read, even when the child object is
    // missing, so earlier shake settings never survive a reparse.
    nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
    nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 247)));
  }

  private static JSONObject write(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The nested model is passed as is; a null shakeInfo reaches putJsonModel unchanged.
    com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 235), nativeAdInfo.shakeInfo);
    return json;
  }
}
