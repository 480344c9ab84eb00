/*
 * Maps a coupon activity configuration to and from a JSONObject. parseJson fills the model's
 * fields from JSON, and toJson writes them back. Both entry points cast the generic JsonModel to
 * SdkConfigData.CouponActiveConfig and hand off to a private static helper, so passing any other
 * model type throws ClassCastException. Scalar fields are read with org.json's opt methods, which
 * give 0 or an empty string for absent keys, and the writer leaves out fields still at 0 or empty,
 * so an absent key stays absent after a read-write round trip. Three nested objects are built
 * fresh on every read and passed to their own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readCouponActiveConfig((SdkConfigData.CouponActiveConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCouponActiveConfig((SdkConfigData.CouponActiveConfig) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves the model untouched. Otherwise every field set here is overwritten,
     * whether or not its key is present.
     */
    private static void readCouponActiveConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            couponActiveConfig.popUpShowTimeSeconds = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 173));
            couponActiveConfig.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 137));
            // optString turns a JSON null into the text "null", so this maps it, and a literal
            // "null" string too, back to empty, which matches the empty-means-absent rule the
            // writer uses.
            if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
                couponActiveConfig.title = "";
            }
            couponActiveConfig.secondTitle = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 238));
            if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
                couponActiveConfig.secondTitle = "";
            }
            couponActiveConfig.bottomTitle = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 143));
            if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
                couponActiveConfig.bottomTitle = "";
            }
            couponActiveConfig.videoThreshold = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 233));
            couponActiveConfig.videoSeconds = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 107));
            // The nested models are always replaced with new instances, even when the key is
            // missing, in which case optJSONObject hands null to their parseJson.
            couponActiveConfig.couponOpenConfig = new TemplateConfig();
            couponActiveConfig.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 101)));
            couponActiveConfig.couponInfoConfig = new TemplateConfig();
            couponActiveConfig.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 11)));
            couponActiveConfig.activityInfo = new ActivityInfo();
            couponActiveConfig.activityInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 228)));
        }
    }

    /**
     * Writes into the caller's object when one is given, keeping any keys already there, and
     * otherwise into a new object. The object written to is the one returned.
     */
    private static JSONObject writeCouponActiveConfig(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // A value of 0 counts as unset and is skipped, e.g. popUpShowTimeSeconds = 0 adds no key,
        // while 5 adds one.
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 49), couponActiveConfig.popUpShowTimeSeconds);
        }
        if (couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 17), couponActiveConfig.title);
        }
        if (couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 248), couponActiveConfig.secondTitle);
        }
        if (couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 42), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[]{}, 171), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 205), couponActiveConfig.videoSeconds);
        }
        // Nested models go to JsonUtils.putJsonModel with no null or emptiness check in this
        // method.
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(new byte[]{}, 243), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(new byte[]{}, 189), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(new byte[]{}, 104), couponActiveConfig.activityInfo);
        return jSONObject2;
    }
}
