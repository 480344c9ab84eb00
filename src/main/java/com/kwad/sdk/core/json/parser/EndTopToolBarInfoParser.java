/*
 * Reads and writes the two string fields of AdStyleInfo.PlayEndInfo.EndTopToolBarInfo, a
 * call-button description and a reward icon URL, through the JsonParser interface. Parsing is
 * skipped for a null object and turns the JSON-null text into "". Serializing adds a field only
 * when it is non-null and non-empty, filling the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo,
                           JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    endTopToolBarInfo.callButtonDescription =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 126));
    // Mapping the JSON-null text to "" means a null description is omitted on the next toJson
    // instead of being written back as the string "null".
    if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
      endTopToolBarInfo.callButtonDescription = "";
    }
    endTopToolBarInfo.rewardIconUrl =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 1));
    if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
      endTopToolBarInfo.rewardIconUrl = "";
    }
  }

  private static JSONObject toJsonFields(
      AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // The null test comes before equals, so a field that was never assigned does not throw. For
    // example, a description of "Install" with an empty icon URL yields a single entry.
    if (endTopToolBarInfo.callButtonDescription != null
        && !endTopToolBarInfo.callButtonDescription.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 50),
                         endTopToolBarInfo.callButtonDescription);
    }
    if (endTopToolBarInfo.rewardIconUrl != null
        && !endTopToolBarInfo.rewardIconUrl.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 163),
                         endTopToolBarInfo.rewardIconUrl);
    }
    return jsonObject;
  }
}
