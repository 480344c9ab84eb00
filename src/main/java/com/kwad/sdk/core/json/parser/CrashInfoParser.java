/*
 * Maps a CrashInfo to and from a JSONObject: two int fields (status, sdkType) and seven strings,
 * among them exception name, message, stack trace, version, thread name and process name.
 * parseJson and toJson cast the generic model and delegate to private helpers that visit the
 * fields in the same order. Reading does nothing for a null object and leaves missing ints at 0
 * and missing strings as "". Writing reuses the given object or creates one, and skips every field
 * still at 0, null or empty, so a default CrashInfo serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseFields((CrashInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return toJsonFields((CrashInfo) jsonModel, jsonObject);
  }

  /**
   * Each string read is followed by a check that swaps the text optString returns for an explicit
   * JSON null with "". This keeps that placeholder text out of the model and out of any later
   * toJson output.
   */
  private static void parseFields(CrashInfo crashInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt yields 0 when the key is absent or its value is not numeric, and toJsonFields treats
    // 0 as unset.
    crashInfo.status = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{},
        132));
    crashInfo.pathSeparator =
        jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{},
        194));
    if (JSONObject.NULL.toString().equals(crashInfo.pathSeparator)) {
      crashInfo.pathSeparator = "";
    }
    crashInfo.exceptionName =
        jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 75));
    if (JSONObject.NULL.toString().equals(crashInfo.exceptionName)) {
      crashInfo.exceptionName = "";
    }
    crashInfo.sdkType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{},
        186));
    crashInfo.exceptionMessage =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 223));
    if (JSONObject.NULL.toString().equals(crashInfo.exceptionMessage)) {
      crashInfo.exceptionMessage = "";
    }
    crashInfo.stackTrace =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 8));
    if (JSONObject.NULL.toString().equals(crashInfo.stackTrace)) {
      crashInfo.stackTrace = "";
    }
    crashInfo.version =
        jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 51));
    if (JSONObject.NULL.toString().equals(crashInfo.version)) {
      crashInfo.version = "";
    }
    crashInfo.threadName =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 75));
    if (JSONObject.NULL.toString().equals(crashInfo.threadName)) {
      crashInfo.threadName = "";
    }
    crashInfo.processName =
        jsonObject.optString(StringDecoder.decrypt2(new byte[]{}, 75));
    if (JSONObject.NULL.toString().equals(crashInfo.processName)) {
      crashInfo.processName = "";
    }
  }

  /**
   * With no object passed in, a CrashInfo holding status 3 and only an exception name produces a
   * new object with just those two entries. Every other field is at 0, null or "" and is skipped.
   */
  private static JSONObject toJsonFields(CrashInfo crashInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (crashInfo.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 42),
                         crashInfo.status);
    }
    if (crashInfo.pathSeparator != null
        && !crashInfo.pathSeparator.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 166),
                         crashInfo.pathSeparator);
    }
    if (crashInfo.exceptionName != null
        && !crashInfo.exceptionName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 212),
                         crashInfo.exceptionName);
    }
    // sdkType follows the same zero-means-absent rule as status, so a type of 0 is written as no
    // entry and reads back as 0 again.
    if (crashInfo.sdkType != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 248),
                         crashInfo.sdkType);
    }
    if (crashInfo.exceptionMessage != null
        && !crashInfo.exceptionMessage.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 180),
                         crashInfo.exceptionMessage);
    }
    if (crashInfo.stackTrace != null
        && !crashInfo.stackTrace.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 231),
                         crashInfo.stackTrace);
    }
    if (crashInfo.version != null
        && !crashInfo.version.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 87),
                         crashInfo.version);
    }
    if (crashInfo.threadName != null
        && !crashInfo.threadName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 15),
                         crashInfo.threadName);
    }
    if (crashInfo.processName != null
        && !crashInfo.processName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 190),
                         crashInfo.processName);
    }
    return jsonObject;
  }
}
