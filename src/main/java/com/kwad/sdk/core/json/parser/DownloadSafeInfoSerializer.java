/*
 * Converts an AdInfo.DownloadSafeInfo model to and from a JSONObject, using the same
 * delegate-to-private-helper shape as the other parsers here. Keys are produced by
 * StringDecoder.decode or StringDecryptKt.decrypt calls. Reading fills string, long and boolean
 * fields in place and builds a fresh nested AdInfo.ComplianceInfo from a sub-object. Writing
 * usually skips empty or default fields. The exceptions are two booleans whose read fallback is
 * computed and not fixed to false, plus the compliance model, which are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadSafeInfoSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Casting fails with ClassCastException for any other JsonModel; parsing mutates the given
        // model.
        readDownloadSafeInfo((AdInfo.DownloadSafeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeDownloadSafeInfo((AdInfo.DownloadSafeInfo) model, json);
    }

    /**
     * Nothing changes when json is null; otherwise every field below is reassigned, including the
     * nested compliance object.
     */
    private static void readDownloadSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json != null) {
            // A JSON null arrives from optString as the text "null", and a missing key arrives as
            // "". The check makes both end up as "". For example, {key: null} gives "null", which
            // is then cleared to "".
            downloadSafeInfo.permissionInfo = json.optString(StringDecryptKt.decrypt(new byte[]{}, 83));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
                downloadSafeInfo.permissionInfo = "";
            }
            downloadSafeInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 13));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
                downloadSafeInfo.appName = "";
            }
            downloadSafeInfo.corporationName = json.optString(StringDecoder.decode(new byte[]{}, 26));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
                downloadSafeInfo.corporationName = "";
            }
            // optLong gives 0 when the size is absent or not numeric, matching the writer's skip
            // of zero.
            downloadSafeInfo.packageSize = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 121));
            downloadSafeInfo.appVersion = json.optString(StringDecryptKt.decrypt(new byte[]{}, 54));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
                downloadSafeInfo.appVersion = "";
            }
            downloadSafeInfo.appPrivacyUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 229));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
                downloadSafeInfo.appPrivacyUrl = "";
            }
            downloadSafeInfo.appPermissionInfoUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 180));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
                downloadSafeInfo.appPermissionInfoUrl = "";
            }
            downloadSafeInfo.introductionInfo = json.optString(StringDecryptKt.decrypt(new byte[]{}, 193));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
                downloadSafeInfo.introductionInfo = "";
            }
            downloadSafeInfo.introductionInfoUrl = json.optString(StringDecoder.decode(new byte[]{}, 227));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
                downloadSafeInfo.introductionInfoUrl = "";
            }
            // Both pop-up switches default to false through optBoolean, the same value the writer
            // leaves out.
            downloadSafeInfo.secWindowPopNoWifiSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 76));
            downloadSafeInfo.secWindowPopSwitch = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 58));
            // The fallback is built with the Boolean(String) constructor, which is true only for a
            // case-insensitive "true" and false for anything else, including null. optBoolean
            // returns that fallback when the key is missing or the value is not a boolean.
            downloadSafeInfo.downloadPauseEnable = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 47), new Boolean(StringDecryptKt.decrypt(new byte[]{}, 244)).booleanValue());
            downloadSafeInfo.windowPopUrl = json.optString(StringDecoder.decode(new byte[]{}, 62));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
                downloadSafeInfo.windowPopUrl = "";
            }
            // Same computed-fallback pattern as downloadPauseEnable, with its own decoded string
            // deciding the default.
            downloadSafeInfo.webPageTipbarSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 141), new Boolean(StringDecoder.decode(new byte[]{}, 69)).booleanValue());
            downloadSafeInfo.webPageTipbarText = json.optString(StringDecryptKt.decrypt(new byte[]{}, 68));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
                downloadSafeInfo.webPageTipbarText = "";
            }
            downloadSafeInfo.autoDownloadUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 118));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
                downloadSafeInfo.autoDownloadUrl = "";
            }
            // A new ComplianceInfo replaces any previous one on every read. optJSONObject returns
            // null when the key is missing or holds a non-object, and that result is handed to
            // ComplianceInfo.parseJson unchanged.
            downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
            downloadSafeInfo.complianceInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 92)));
            downloadSafeInfo.recordNumber = json.optString(StringDecoder.decode(new byte[]{}, 10));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
                downloadSafeInfo.recordNumber = "";
            }
        }
    }

    /**
     * Writes into the given object, or into a new one if json is null, and returns it.
     */
    private static JSONObject writeDownloadSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String permissionInfo = downloadSafeInfo.permissionInfo;
        // Null and empty strings are left out; a later read turns the missing key into "".
        if (permissionInfo != null && !permissionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 5), downloadSafeInfo.permissionInfo);
        }
        String appName = downloadSafeInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 170), downloadSafeInfo.appName);
        }
        String corporationName = downloadSafeInfo.corporationName;
        if (corporationName != null && !corporationName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), downloadSafeInfo.corporationName);
        }
        // A zero packageSize is skipped because optLong restores 0 for the absent key.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 116), downloadSafeInfo.packageSize);
        }
        String appVersion = downloadSafeInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 38), downloadSafeInfo.appVersion);
        }
        String appPrivacyUrl = downloadSafeInfo.appPrivacyUrl;
        if (appPrivacyUrl != null && !appPrivacyUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 111), downloadSafeInfo.appPrivacyUrl);
        }
        String appPermissionInfoUrl = downloadSafeInfo.appPermissionInfoUrl;
        if (appPermissionInfoUrl != null && !appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 85), downloadSafeInfo.appPermissionInfoUrl);
        }
        String introductionInfo = downloadSafeInfo.introductionInfo;
        if (introductionInfo != null && !introductionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 51), downloadSafeInfo.introductionInfo);
        }
        String introductionInfoUrl = downloadSafeInfo.introductionInfoUrl;
        if (introductionInfoUrl != null && !introductionInfoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 107), downloadSafeInfo.introductionInfoUrl);
        }
        // Only a true switch is written; reading an absent key gives back false.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 34), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 221), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written unconditionally. If false were skipped and the read fallback evaluated to true,
        // a re-read would flip the value. An explicit false entry keeps it stable.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), downloadSafeInfo.downloadPauseEnable);
        String windowPopUrl = downloadSafeInfo.windowPopUrl;
        if (windowPopUrl != null && !windowPopUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 152), downloadSafeInfo.windowPopUrl);
        }
        // Always written for the same reason as downloadPauseEnable, since its read fallback also
        // comes from a decoded string.
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 86), downloadSafeInfo.webPageTipbarSwitch);
        String webPageTipbarText = downloadSafeInfo.webPageTipbarText;
        if (webPageTipbarText != null && !webPageTipbarText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 253), downloadSafeInfo.webPageTipbarText);
        }
        String autoDownloadUrl = downloadSafeInfo.autoDownloadUrl;
        if (autoDownloadUrl != null && !autoDownloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), downloadSafeInfo.autoDownloadUrl);
        }
        // The nested model goes through putModel every time, with no emptiness check, unlike the
        // string and number fields around it.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 166), downloadSafeInfo.complianceInfo);
        String recordNumber = downloadSafeInfo.recordNumber;
        if (recordNumber != null && !recordNumber.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 244), downloadSafeInfo.recordNumber);
        }
        // Returns the same object the fields were added to, which is the caller's object whenever
        // one was passed.
        return json;
    }
}
