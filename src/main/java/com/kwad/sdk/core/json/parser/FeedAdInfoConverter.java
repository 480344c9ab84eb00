/*
 * Reads and writes the template configuration string and height ratio of an AdStyleInfo.FeedAdInfo
 * through the JsonParser interface, with JSON keys produced by decoder calls at run time. Parsing
 * turns a "null" text into an empty string, and building leaves out an empty string and a zero
 * ratio.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FeedAdInfoConverter
  implements JsonParser
{
  private static void parseFields(AdStyleInfo.FeedAdInfo paramFeedAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramFeedAdInfo.templateConfig = paramJSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 255));
    if (JSONObject.NULL.toString().equals(paramFeedAdInfo.templateConfig)) {
      paramFeedAdInfo.templateConfig = "";
    }
    // optDouble yields NaN when the key is missing or not numeric, so heightRatio can become NaN
    // rather than zero.
    paramFeedAdInfo.heightRatio = paramJSONObject.optDouble(StringDecryptKt.decrypt2(new byte[0], 3));
  }
  
  // Only non-empty / non-zero fields are written.
  private static JSONObject buildJson(AdStyleInfo.FeedAdInfo paramFeedAdInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    String templateConfig = paramFeedAdInfo.templateConfig;
    if ((templateConfig != null) && (!templateConfig.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecryptKt.decrypt2(new byte[0], 194), paramFeedAdInfo.templateConfig);
    }
    // This is an exact comparison with 0.0. A ratio of 0.0 is left out, while any other value is
    // written, including NaN, since NaN != 0.0 is true.
    if (paramFeedAdInfo.heightRatio != 0.0D) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 95), paramFeedAdInfo.heightRatio);
    }
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFields((AdStyleInfo.FeedAdInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AdStyleInfo.FeedAdInfo)paramJsonModel, paramJSONObject);
  }
}
