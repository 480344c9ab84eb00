/*
 * Moves the type, count and name of a TachikomaInfo4 between the model and a JSONObject for the
 * JsonParser interface, using keys produced by decoder calls at run time. parseFields overwrites
 * all three fields. buildJson writes only a non-zero type or count and a non-empty name.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoConverter
  implements JsonParser
{
  private static void parseFields(TachikomaInfo4 paramTachikomaInfo4, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optInt returns 0 for a missing or non-numeric key, so an absent type or count resets the
    // field to 0 instead of keeping its old value.
    paramTachikomaInfo4.type = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 215));
    paramTachikomaInfo4.count = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 116));
    paramTachikomaInfo4.name = paramJSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 22));
    // Maps the "null" text that optString gives for a JSON null back to an empty string.
    if (JSONObject.NULL.toString().equals(paramTachikomaInfo4.name)) {
      paramTachikomaInfo4.name = "";
    }
  }
  
  // Only non-empty / non-zero fields are written.
  private static JSONObject buildJson(TachikomaInfo4 paramTachikomaInfo4, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Zero counts as unset. For example, type = 0, count = 4 and a non-empty name write two keys,
    // with no entry for type.
    if (paramTachikomaInfo4.type != 0) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 151), paramTachikomaInfo4.type);
    }
    if (paramTachikomaInfo4.count != 0) {
      JsonHelper.putValue(paramJSONObject, StringDecryptKt.decrypt2(new byte[0], 49), paramTachikomaInfo4.count);
    }
    String name = paramTachikomaInfo4.name;
    if ((name != null) && (!name.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecryptKt.decrypt2(new byte[0], 169), paramTachikomaInfo4.name);
    }
    return paramJSONObject;
  }
  
  /**
   * Callers must pass a TachikomaInfo4, otherwise the cast throws ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFields((TachikomaInfo4)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((TachikomaInfo4)paramJsonModel, paramJSONObject);
  }
}
