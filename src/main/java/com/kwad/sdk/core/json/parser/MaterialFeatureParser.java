/*
 * Moves the fourteen fields of a MaterialFeature (five ints, three longs and six strings) between
 * the object and a JSONObject. parseJson routes to readFields, which fills every field from its
 * own run-time-decoded key. toJson routes to writeFields, which emits a key only for a non-zero
 * number or a non-empty string. Both directions work on an object passed in by the caller, and
 * writeFields returns it, or a new one when null was passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser<AdInfo.AdMaterialInfo.MaterialFeature> {
    @Override
    public final void parseJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        readFields(materialFeature, jSONObject);
    }

    @Override
    public final JSONObject toJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        return writeFields(materialFeature, jSONObject);
    }

    /**
     * A null object returns before any assignment, so a partly filled feature keeps its previous
     * values; otherwise all fourteen fields are overwritten, with absent keys giving 0 or "".
     */
    private static void readFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        materialFeature.featureType = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[0], 187));
        materialFeature.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 31));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // The id is read as a long; optLong truncates a fractional number, so 12.7 becomes 12.
        materialFeature.photoId = jSONObject.optLong(StringDecoder.decode(new byte[0], 149));
        materialFeature.coverUrl = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 11));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jSONObject.optInt(StringDecoder.decode(new byte[0], 110));
        materialFeature.firstFrame = jSONObject.optString(StringDecoder.decode(new byte[0], 182));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 150));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 97));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read independently, so a feature may end up with one dimension set
        // and the other 0, for example width 720 and height 0 when only the width key is sent.
        materialFeature.videoWidth = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[0], 151));
        materialFeature.videoHeight = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[0], 171));
        // The counts use optLong, so totals past 2147483647 are kept intact; missing counts become
        // 0.
        materialFeature.likeCount = jSONObject.optLong(StringDecoder.decode(new byte[0], 98));
        materialFeature.commentCount = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[0], 0));
        materialFeature.source = jSONObject.optInt(StringDecoder.decode(new byte[0], 58));
        // ruleId is read as a string, so a numeric JSON value such as 42 comes back from optString
        // as the text "42", and a missing key gives "".
        materialFeature.ruleId = jSONObject.optString(StringDecoder.decode(new byte[0], 18));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Each check is independent of the others, so a feature with only photoId 5 and a cover URL
     * set yields an object holding just those two keys.
     */
    private static JSONObject writeFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 152), materialFeature.featureType);
        }
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 174), materialFeature.materialUrl);
        }
        // A zero id is taken as unset, so an id of 0 is never written.
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 184), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 94), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 95), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 222), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 243), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 133), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 112), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 98), materialFeature.videoHeight);
        }
        // Zero counts are omitted as well, so a like count of 0 and an unset like count produce
        // the same output.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 71), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 166), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 150), materialFeature.source);
        }
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 226), materialFeature.ruleId);
        }
        return jSONObject;
    }
}
