/*
 * Serializes the extra native-ad options held by NativeAdExtraDataImpl: two boolean switches and
 * two integer live-display settings. read pulls each value with optBoolean or optInt, so missing
 * keys become false or 0. write emits only values that differ from those defaults. A model with
 * every field at its default therefore writes as an empty JSON object, which read turns back into
 * the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((NativeAdExtraDataImpl) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((NativeAdExtraDataImpl) model, json);
  }

  private static void read(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
    if (json == null) {
      return;
    }
    nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 79));
    nativeAdExtraDataImpl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 158));
    // The live status and style are plain ints; optInt also accepts numeric strings and yields 0
    // for anything it cannot convert.
    nativeAdExtraDataImpl.showLiveStatus = json.optInt(StringDecoder.decode(new byte[]{}, 128));
    nativeAdExtraDataImpl.showLiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 114));
  }

  private static JSONObject write(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    boolean enableShake = nativeAdExtraDataImpl.enableShake;
    // Each flag is written only when true, because false is what read assumes for an absent key.
    if (enableShake) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 38), enableShake);
    }
    boolean enableRotate = nativeAdExtraDataImpl.enableRotate;
    if (enableRotate) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), enableRotate);
    }
    int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
    // Zero is skipped for both int settings, matching optInt's fallback on read.
    if (showLiveStatus != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), showLiveStatus);
    }
    int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
    if (showLiveStyle != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 83), showLiveStyle);
    }
    return json;
  }
}
