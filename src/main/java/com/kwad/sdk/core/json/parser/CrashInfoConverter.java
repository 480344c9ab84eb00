/*
 * Converts an AppConfig to and from JSON for the JsonParser interface. parseJson casts the model
 * and copies seven string fields out of a JSONObject. toJson casts it back and writes those fields
 * into a given or new object. Each JSON key comes from a StringDecoder.decode or
 * StringDecryptKt.decrypt2 call at run time rather than a literal. Reading turns the text "null"
 * into an empty string, and writing skips null or empty fields, so an empty field is never written
 * and an absent key reads as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.AppConfig;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CrashInfoConverter
  implements JsonParser
{
  private static void parseFields(AppConfig paramAppConfig, JSONObject paramJSONObject)
  {
    // A null object leaves every field of the model untouched, so earlier values survive instead
    // of being cleared.
    if (paramJSONObject == null) {
      return;
    }
    // optString returns an empty string for a missing key and the text form of a non-string value.
    // A JSON null, or the literal string "null", comes back as "null", which the check below maps
    // to an empty string.
    paramAppConfig.appId = paramJSONObject.optString(StringDecoder.decode(new byte[0], 200));
    if (JSONObject.NULL.toString().equals(paramAppConfig.appId)) {
      paramAppConfig.appId = "";
    }
    paramAppConfig.appName = paramJSONObject.optString(StringDecoder.decode(new byte[0], 222));
    if (JSONObject.NULL.toString().equals(paramAppConfig.appName)) {
      paramAppConfig.appName = "";
    }
    // The same read-then-normalize pattern repeats for each remaining field. Some keys come from
    // decrypt2 instead of decode, so both helpers must work at run time for parsing to succeed.
    paramAppConfig.appVersion = paramJSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 75));
    if (JSONObject.NULL.toString().equals(paramAppConfig.appVersion)) {
      paramAppConfig.appVersion = "";
    }
    paramAppConfig.sdkVersion = paramJSONObject.optString(StringDecoder.decode(new byte[0], 27));
    if (JSONObject.NULL.toString().equals(paramAppConfig.sdkVersion)) {
      paramAppConfig.sdkVersion = "";
    }
    paramAppConfig.deviceId = paramJSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 92));
    if (JSONObject.NULL.toString().equals(paramAppConfig.deviceId)) {
      paramAppConfig.deviceId = "";
    }
    paramAppConfig.channel = paramJSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 217));
    if (JSONObject.NULL.toString().equals(paramAppConfig.channel)) {
      paramAppConfig.channel = "";
    }
    paramAppConfig.packageName = paramJSONObject.optString(StringDecoder.decode(new byte[0], 160));
    if (JSONObject.NULL.toString().equals(paramAppConfig.packageName)) {
      paramAppConfig.packageName = "";
    }
  }
  
  // Only non-empty fields are written.
  private static JSONObject buildJson(AppConfig paramAppConfig, JSONObject paramJSONObject)
  {
    // Callers may pass an existing object to extend. Fields are added to it in place and the same
    // instance is returned, or a fresh object is made when none is given.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    String appId = paramAppConfig.appId;
    // Each field is checked on its own, so if only appId and channel hold text, the result gains
    // exactly two keys and the other five are left out.
    if ((appId != null) && (!appId.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 167), paramAppConfig.appId);
    }
    String appName = paramAppConfig.appName;
    if ((appName != null) && (!appName.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecryptKt.decrypt2(new byte[0], 39), paramAppConfig.appName);
    }
    String appVersion = paramAppConfig.appVersion;
    if ((appVersion != null) && (!appVersion.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 157), paramAppConfig.appVersion);
    }
    String sdkVersion = paramAppConfig.sdkVersion;
    if ((sdkVersion != null) && (!sdkVersion.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 96), paramAppConfig.sdkVersion);
    }
    String deviceId = paramAppConfig.deviceId;
    if ((deviceId != null) && (!deviceId.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 135), paramAppConfig.deviceId);
    }
    String channel = paramAppConfig.channel;
    if ((channel != null) && (!channel.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecryptKt.decrypt2(new byte[0], 202), paramAppConfig.channel);
    }
    String packageName = paramAppConfig.packageName;
    if ((packageName != null) && (!packageName.equals(""))) {
      JsonHelper.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 9), paramAppConfig.packageName);
    }
    return paramJSONObject;
  }
  
  /**
   * The model must be an AppConfig; any other JsonModel makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseFields((AppConfig)paramJsonModel, paramJSONObject);
  }
  
  /**
   * Same cast rule as parseJson. The returned object is the one passed in when it was non-null.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildJson((AppConfig)paramJsonModel, paramJSONObject);
  }
}
