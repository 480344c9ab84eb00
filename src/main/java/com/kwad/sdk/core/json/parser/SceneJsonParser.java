/*
 * Copies the fields of a SceneImpl between a JSONObject and the model: long and int values,
 * several optional strings, and four nested models (URLPackage, AdLabelImpl, SplashExtraDataImpl,
 * NativeAdExtraDataImpl) that parse themselves. parseJson overwrites every field it reads, so keys
 * missing from the object reset fields to 0 or empty, while a null object leaves the scene as it
 * was. toJson writes only non-zero numbers and non-empty strings, but hands all four nested models
 * to JsonHelper.putModel, and returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads {@link SceneImpl} fields from JSON and writes them back.
 */
public final class SceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast comes before the null check, so a model of another type throws
        // ClassCastException even when json is null.
        SceneImpl scene = (SceneImpl) model;
        if (json == null) {
            return;
        }
        // A fresh URLPackage replaces the old one on every parse and then reads its own
        // sub-object; optJSONObject gives null when the key is missing or not an object, and that
        // null is passed to the nested parseJson as is.
        scene.urlPackage = new URLPackage();
        scene.urlPackage.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 61)));
        // optLong and optInt give 0 when a key is missing or its value is not a number, so such
        // input resets these fields rather than keeping earlier values.
        scene.posId = json.optLong(StringDecoder.decode(new byte[]{}, 208));
        scene.entryScene = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 195));
        scene.adNum = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 104));
        scene.action = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 121));
        scene.width = json.optInt(StringDecoder.decode(new byte[]{}, 248));
        scene.height = json.optInt(StringDecoder.decode(new byte[]{}, 198));
        scene.adStyle = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 223));
        scene.screenOrientation = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 154));
        // Like the URL package, each nested model is rebuilt before it parses its sub-object, so
        // earlier label and extra data never survive a parse.
        scene.mKsAdLabel = new AdLabelImpl();
        scene.mKsAdLabel.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 130)));
        scene.splashExtraData = new SplashExtraDataImpl();
        scene.splashExtraData.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 3)));
        scene.nativeAdExtraData = new NativeAdExtraDataImpl();
        scene.nativeAdExtraData.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 177)));
        // optString returns "null" for a JSON null; store it as empty
        scene.promoteId = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(scene.promoteId)) {
            scene.promoteId = "";
        }
        // Each remaining string uses the same null-to-empty rule, which also empties a field whose
        // value is the literal text null.
        scene.comment = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(scene.comment)) {
            scene.comment = "";
        }
        // Both rates are read as long, so a fractional JSON number is truncated by optLong.
        scene.userCommRateBuying = json.optLong(StringDecryptKt.decrypt2(new byte[]{}, 106));
        scene.userCommRateSharing = json.optLong(StringDecoder.decode(new byte[]{}, 136));
        scene.backUrl = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(scene.backUrl)) {
            scene.backUrl = "";
        }
        scene.bidResponse = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(scene.bidResponse)) {
            scene.bidResponse = "";
        }
        scene.bidResponseV2 = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(scene.bidResponseV2)) {
            scene.bidResponseV2 = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        SceneImpl scene = (SceneImpl) model;
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models go to putModel with no presence check, unlike the scalar fields below, so
        // any handling of a null or empty model rests with JsonHelper.
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 170), scene.urlPackage);
        // Zero numbers are skipped: a scene with posId 0 and adNum 3 gets an entry only for adNum.
        // Zero is also what the opt getters return when a key is absent.
        if (scene.posId != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 171), scene.posId);
        }
        if (scene.entryScene != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 178), scene.entryScene);
        }
        if (scene.adNum != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 120), scene.adNum);
        }
        if (scene.action != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 111), scene.action);
        }
        if (scene.width != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 16), scene.width);
        }
        if (scene.height != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 251), scene.height);
        }
        if (scene.adStyle != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 0), scene.adStyle);
        }
        if (scene.screenOrientation != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 116), scene.screenOrientation);
        }
        JsonHelper.putModel(json, StringDecoder.decode(new byte[]{}, 88), scene.mKsAdLabel);
        JsonHelper.putModel(json, StringDecryptKt.decrypt2(new byte[]{}, 171), scene.splashExtraData);
        JsonHelper.putModel(json, StringDecryptKt.decrypt2(new byte[]{}, 196), scene.nativeAdExtraData);
        // Each string is read into a local before the check; null and empty values are both
        // skipped, so a promoteId of "" adds nothing.
        String promoteId = scene.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 177), scene.promoteId);
        }
        String comment = scene.comment;
        if (comment != null && !comment.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 169), scene.comment);
        }
        if (scene.userCommRateBuying != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 149), scene.userCommRateBuying);
        }
        if (scene.userCommRateSharing != 0) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 194), scene.userCommRateSharing);
        }
        // backUrl, bidResponse and bidResponseV2 follow the same null-or-empty skip as promoteId.
        String backUrl = scene.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 158), scene.backUrl);
        }
        String bidResponse = scene.bidResponse;
        if (bidResponse != null && !bidResponse.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 171), scene.bidResponse);
        }
        String bidResponseV2 = scene.bidResponseV2;
        if (bidResponseV2 != null && !bidResponseV2.equals("")) {
            JsonHelper.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 26), scene.bidResponseV2);
        }
        return json;
    }
}
