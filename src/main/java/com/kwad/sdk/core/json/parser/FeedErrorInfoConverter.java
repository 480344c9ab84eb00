/*
 * Maps the four long fields of a FeedErrorInfo (material type, width, feed type, error type) to
 * and from JSON for the JsonParser interface. parseFields overwrites all four from the given
 * object. buildJson adds only the non-zero ones to a supplied or new JSONObject, with every key
 * produced by a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FeedErrorInfoConverter
  implements JsonParser
{
  private static void parseFields(FeedErrorInfo paramFeedErrorInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optLong gives 0 for a missing or non-numeric key and truncates a fractional number, so a
    // value of 3.7 is stored as 3.
    paramFeedErrorInfo.materialType = paramJSONObject.optLong(StringDecryptKt.decrypt2(new byte[0], 166));
    paramFeedErrorInfo.width = paramJSONObject.optLong(StringDecryptKt.decrypt2(new byte[0], 33));
    paramFeedErrorInfo.feedType = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 218));
    paramFeedErrorInfo.errorType = paramJSONObject.optLong(StringDecryptKt.decrypt2(new byte[0], 79));
  }
  
  // Only non-zero fields are written.
  private static JSONObject buildJson(FeedErrorInfo paramFeedErrorInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Missing keys read as 0 and zero values are not written, so zero and absence cannot be told
    // apart. For example, width = 0 with errorType = 5 and the rest 0 yields a single key.
    if (paramFeedErrorInfo.materialType != 0L) {
      JsonHelper.putValue(paramJSONObject, StringDecryptKt.decrypt2(new byte[0], 220), paramFeedErrorInfo.materialType);
    }
    if (paramFeedErrorInfo.width != 0L) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 194), paramFeedErrorInfo.width);
    }
    if (paramFeedErrorInfo.feedType != 0L) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 169), paramFeedErrorInfo.feedType);
    }
    if (paramFeedErrorInfo.errorType != 0L) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 230), paramFeedErrorInfo.errorType);
    }
    return paramJSONObject;
  }
  
  /**
   * The model must be a FeedErrorInfo, otherwise the cast throws ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFields((FeedErrorInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((FeedErrorInfo)paramJsonModel, paramJSONObject);
  }
}
