/*
 * Converts RewardTimeParams' single int rewardTime to and from JSON. A missing key reads as 0, and
 * a zero value is left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.RewardTimeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class RewardTimeConverter
  implements JsonParser {
  private static void parseFields(RewardTimeParams params, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt gives 0 for a missing or non-numeric value, replacing any earlier value.
    params.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 195));
  }
  
  private static JSONObject writeFields(RewardTimeParams params, JSONObject json) {
    JSONObject result = json;
    // A null target gets a fresh object; otherwise the given one is filled and returned.
    if (json == null) {
      result = new JSONObject();
    }
    // For example rewardTime 15 is written, while 0 adds no key.
    if (params.rewardTime != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 225), params.rewardTime);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // Throws ClassCastException if the model is not RewardTimeParams.
    parseFields((RewardTimeParams) model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((RewardTimeParams) model, json);
  }
}
