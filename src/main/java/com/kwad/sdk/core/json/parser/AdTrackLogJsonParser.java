/*
 * Maps an AdTrackLog model to and from an org.json object through the JsonParser interface.
 * parseJson and toJson only cast the model and hand it to two static helpers, so passing any other
 * JsonModel subtype throws a ClassCastException. Reading fills each field from its key, using the
 * org.json defaults of 0 and empty text when a key is missing. Writing adds only the fields that
 * differ from those defaults, so a model left at its defaults adds nothing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import static app.util.crypto.StringDecryptKt.decrypt2;

import org.json.JSONObject;

public final class AdTrackLogJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTrackLog((AdTrackLog) jsonModel, jSONObject);
    }

    /**
     * Returns the object it was given with entries added, or a new object when it was given null.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTrackLogJson((AdTrackLog) jsonModel, jSONObject);
    }


    private static void parseTrackLog(AdTrackLog adTrackLog, JSONObject jSONObject) {
        // A null source does nothing, so the model keeps the values it already had and is not
        // reset to defaults.
        if (jSONObject == null) {
            return;
        }
        // optString gives empty text for a missing key, but for an explicit JSON null it gives the
        // text of JSONObject.NULL, "null". The check below turns that into empty text. A real
        // string value "null" is turned into empty text too, because the two cases look the same
        // here.
        adTrackLog.templateId = jSONObject.optString(decrypt2(new byte[]{}, 192));
        if (jSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 2));
        if (jSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // A missing or non-numeric value reads as 0, so 0 stands for both absent and off.
        adTrackLog.preLandingPageSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 197));
        adTrackLog.preLandingPageShowType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 38));
        adTrackLog.adLiveSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 166));
        adTrackLog.adTkLiveSwitch = jSONObject.optInt(decrypt2(new byte[]{}, 99));
        adTrackLog.adLiveComponentReady = jSONObject.optInt(decrypt2(new byte[]{}, 51));
        adTrackLog.serverCheckSwitch = jSONObject.optInt(decrypt2(new byte[]{}, 252));
        adTrackLog.rewardAdvanceSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 190));
        adTrackLog.rewardSkipShowTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 243));
        adTrackLog.isPlugin = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 97));
        // Same null handling as templateId, so apiSdkVersion is never left as the text "null".
        adTrackLog.apiSdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (jSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 53));
        adTrackLog.rewardDetailCallPositionY = jSONObject.optInt(decrypt2(new byte[]{}, 182));
        adTrackLog.screenOrientation = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 42));
    }

    private static JSONObject buildTrackLogJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
        // A null target gets a new object. Otherwise entries go into the object passed in, which
        // is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when they are non-null and non-empty. For example, a templateId
        // of "" adds no key.
        if ((adTrackLog.templateId != null) && (!adTrackLog.templateId.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 177), adTrackLog.templateId);
        }
        if ((adTrackLog.sceneId != null) && (!adTrackLog.sceneId.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 242), adTrackLog.sceneId);
        }
        // Each int is written only when it is non-zero. A key that is left out reads back as 0
        // through optInt's default, so leaving it out loses no value.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 25), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 39), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 169), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 64), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 140), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 50), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 193), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 30), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 90), adTrackLog.isPlugin);
        }
        if ((adTrackLog.apiSdkVersion != null) && (!adTrackLog.apiSdkVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 49), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 128), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 122), adTrackLog.rewardDetailCallPositionY);
        }
        // The same rule applies here: an orientation of 0 is never written and reads back as the
        // default.
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, decrypt2(new byte[]{}, 144), adTrackLog.screenOrientation);
        }
        return jSONObject;
    }
}
