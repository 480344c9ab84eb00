/*
 * Converts AdStyleInfo.ExtraDisplayInfo, which holds a list of ExposeTagInfo entries, to and from
 * JSON. Parsing rebuilds the list from a JSON array and hands each element to
 * ExposeTagInfo.parseJson. Writing passes the whole list to JsonUtils.putValue under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((AdStyleInfo.ExtraDisplayInfo) jsonModel, jsonObject);
  }

  private static void parseFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // The list is replaced with a fresh one before reading, so earlier entries are dropped. A
    // missing or non-array value leaves an empty list rather than null.
    extraDisplayInfo.exposeTagInfoList =
        new ArrayList<>();
    JSONArray jsonArray = jsonObject
        .optJSONArray(StringDecoder.decrypt2(new byte[]{}, 158));
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
        // A tag is constructed and added for every index whatever that element holds, so a
        // three-element array always gives three list entries.
        exposeTagInfo.parseJson(jsonArray.optJSONObject(i));
        extraDisplayInfo.exposeTagInfoList
            .add(exposeTagInfo);
      }
    }
  }

  private static JSONObject toJsonFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Unlike the scalar fields in the other parsers, the list is written without an emptiness
    // check; how an empty or null list is stored is up to JsonUtils.putValue.
    JsonUtils.putValue(jsonObject,
                       StringDecryptKt.decrypt2(new byte[]{}, 38),
                       extraDisplayInfo.exposeTagInfoList);
    return jsonObject;
  }
}
