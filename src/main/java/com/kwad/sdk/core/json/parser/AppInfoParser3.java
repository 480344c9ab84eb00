/*
 * Converts an AppInfo model to and from a JSONObject through the JsonParser interface: toJson and
 * parseJson cast the generic model and hand it to a private static writer or reader. The reader
 * copies each entry into the matching field with org.json's opt methods, so absent entries become
 * 0, false or an empty string, and it turns the literal text "null" into an empty string. The
 * writer skips every field still at its default, so only set values reach the output. Every key
 * name is produced where it is used, by a StringDecoder or StringDecryptKt call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AppInfoParser3 implements JsonParser { // com.kwad.sdk.core.JsonParser
    /**
     * The cast throws ClassCastException if the model is not an AppInfo; the returned object is
     * the one passed in, or a new one when that is null.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeAppInfo((AppInfo) model, jSONObject);
    }

    /**
     * Fills the given model in place; a null JSON object leaves it unchanged.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readAppInfo((AppInfo) model, jSONObject);
    }

    private static void readAppInfo(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 for a missing key or for text that is not a number, so a missing type
        // reads as 0, the same value the writer leaves out.
        appInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 60));
        appInfo.appName = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 94));
        // optString renders a JSON null as the text "null", and this check maps it to "". A real
        // string whose text is "null" is cleared too. Example: a JSON null in this entry gives
        // appName "" rather than "null".
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.pkgName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(appInfo.pkgName)) {
            appInfo.pkgName = "";
        }
        appInfo.version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(appInfo.version)) {
            appInfo.version = "";
        }
        appInfo.versionCode = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 71));
        appInfo.targetSdk = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 141));
        appInfo.md5 = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(appInfo.md5)) {
            appInfo.md5 = "";
        }
        appInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.deepLink = jSONObject.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(appInfo.deepLink)) {
            appInfo.deepLink = "";
        }
        appInfo.icon = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(appInfo.icon)) {
            appInfo.icon = "";
        }
        appInfo.label = jSONObject.optString(StringDecoder.decode(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(appInfo.label)) {
            appInfo.label = "";
        }
        appInfo.appId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.description = jSONObject.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(appInfo.description)) {
            appInfo.description = "";
        }
        // optBoolean yields false when the entry is absent, so these three flags default to off.
        appInfo.showDialog = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 207));
        appInfo.autoStart = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 139));
        appInfo.ignoreVersion = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 1));
    }

    /**
     * Fields are written in a fixed order, each behind a default check; the same JSONObject is
     * filled and returned.
     */
    private static JSONObject writeAppInfo(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero numbers are left out: type 0 adds no entry, and type 3 adds one with value 3.
        int i = appInfo.type;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), i);
        }
        // Strings are written only when non-null and non-empty, so an appName of null or ""
        // produces no entry, while an appName of "Game" produces one.
        String str = appInfo.appName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), appInfo.appName);
        }
        String str2 = appInfo.pkgName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), appInfo.pkgName);
        }
        String str3 = appInfo.version;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 122), appInfo.version);
        }
        int i2 = appInfo.versionCode;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 129), i2);
        }
        int i3 = appInfo.targetSdk;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 179), i3);
        }
        String str4 = appInfo.md5;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 233), appInfo.md5);
        }
        String str5 = appInfo.url;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 198), appInfo.url);
        }
        String str6 = appInfo.deepLink;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 181), appInfo.deepLink);
        }
        String str7 = appInfo.icon;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), appInfo.icon);
        }
        String str8 = appInfo.label;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 83), appInfo.label);
        }
        String str9 = appInfo.appId;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 135), appInfo.appId);
        }
        String str10 = appInfo.description;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 86), appInfo.description);
        }
        // Booleans are written only when true; a false flag leaves no entry, and a reader using
        // optBoolean sees that as false again.
        boolean z = appInfo.showDialog;
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 40), z);
        }
        boolean z2 = appInfo.autoStart;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 10), z2);
        }
        boolean z3 = appInfo.ignoreVersion;
        if (z3) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 82), z3);
        }
        // The result may be the caller's own object, so entries added here are visible through
        // that reference.
        return jSONObject;
    }
}
