/*
 * Copies an AppInfoParam's app, device, screen, network and storage fields between the object and
 * a JSONObject. The JsonParser methods cast the model and delegate to two private static helpers
 * that walk the fields in the same order. Reading turns a missing key into an empty string or 0.
 * Writing leaves out empty or null strings and zero ints, so an omitted field reads back as the
 * same empty or zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AppInfoParser2 implements JsonParser {
    /**
     * Casting to AppInfoParam means any other model type throws ClassCastException before any
     * field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AppInfoParam) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AppInfoParam) jsonModel, jsonObject);
    }

    /**
     * With a null object nothing changes; otherwise every field is reassigned, so keys missing
     * from the JSON reset fields to "" or 0 rather than keeping their earlier values.
     */
    private static void readFromJson(AppInfoParam appInfoParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // String fields that read back as the JSON null literal are stored as empty strings
        appInfoParam.packageName = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 226));
        // The check compares text, so both a JSON null value and a real string "null" end up
        // stored as "".
        if (JSONObject.NULL.toString().equals(appInfoParam.packageName)) {
            appInfoParam.packageName = "";
        }
        // optInt coerces numbers and numeric strings, so 12.9 or "12" both give 12; anything else,
        // or a missing key, gives 0.
        appInfoParam.versionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 170));
        appInfoParam.appTag = jsonObject.optString(StringDecoder.decode(new byte[]{},
                71));
        if (JSONObject.NULL.toString().equals(appInfoParam.appTag)) {
            appInfoParam.appTag = "";
        }
        appInfoParam.appType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 150));
        appInfoParam.sdkType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 180));
        appInfoParam.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(appInfoParam.appVersion)) {
            appInfoParam.appVersion = "";
        }
        appInfoParam.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(appInfoParam.appName)) {
            appInfoParam.appName = "";
        }
        appInfoParam.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(appInfoParam.appId)) {
            appInfoParam.appId = "";
        }
        appInfoParam.deviceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 238));
        if (JSONObject.NULL.toString().equals(appInfoParam.deviceId)) {
            appInfoParam.deviceId = "";
        }
        appInfoParam.osVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(appInfoParam.osVersion)) {
            appInfoParam.osVersion = "";
        }
        appInfoParam.model = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(appInfoParam.model)) {
            appInfoParam.model = "";
        }
        appInfoParam.brand = jsonObject.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(appInfoParam.brand)) {
            appInfoParam.brand = "";
        }
        appInfoParam.screenWidth = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 162));
        // screenHeight is kept as a string while screenWidth is an int, so height gets the
        // "null"-to-empty cleanup and width defaults to 0.
        appInfoParam.screenHeight = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(appInfoParam.screenHeight)) {
            appInfoParam.screenHeight = "";
        }
        appInfoParam.language = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 6));
        appInfoParam.networkType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(appInfoParam.networkType)) {
            appInfoParam.networkType = "";
        }
        appInfoParam.ipAddress = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(appInfoParam.ipAddress)) {
            appInfoParam.ipAddress = "";
        }
        // imei, totalMemory and totalStorage are read as ints, so a JSON number beyond the int
        // range is narrowed through intValue and wraps around instead of keeping its value.
        appInfoParam.imei = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 85));
        appInfoParam.totalMemory = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 122));
        appInfoParam.totalStorage = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 67));
        appInfoParam.orientation = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                150));
    }

    /**
     * Fills the given object, or a fresh one when it is null, and returns it; only fields that
     * carry a value are added.
     */
    private static JSONObject writeToJson(AppInfoParam appInfoParam, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String packageName = appInfoParam.packageName;
        // A null or empty packageName is skipped, which matches the "" that readFromJson produces
        // for a missing key.
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 38), appInfoParam.packageName);
        }
        int versionCode = appInfoParam.versionCode;
        // Zero ints are omitted because optInt already yields 0 for an absent key, so the field
        // reads back unchanged.
        if (versionCode != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 108),
                    versionCode);
        }
        String appTag = appInfoParam.appTag;
        if (appTag != null && !appTag.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 115), appInfoParam.appTag);
        }
        int appType = appInfoParam.appType;
        if (appType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 105), appType);
        }
        int sdkType = appInfoParam.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 74),
                    sdkType);
        }
        String appVersion = appInfoParam.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{},
                            138), appInfoParam.appVersion);
        }
        String appName = appInfoParam.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 201), appInfoParam.appName);
        }
        String appId = appInfoParam.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 176), appInfoParam.appId);
        }
        String deviceId = appInfoParam.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 245), appInfoParam.deviceId);
        }
        String osVersion = appInfoParam.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 124), appInfoParam.osVersion);
        }
        String model = appInfoParam.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 251), appInfoParam.model);
        }
        String brand = appInfoParam.brand;
        if (brand != null && !brand.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 138), appInfoParam.brand);
        }
        int screenWidth = appInfoParam.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), screenWidth);
        }
        // Height follows the string rule, so "" is dropped while "0" is written, unlike
        // screenWidth, where 0 is dropped.
        String screenHeight = appInfoParam.screenHeight;
        if (screenHeight != null && !screenHeight.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 120), appInfoParam.screenHeight);
        }
        int language = appInfoParam.language;
        if (language != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 177), language);
        }
        String networkType = appInfoParam.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 67),
                    appInfoParam.networkType);
        }
        String ipAddress = appInfoParam.ipAddress;
        if (ipAddress != null && !ipAddress.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 147), appInfoParam.ipAddress);
        }
        int imei = appInfoParam.imei;
        if (imei != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{},
                            88), imei);
        }
        int totalMemory = appInfoParam.totalMemory;
        if (totalMemory != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 98), totalMemory);
        }
        int totalStorage = appInfoParam.totalStorage;
        if (totalStorage != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{},
                            75), totalStorage);
        }
        int orientation = appInfoParam.orientation;
        if (orientation != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 191), orientation);
        }
        return jsonObject;
    }
}
