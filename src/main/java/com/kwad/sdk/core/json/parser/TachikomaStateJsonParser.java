/*
 * Reads and writes the single enabled flag of a TachikomaEvent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((TachikomaEvent) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((TachikomaEvent) model, json);
  }

  private static void read(TachikomaEvent tachikomaEvent, JSONObject json) {
    if (json == null) {
      return;
    }
    // optBoolean accepts a JSON boolean or the strings true and false in any case, and yields
    // false otherwise.
    tachikomaEvent.enabled = json.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 211));
  }

  private static JSONObject write(TachikomaEvent tachikomaEvent, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    boolean enabled = tachikomaEvent.enabled;
    // Only a true flag is written, so a disabled event serializes to an empty object, which read
    // again maps to false.
    if (enabled) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 83), enabled);
    }
    return json;
  }
}
