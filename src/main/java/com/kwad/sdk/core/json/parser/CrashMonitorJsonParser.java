/*
 * Converts a CrashMonitorConfig to and from JSON. parseJson and toJson cast the generic JsonModel
 * to CrashMonitorConfig and pass it to private read and write helpers. Reading replaces the nested
 * monitorConfig with a fresh MonitorConfig that parses its own child object. Writing stores that
 * nested model under a key produced by a string-decoding call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CrashMonitorJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((CrashMonitorConfig) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((CrashMonitorConfig) model, json);
  }

  private static void read(CrashMonitorConfig crashMonitorConfig, JSONObject json) {
    if (json == null) {
      return;
    }
    // A new MonitorConfig is assigned even when optJSONObject finds no child object, so
    // monitorConfig is set after any read with non-null json; what it does with a null argument is
    // up to MonitorConfig.parseJson.
    crashMonitorConfig.monitorConfig = new MonitorConfig();
    crashMonitorConfig.monitorConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 32)));
  }

  private static JSONObject write(CrashMonitorConfig crashMonitorConfig, JSONObject json) {
    if (json == null) {
      // A null target is replaced, so callers may pass null and use the returned object.
      json = new JSONObject();
    }
    com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 25), crashMonitorConfig.monitorConfig);
    return json;
  }
}
