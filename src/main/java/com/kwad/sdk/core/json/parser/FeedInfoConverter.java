/*
 * Converts an AdMatrixInfo.FeedInfo to and from JSON; its one handled field is a nested
 * AdMatrixInfo.AdInteractionInfo. Parsing hands the nested object to the interaction info's own
 * parseJson, and building passes the field to JsonHelper.putObject under a key decoded at run
 * time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FeedInfoConverter
  implements JsonParser
{
  private static void parseFields(AdMatrixInfo.FeedInfo paramFeedInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // A new AdInteractionInfo replaces any previous one on every parse with a non-null object,
    // even when the nested key is absent. In that case optJSONObject yields null, which is passed
    // on as is.
    paramFeedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    paramFeedInfo.interactionInfo.parseJson(paramJSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[0], 48)));
  }
  
  private static JSONObject buildJson(AdMatrixInfo.FeedInfo paramFeedInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Unlike the scalar fields in these converters, the nested object is written with no emptiness
    // check, and a null interactionInfo goes straight to putObject.
    JsonHelper.putObject(paramJSONObject, StringDecoder.decode(new byte[0], 183), paramFeedInfo.interactionInfo);
    return paramJSONObject;
  }
  
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFields((AdMatrixInfo.FeedInfo)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AdMatrixInfo.FeedInfo)paramJsonModel, paramJSONObject);
  }
}
