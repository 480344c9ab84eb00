/*
 * Reads and writes the status string of PageStatusJsHandler.PageStatusResult as JSON. The read
 * side skips a null object and normalizes a missing or JSON-null status to "". The write side
 * emits the status only when it is non-empty, using the supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.interaction.PageStatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((PageStatusJsHandler.PageStatusResult) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((PageStatusJsHandler.PageStatusResult) jsonModel, jsonObject);
  }

  private static void parseFields(PageStatusJsHandler.PageStatusResult pageStatusResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    pageStatusResult.status =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 92));
    if (JSONObject.NULL.toString().equals(pageStatusResult.status)) {
      pageStatusResult.status = "";
    }
  }

  private static JSONObject toJsonFields(PageStatusJsHandler.PageStatusResult pageStatusResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Only null and "" are filtered here, so any other status, including the literal text "null"
    // if a caller set it, is written as is.
    if (pageStatusResult.status != null
        && !pageStatusResult.status.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 134),
                         pageStatusResult.status);
    }
    return jsonObject;
  }
}
