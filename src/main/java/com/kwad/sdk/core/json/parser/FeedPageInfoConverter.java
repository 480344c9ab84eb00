/*
 * Maps a feed page monitoring record to and from a JSONObject. parseJson and toJson cast the model
 * and hand it to parseFields and writeFields. Each field is read or written under a key produced
 * at call time by a decoder call. Reading sets every field, using org.json's fallback values when
 * a key is missing. Writing leaves out any field still at zero or empty, so those defaults read
 * back unchanged. The material list is the only nested part, and each array element is parsed by
 * its own model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of any other type is passed, so this
        // converter handles only FeedPageInfo.
        parseFields((FeedPageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((FeedPageInfo) model, jsonObject);
    }

    /**
     * A null JSON object returns early and leaves the target untouched, including its existing
     * material list.
     */
    private static void parseFields(FeedPageInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is absent or the value cannot be read as a
        // number, so missing counters become 0 rather than an error.
        targetObject.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 112));
        targetObject.loadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 181));
        targetObject.adNum = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 18));
        targetObject.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 244));
        targetObject.loadType = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 17));
        targetObject.loadDataDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 8));
        targetObject.resourceLoadDuration = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 75));
        targetObject.materialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 27));
        targetObject.materialUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 113));
        // optString turns a JSON null into the text "null". This check maps that text, and a
        // literal "null" string, to "" so the writer, which skips empty strings, leaves the field
        // out.
        if (JSONObject.NULL.toString().equals(targetObject.materialUrl)) {
            targetObject.materialUrl = "";
        }
        targetObject.renderDuration = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 2));
        targetObject.renderType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 180));
        targetObject.expectedRenderType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 129));
        targetObject.convertDuration = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 171));
        targetObject.extMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(targetObject.extMsg)) {
            targetObject.extMsg = "";
        }
        targetObject.abParams = jsonObject.optString(StringDecoder.decode(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(targetObject.abParams)) {
            targetObject.abParams = "";
        }
        targetObject.callbackType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 25));
        // The list is replaced on every non-null parse, so entries from an earlier parse are
        // dropped rather than appended to.
        targetObject.materialInfoList = new ArrayList();
        // optJSONArray returns null when the key is missing or holds a non-array value, and in
        // that case the list stays empty.
        JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 59));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.FeedMaterialInfo feedMaterialInfo = new FeedPageInfo.FeedMaterialInfo();
                // optJSONObject(i) yields null for elements that are not objects, but the entry is
                // still added, so the list length always matches the array length.
                feedMaterialInfo.parseJson(optJSONArray.optJSONObject(i));
                targetObject.materialInfoList.add(feedMaterialInfo);
            }
        }
    }

    /**
     * When the JSON argument is null a fresh object is created; otherwise values are added into
     * the caller's object, and that same object is returned.
     */
    private static JSONObject writeFields(FeedPageInfo targetObject, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero numbers are skipped. For example, adNum 0 produces no key at all, and a later parse
        // reads it back as 0 through optInt's default.
        if (targetObject.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), targetObject.status);
        }
        if (targetObject.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 82), targetObject.loadStatus);
        }
        if (targetObject.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 20), targetObject.adNum);
        }
        if (targetObject.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 119), targetObject.type);
        }
        if (targetObject.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 79), targetObject.loadType);
        }
        if (targetObject.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 45), targetObject.loadDataDuration);
        }
        if (targetObject.resourceLoadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127), targetObject.resourceLoadDuration);
        }
        if (targetObject.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 75), targetObject.materialType);
        }
        // Strings are written only when non-null and non-empty. Parsing never leaves them null,
        // but a model filled in code may.
        if (targetObject.materialUrl != null && !targetObject.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 24), targetObject.materialUrl);
        }
        if (targetObject.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 158), targetObject.renderDuration);
        }
        if (targetObject.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), targetObject.renderType);
        }
        if (targetObject.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 171), targetObject.expectedRenderType);
        }
        if (targetObject.convertDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 238), targetObject.convertDuration);
        }
        if (targetObject.extMsg != null && !targetObject.extMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 233), targetObject.extMsg);
        }
        if (targetObject.abParams != null && !targetObject.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 208), targetObject.abParams);
        }
        if (targetObject.callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 85), targetObject.callbackType);
        }
        // Unlike the scalar fields, the list is passed on with no null or emptiness check.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 69), targetObject.materialInfoList);
        return jsonObject;
    }
}
