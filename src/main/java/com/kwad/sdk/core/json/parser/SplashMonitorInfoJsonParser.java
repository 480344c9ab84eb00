/*
 * Copies a splash monitor record between a SplashMonitorInfo object and an org.json JSONObject, in
 * both directions. parseJson casts the model and passes it to parseInfo. parseInfo reads every
 * field with the lenient opt* getters, so missing keys fall back to zero, false or an empty
 * string, and it replaces each list field with a fresh list filled from the matching array. toJson
 * casts the model and passes it to buildJson, which writes scalar fields only when they differ
 * from those defaults and always passes the list fields on. Every key is produced at call time by
 * a decoder call, and the class holds no state, so one instance can serve any number of calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonValueUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import stringdecoder.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashMonitorInfoJsonParser implements JsonParser {
    /**
     * The cast has no type check, so any JsonModel that is not a SplashMonitorInfo throws
     * ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        parseInfo((SplashMonitorInfo) target, json);
    }

    /**
     * Uses the same unchecked cast as parseJson and returns whatever buildJson returns: the passed
     * object when it is non-null, otherwise a new one.
     */
    @Override
    public final JSONObject toJson(JsonModel target, JSONObject json) {
        return buildJson((SplashMonitorInfo) target, json);
    }

    /**
     * Fills info in place. A field whose key is absent is overwritten with the opt* default rather
     * than left alone, so parsing into a reused object clears its earlier values.
     */
    private static void parseInfo(SplashMonitorInfo info, JSONObject json) {
        // A null json leaves info untouched, lists included; this is the only path on which
        // previous values survive.
        if (json == null) {
            return;
        }
        // optInt converts a numeric string such as "5" or a double such as 5.9 to the int 5. It
        // gives 0 when the key is missing or the value cannot be converted.
        info.status = json.optInt(StringDecoder.decode(new byte[]{}, 102));
        info.type = json.optInt(ByteStringDecoder.decode(new byte[]{}, 64));
        info.preloadId = json.optString(StringDecoder.decode(new byte[]{}, 7));
        // Some org.json implementations, Android's among them, return the text "null" from
        // optString for a key mapped to JSON null. This check maps that text, and also a real
        // string "null", back to an empty string, which matches the empty-means-unset rule
        // buildJson applies when writing.
        if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
        }
        info.checkStatus = json.optInt(StringDecoder.decode(new byte[]{}, 44));
        // optLong works like optInt for 64-bit values. A missing key yields 0L, which buildJson
        // later treats as not set and omits.
        info.loadDataTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 33));
        info.beforeLoadDataTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 98));
        info.checkDataTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 24));
        info.loadAndCheckDataTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 71));
        info.costTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 101));
        // The list is replaced by a new, empty list before reading. After a non-null parse it is
        // therefore never null, even when the array key is absent or holds something other than an
        // array.
        info.ids = new ArrayList<String>();
        JSONArray idArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 177));
        if (idArray != null) {
            for (int i = 0; i < idArray.length(); i++) {
                // The cast requires each element to be a String. A number, or a JSON null held as
                // JSONObject.NULL, throws ClassCastException and ends the parse partway, so the
                // fields after this point are never assigned.
                String id = (String) idArray.opt(i);
                info.ids.add(id);
            }
        }
        info.count = json.optInt(StringDecoder.decode(new byte[]{}, 137));
        info.cacheValidTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 21));
        info.size = json.optLong(StringDecoder.decode(new byte[]{}, 132));
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.creativeId = json.optLong(ByteStringDecoder.decode(new byte[]{}, 61));
        info.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 227));
        info.totalCount = json.optInt(ByteStringDecoder.decode(new byte[]{}, 94));
        // The scalar creativeId above is read as a long, but this array is collected as strings.
        // Identifiers in it must therefore arrive as JSON strings, such as "123", because a bare
        // 123 fails the String cast.
        info.creativeIds = new ArrayList<String>();
        JSONArray creativeIdArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 39));
        if (creativeIdArray != null) {
            for (int i = 0; i < creativeIdArray.length(); i++) {
                String creativeId = (String) creativeIdArray.opt(i);
                info.creativeIds.add(creativeId);
            }
        }
        info.preloadIds = new ArrayList<String>();
        JSONArray preloadIdArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 41));
        if (preloadIdArray != null) {
            for (int i = 0; i < preloadIdArray.length(); i++) {
                String preloadId = (String) preloadIdArray.opt(i);
                info.preloadIds.add(preloadId);
            }
        }
        // The Integer cast depends on how each number was stored. When Android's org.json parses
        // text, a whole number within int range becomes an Integer and passes, while 1.5 becomes a
        // Double and 3000000000 a Long, and both throw ClassCastException here.
        info.materialTypes = new ArrayList<Integer>();
        JSONArray materialTypeArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 125));
        if (materialTypeArray != null) {
            for (int i = 0; i < materialTypeArray.length(); i++) {
                Integer materialType = (Integer) materialTypeArray.opt(i);
                info.materialTypes.add(materialType);
            }
        }
        info.updateType = json.optInt(StringDecoder.decode(new byte[]{}, 188));
        info.clearCount = json.optInt(ByteStringDecoder.decode(new byte[]{}, 48));
        info.clearImageCount = json.optInt(StringDecoder.decode(new byte[]{}, 88));
        info.clearVideoCount = json.optInt(ByteStringDecoder.decode(new byte[]{}, 86));
        info.requestType = json.optInt(StringDecoder.decode(new byte[]{}, 233));
        info.loadType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 168));
        info.posId = json.optLong(ByteStringDecoder.decode(new byte[]{}, 58));
        info.viewSource = json.optInt(ByteStringDecoder.decode(new byte[]{}, 231));
        // elementTypes is filled the same way as materialTypes, with the same Integer cast and the
        // same failure on non-int elements.
        info.elementTypes = new ArrayList<Integer>();
        JSONArray elementTypeArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{}, 125));
        if (elementTypeArray != null) {
            for (int i = 0; i < elementTypeArray.length(); i++) {
                Integer elementType = (Integer) elementTypeArray.opt(i);
                info.elementTypes.add(elementType);
            }
        }
        info.interactiveStyle = json.optString(ByteStringDecoder.decode(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(info.interactiveStyle)) {
            info.interactiveStyle = "";
        }
        info.interactivityDefaultStyle = json.optString(ByteStringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle)) {
            info.interactivityDefaultStyle = "";
        }
        info.showEndTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 32));
        // optBoolean accepts real booleans and the strings "true" or "false" in any letter case.
        // Anything else, including the number 1, gives false.
        info.isRotateComposeTimeout = json.optBoolean(StringDecoder.decode(new byte[]{}, 159));
        info.tkDefaultTimeout = json.optLong(StringDecoder.decode(new byte[]{}, 91));
        info.soSource = json.optInt(StringDecoder.decode(new byte[]{}, 170));
        info.soLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 82));
        info.offlineSource = json.optInt(StringDecoder.decode(new byte[]{}, 113));
        info.offlineLoadTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 247));
        info.tkFileLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 98));
        info.tkInitTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 95));
        info.tkRenderTime = json.optLong(StringDecoder.decode(new byte[]{}, 105));
        info.nativeLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 83));
        info.isWebTimeout = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 64));
        info.webLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 2));
        info.templateId = json.optString(ByteStringDecoder.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        info.templateVersionCode = json.optInt(StringDecoder.decode(new byte[]{}, 218));
        info.tkTotalTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 125));
        info.actionType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 55));
        info.callbackType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 158));
        // tkRenderType and loadProcessType are read as longs, so a fractional value such as 2.7 is
        // truncated to 2.
        info.tkRenderType = json.optLong(ByteStringDecoder.decode(new byte[]{}, 28));
        info.loadProcessType = json.optLong(StringDecoder.decode(new byte[]{}, 9));
        info.rootVisible = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 204));
        info.parentVisible = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 222));
        info.addLoadTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 108));
        info.buriedPointOptimizeType = json.optInt(ByteStringDecoder.decode(new byte[]{}, 243));
        info.visibleCheckDelayTime = json.optLong(StringDecoder.decode(new byte[]{}, 101));
        info.requestLoadTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 53));
        info.showType = json.optInt(StringDecoder.decode(new byte[]{}, 235));
        info.showDurationMs = json.optLong(StringDecoder.decode(new byte[]{}, 217));
        // The method returns nothing, so callers see the parsed values only through the fields of
        // info.
        info.hasUnbind = json.optBoolean(StringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * Writes into the caller's object rather than a copy. Keys already present there stay unless a
     * field written here replaces them.
     */
    private static JSONObject buildJson(SplashMonitorInfo info, JSONObject json) {
        // When json is null a fresh object is created, and that new object is what the method
        // returns.
        if (json == null) {
            json = new JSONObject();
        }
        // Integer and long fields are written only when non-zero. For example, status 3 adds its
        // key while status 0 adds nothing, so zero, the opt* default, is expressed by leaving the
        // key out.
        if (info.status != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 141), info.status);
        }
        if (info.type != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), info.type);
        }
        // Strings are skipped when null or empty. Together with the "null" mapping in parseInfo,
        // this makes an empty string the marker for an unset text field.
        if (info.preloadId != null && !info.preloadId.equals("")) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), info.preloadId);
        }
        if (info.checkStatus != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), info.checkStatus);
        }
        if (info.loadDataTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), info.loadDataTime);
        }
        if (info.beforeLoadDataTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), info.beforeLoadDataTime);
        }
        if (info.checkDataTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 49), info.checkDataTime);
        }
        if (info.loadAndCheckDataTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 99), info.loadAndCheckDataTime);
        }
        if (info.costTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), info.costTime);
        }
        // Unlike the scalars, lists have no emptiness or null check, so ids is handed to putValue
        // even when it holds no elements.
        JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 153), info.ids);
        if (info.count != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), info.count);
        }
        if (info.cacheValidTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 131), info.cacheValidTime);
        }
        if (info.size != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), info.size);
        }
        if (info.url != null && !info.url.equals("")) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 0), info.url);
        }
        if (info.creativeId != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 6), info.creativeId);
        }
        if (info.materialType != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 170), info.materialType);
        }
        if (info.totalCount != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), info.totalCount);
        }
        // creativeIds, preloadIds and materialTypes are passed on back to back with no guard, in
        // the same way as ids.
        JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), info.creativeIds);
        JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), info.preloadIds);
        JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 167), info.materialTypes);
        if (info.updateType != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), info.updateType);
        }
        if (info.clearCount != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), info.clearCount);
        }
        if (info.clearImageCount != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 253), info.clearImageCount);
        }
        if (info.clearVideoCount != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 11), info.clearVideoCount);
        }
        if (info.requestType != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 155), info.requestType);
        }
        if (info.loadType != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 156), info.loadType);
        }
        if (info.posId != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 140), info.posId);
        }
        if (info.viewSource != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 29), info.viewSource);
        }
        // elementTypes is likewise passed on unconditionally, between the viewSource and
        // interactiveStyle checks.
        JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 180), info.elementTypes);
        if (info.interactiveStyle != null && !info.interactiveStyle.equals("")) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 165), info.interactiveStyle);
        }
        if (info.interactivityDefaultStyle != null && !info.interactivityDefaultStyle.equals("")) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 82), info.interactivityDefaultStyle);
        }
        if (info.showEndTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 14), info.showEndTime);
        }
        // Booleans are written only when true. False is expressed by leaving the key out, which
        // optBoolean in parseInfo also reads as false.
        if (info.isRotateComposeTimeout) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 150), info.isRotateComposeTimeout);
        }
        if (info.tkDefaultTimeout != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), info.tkDefaultTimeout);
        }
        if (info.soSource != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), info.soSource);
        }
        if (info.soLoadTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 201), info.soLoadTime);
        }
        if (info.offlineSource != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), info.offlineSource);
        }
        if (info.offlineLoadTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 79), info.offlineLoadTime);
        }
        if (info.tkFileLoadTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 183), info.tkFileLoadTime);
        }
        if (info.tkInitTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), info.tkInitTime);
        }
        if (info.tkRenderTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 143), info.tkRenderTime);
        }
        if (info.nativeLoadTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), info.nativeLoadTime);
        }
        if (info.isWebTimeout) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 166), info.isWebTimeout);
        }
        if (info.webLoadTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 73), info.webLoadTime);
        }
        if (info.templateId != null && !info.templateId.equals("")) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 229), info.templateId);
        }
        if (info.templateVersionCode != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), info.templateVersionCode);
        }
        if (info.tkTotalTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 129), info.tkTotalTime);
        }
        if (info.actionType != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 67), info.actionType);
        }
        if (info.callbackType != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), info.callbackType);
        }
        if (info.tkRenderType != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), info.tkRenderType);
        }
        if (info.loadProcessType != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 249), info.loadProcessType);
        }
        // rootVisible and parentVisible follow the same true-only rule, so an object built here
        // never carries an explicit false for them.
        if (info.rootVisible) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 166), info.rootVisible);
        }
        if (info.parentVisible) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 43), info.parentVisible);
        }
        if (info.addLoadTime != 0L) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), info.addLoadTime);
        }
        if (info.buriedPointOptimizeType != 0) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 229), info.buriedPointOptimizeType);
        }
        if (info.visibleCheckDelayTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 29), info.visibleCheckDelayTime);
        }
        if (info.requestLoadTime != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 228), info.requestLoadTime);
        }
        if (info.showType != 0) {
            JsonValueUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), info.showType);
        }
        if (info.showDurationMs != 0L) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 106), info.showDurationMs);
        }
        // hasUnbind is the last field and is written only when true, like the other booleans.
        if (info.hasUnbind) {
            JsonValueUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 73), info.hasUnbind);
        }
        // A caller that passed a non-null object may ignore this return value, because that same
        // object was filled. With a null argument, the return value is the only reference to the
        // result.
        return json;
    }
}
