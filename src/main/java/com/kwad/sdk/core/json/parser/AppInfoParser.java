/*
 * Maps a DeviceInfoHandler.DeviceInfo to and from a JSONObject for the JsonParser interface.
 * parseJson and toJson cast the generic JsonModel and hand off to two private static helpers.
 * Reading copies each field out of the JSON with optString, optInt or optBoolean and turns the
 * literal text "null" into an empty string. Writing puts a field back only when it differs from
 * its default: a non-empty string, a non-zero int or a true boolean. Every key name is computed at
 * call time by StringDecryptKt.decrypt2 or StringDecoder.decode from a byte array and an int, and
 * the model is changed in place with nothing kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model,
                              JSONObject jSONObject) {
    // The cast throws ClassCastException for any JsonModel that is not a DeviceInfo, so callers
    // must pass that type.
    fillFields((DeviceInfoHandler.DeviceInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model,
                                 JSONObject jSONObject) {
    // Same cast rule as parseJson. When the caller passes a non-null JSONObject, that same object
    // is returned with these fields merged into it.
    return toJsonFields((DeviceInfoHandler.DeviceInfo) model, jSONObject);
  }

  /**
   * Overwrites every listed field of deviceInfo. A key missing from the JSON resets its field to a
   * default ("", 0 or false) instead of keeping the earlier value.
   */
  private static void fillFields(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject jSONObject) {
    // A null source leaves deviceInfo entirely unchanged, unlike a missing key, which resets the
    // field.
    if (jSONObject == null) {
      return;
    }
    // optString gives "" for a missing key but the text "null" for an explicit JSON null, because
    // JSONObject.NULL.toString() is "null". The check below maps that back to "", which also turns
    // a genuine string value "null" into "". Every string field below repeats this pattern.
    deviceInfo.sdkName = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},199));
    if (JSONObject.NULL.toString().equals(deviceInfo.sdkName)) {
      deviceInfo.sdkName = "";
    }
    // optInt returns 0 for a missing key or a value it cannot read as a number, so int fields need
    // no null check.
    deviceInfo.sdkVersionCode = jSONObject.optInt(StringDecoder.decode(new byte[]{},171));
    deviceInfo.sdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{},0));
    if (JSONObject.NULL.toString().equals(deviceInfo.sdkVersion)) {
      deviceInfo.sdkVersion = "";
    }
    deviceInfo.apiVersion = jSONObject.optString(StringDecoder.decode(new byte[]{},227));
    if (JSONObject.NULL.toString().equals(deviceInfo.apiVersion)) {
      deviceInfo.apiVersion = "";
    }
    deviceInfo.apiVersionCode = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},117));
    deviceInfo.sdkType = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},82));
    deviceInfo.appVersion = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},87));
    if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
      deviceInfo.appVersion = "";
    }
    deviceInfo.appName = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},245));
    if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
      deviceInfo.appName = "";
    }
    deviceInfo.appId = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},124));
    if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
      deviceInfo.appId = "";
    }
    deviceInfo.userId = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},213));
    if (JSONObject.NULL.toString().equals(deviceInfo.userId)) {
      deviceInfo.userId = "";
    }
    deviceInfo.ip = jSONObject.optString(StringDecoder.decode(new byte[]{},130));
    if (JSONObject.NULL.toString().equals(deviceInfo.ip)) {
      deviceInfo.ip = "";
    }
    deviceInfo.pluginVersion = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},3));
    if (JSONObject.NULL.toString().equals(deviceInfo.pluginVersion)) {
      deviceInfo.pluginVersion = "";
    }
    deviceInfo.networkType = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},111));
    if (JSONObject.NULL.toString().equals(deviceInfo.networkType)) {
      deviceInfo.networkType = "";
    }
    deviceInfo.brand = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},160));
    if (JSONObject.NULL.toString().equals(deviceInfo.brand)) {
      deviceInfo.brand = "";
    }
    deviceInfo.model = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},131));
    if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
      deviceInfo.model = "";
    }
    deviceInfo.cpuModel = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},68));
    if (JSONObject.NULL.toString().equals(deviceInfo.cpuModel)) {
      deviceInfo.cpuModel = "";
    }
    deviceInfo.platform = jSONObject.optInt(StringDecoder.decode(new byte[]{},189));
    deviceInfo.osVersion = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},179));
    if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
      deviceInfo.osVersion = "";
    }
    deviceInfo.osApiLevel = jSONObject.optInt(StringDecoder.decode(new byte[]{},22));
    deviceInfo.language = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},46));
    if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
      deviceInfo.language = "";
    }
    deviceInfo.locale = jSONObject.optString(StringDecoder.decode(new byte[]{},164));
    if (JSONObject.NULL.toString().equals(deviceInfo.locale)) {
      deviceInfo.locale = "";
    }
    deviceInfo.deviceId = jSONObject.optString(StringDecoder.decode(new byte[]{},9));
    if (JSONObject.NULL.toString().equals(deviceInfo.deviceId)) {
      deviceInfo.deviceId = "";
    }
    // optBoolean falls back to false when the key is missing, so an absent flag reads as not
    // personalized.
    deviceInfo.isPersonalized = jSONObject.optBoolean(StringDecoder.decode(new byte[]{},160));
    deviceInfo.screenWidth = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},178));
    deviceInfo.screenHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{},175));
    deviceInfo.imei = jSONObject.optString(StringDecoder.decode(new byte[]{},87));
    if (JSONObject.NULL.toString().equals(deviceInfo.imei)) {
      deviceInfo.imei = "";
    }
    deviceInfo.oaid = jSONObject.optString(StringDecoder.decode(new byte[]{},33));
    if (JSONObject.NULL.toString().equals(deviceInfo.oaid)) {
      deviceInfo.oaid = "";
    }
    deviceInfo.serialNumber = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},185));
    if (JSONObject.NULL.toString().equals(deviceInfo.serialNumber)) {
      deviceInfo.serialNumber = "";
    }
    deviceInfo.macAddress = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},86));
    if (JSONObject.NULL.toString().equals(deviceInfo.macAddress)) {
      deviceInfo.macAddress = "";
    }
    deviceInfo.statusBarHeight = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{},55));
    deviceInfo.topBarHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{},120));
    deviceInfo.sdkUserAgent = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{},195));
    if (JSONObject.NULL.toString().equals(deviceInfo.sdkUserAgent)) {
      deviceInfo.sdkUserAgent = "";
    }
  }

  /**
   * Writes only non-default fields, so defaults are left out and a later fillFields restores them
   * as the same defaults. For example, screenWidth 0 produces no key and reads back as 0. Keys
   * already in jSONObject that are not written here stay as they were.
   */
  private static JSONObject toJsonFields(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject jSONObject) {
    // A null target is replaced by a fresh JSONObject, so the result is never null.
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Null and empty strings are skipped alike. Either one therefore reads back as "" after a
    // round trip, because fillFields maps both a missing key and a JSON null to "".
    if (deviceInfo.sdkName != null && !deviceInfo.sdkName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},108), deviceInfo.sdkName);
    }
    // Zero counts as unset, so a real value of 0 is never written and cannot be told apart from a
    // missing key.
    if (deviceInfo.sdkVersionCode != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},101), deviceInfo.sdkVersionCode);
    }
    if (deviceInfo.sdkVersion != null && !deviceInfo.sdkVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},167), deviceInfo.sdkVersion);
    }
    if (deviceInfo.apiVersion != null && !deviceInfo.apiVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},97), deviceInfo.apiVersion);
    }
    if (deviceInfo.apiVersionCode != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},97), deviceInfo.apiVersionCode);
    }
    if (deviceInfo.sdkType != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},66), deviceInfo.sdkType);
    }
    if (deviceInfo.appVersion != null && !deviceInfo.appVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},210), deviceInfo.appVersion);
    }
    if (deviceInfo.appName != null && !deviceInfo.appName.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},153), deviceInfo.appName);
    }
    if (deviceInfo.appId != null && !deviceInfo.appId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},1), deviceInfo.appId);
    }
    if (deviceInfo.userId != null && !deviceInfo.userId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},36), deviceInfo.userId);
    }
    if (deviceInfo.ip != null && !deviceInfo.ip.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},207), deviceInfo.ip);
    }
    if (deviceInfo.pluginVersion != null && !deviceInfo.pluginVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},218), deviceInfo.pluginVersion);
    }
    if (deviceInfo.networkType != null && !deviceInfo.networkType.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},83), deviceInfo.networkType);
    }
    if (deviceInfo.brand != null && !deviceInfo.brand.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},133), deviceInfo.brand);
    }
    if (deviceInfo.model != null && !deviceInfo.model.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},253), deviceInfo.model);
    }
    if (deviceInfo.cpuModel != null && !deviceInfo.cpuModel.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},203), deviceInfo.cpuModel);
    }
    if (deviceInfo.platform != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},136), deviceInfo.platform);
    }
    if (deviceInfo.osVersion != null && !deviceInfo.osVersion.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},118), deviceInfo.osVersion);
    }
    if (deviceInfo.osApiLevel != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},214), deviceInfo.osApiLevel);
    }
    if (deviceInfo.language != null && !deviceInfo.language.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},108), deviceInfo.language);
    }
    if (deviceInfo.locale != null && !deviceInfo.locale.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},239), deviceInfo.locale);
    }
    if (deviceInfo.deviceId != null && !deviceInfo.deviceId.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},16), deviceInfo.deviceId);
    }
    // Only true is written. False is omitted and reads back as false through the optBoolean
    // default.
    if (deviceInfo.isPersonalized) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},169), deviceInfo.isPersonalized);
    }
    if (deviceInfo.screenWidth != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},12), deviceInfo.screenWidth);
    }
    if (deviceInfo.screenHeight != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},183), deviceInfo.screenHeight);
    }
    if (deviceInfo.imei != null && !deviceInfo.imei.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},171), deviceInfo.imei);
    }
    if (deviceInfo.oaid != null && !deviceInfo.oaid.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},174), deviceInfo.oaid);
    }
    if (deviceInfo.serialNumber != null && !deviceInfo.serialNumber.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},153), deviceInfo.serialNumber);
    }
    if (deviceInfo.macAddress != null && !deviceInfo.macAddress.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},42), deviceInfo.macAddress);
    }
    if (deviceInfo.statusBarHeight != 0) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},201), deviceInfo.statusBarHeight);
    }
    if (deviceInfo.topBarHeight != 0) {
      JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},157), deviceInfo.topBarHeight);
    }
    if (deviceInfo.sdkUserAgent != null && !deviceInfo.sdkUserAgent.equals("")) {
      JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{},99), deviceInfo.sdkUserAgent);
    }
    // Returns the caller's object, now filled in, or the new one created above.
    return jSONObject;
  }
}
