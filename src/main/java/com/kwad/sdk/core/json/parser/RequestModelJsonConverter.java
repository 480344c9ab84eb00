/*
 * Copies a request model's string, int, long and array fields between a JSONObject and the model,
 * in both directions. parseJson and toJson are the JsonParser entry points; each casts the
 * JsonModel to RequestModel and hands off to readFields or writeFields. Every JSON key name is
 * computed at call time by StringDecoder.decode or StringDecryptKt.decrypt2. Reading and writing
 * use separate calls for the same field, so the two directions agree only when those calls yield
 * matching names. Reading turns missing or null strings into "", and writing skips empty strings
 * and zero numbers, so such values come back as "" or 0 after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models; all the work happens in the two
 * static helpers.
 */
public final class RequestModelJsonConverter implements JsonParser {
    /**
     * Fills the given model from jSONObject; a model of any type other than RequestModel fails the
     * cast with ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.sdk.core.request.model.RequestModel) jsonModel, jSONObject);
    }

    /**
     * Serialises the model into jSONObject, or into a new object when jSONObject is null, and
     * returns that object; the same cast rule as parseJson applies.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.request.model.RequestModel) jsonModel, jSONObject);
    }

    /**
     * Overwrites every field listed below in a fixed order. Fields whose key is absent are not
     * left untouched but reset to the optX defaults: "" for strings, 0 for numbers and null for
     * the array.
     */
    private static void readFields(com.kwad.sdk.core.request.model.RequestModel commonParams, JSONObject jSONObject) {
        // A null source leaves the model exactly as it was, unlike an empty JSONObject, which
        // resets every field to its default.
        if (jSONObject == null) {
            return;
        }
        commonParams.str1 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 253));
        // optString turns a JSON null value into the text "null"; this check maps that back to "".
        // It also clears a real string "null", so the field never holds that word after reading.
        // The same pattern repeats for every string field below.
        if (JSONObject.NULL.toString().equals(commonParams.str1)) {
            commonParams.str1 = "";
        }
        commonParams.str2 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(commonParams.str2)) {
            commonParams.str2 = "";
        }
        commonParams.str3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(commonParams.str3)) {
            commonParams.str3 = "";
        }
        commonParams.str4 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(commonParams.str4)) {
            commonParams.str4 = "";
        }
        commonParams.str5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(commonParams.str5)) {
            commonParams.str5 = "";
        }
        // str6, str7 and, further down, long1 pass identical arguments to decrypt2. If that call
        // returns the same name each time, all three are read from one JSON entry: two as strings
        // and one as a long.
        commonParams.str6 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(commonParams.str6)) {
            commonParams.str6 = "";
        }
        commonParams.str7 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(commonParams.str7)) {
            commonParams.str7 = "";
        }
        commonParams.str8 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(commonParams.str8)) {
            commonParams.str8 = "";
        }
        // Numeric fields need no null check: optInt gives 0 when the key is missing, holds JSON
        // null or holds text that is not a number, and a numeric string such as "42" is converted
        // to 42.
        commonParams.int1 = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 76));
        commonParams.int2 = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 230));
        commonParams.str9 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(commonParams.str9)) {
            commonParams.str9 = "";
        }
        commonParams.str10 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(commonParams.str10)) {
            commonParams.str10 = "";
        }
        commonParams.int3 = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 222));
        commonParams.int4 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 10));
        commonParams.int5 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 45));
        commonParams.int6 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 60));
        commonParams.str11 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(commonParams.str11)) {
            commonParams.str11 = "";
        }
        commonParams.str12 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(commonParams.str12)) {
            commonParams.str12 = "";
        }
        commonParams.str13 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(commonParams.str13)) {
            commonParams.str13 = "";
        }
        commonParams.int7 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 16));
        commonParams.str14 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(commonParams.str14)) {
            commonParams.str14 = "";
        }
        commonParams.str15 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(commonParams.str15)) {
            commonParams.str15 = "";
        }
        commonParams.str16 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(commonParams.str16)) {
            commonParams.str16 = "";
        }
        commonParams.str17 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(commonParams.str17)) {
            commonParams.str17 = "";
        }
        // The JSONArray is stored by reference, so later changes to it are visible through array1;
        // a missing key or a non-array value gives null.
        commonParams.array1 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 182));
        commonParams.str18 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(commonParams.str18)) {
            commonParams.str18 = "";
        }
        commonParams.uaid = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(commonParams.uaid)) {
            commonParams.uaid = "";
        }
        commonParams.str19 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(commonParams.str19)) {
            commonParams.str19 = "";
        }
        commonParams.int8 = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 131));
        commonParams.str20 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(commonParams.str20)) {
            commonParams.str20 = "";
        }
        commonParams.str21 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(commonParams.str21)) {
            commonParams.str21 = "";
        }
        commonParams.str22 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(commonParams.str22)) {
            commonParams.str22 = "";
        }
        // optLong keeps the full 64-bit range, whereas the int fields above would truncate larger
        // numbers: 5000000000 read through optInt would not survive, but through optLong it stays
        // 5000000000.
        commonParams.long1 = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 72));
        commonParams.str23 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(commonParams.str23)) {
            commonParams.str23 = "";
        }
        // This is the last field read. Extra keys in the JSON are ignored, because only the keys
        // requested here are looked up.
        commonParams.str24 = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(commonParams.str24)) {
            commonParams.str24 = "";
        }
    }

    // Empty strings and zero numbers are left out of the output.
    private static JSONObject writeFields(com.kwad.sdk.core.request.model.RequestModel commonParams, JSONObject jSONObject) {
        // A null target is replaced by a fresh JSONObject; otherwise entries are added to the
        // caller's object, and that same instance is returned at the end.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str1 = commonParams.str1;
        // The null check comes first, so equals is never called on null. A null or "" field writes
        // no key, which readFields later reads back as "".
        if (str1 != null && !str1.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), commonParams.str1);
        }
        String str2 = commonParams.str2;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 12), commonParams.str2);
        }
        String str3 = commonParams.str3;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), commonParams.str3);
        }
        String str4 = commonParams.str4;
        if (str4 != null && !str4.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), commonParams.str4);
        }
        String str5 = commonParams.str5;
        if (str5 != null && !str5.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), commonParams.str5);
        }
        String str6 = commonParams.str6;
        if (str6 != null && !str6.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), commonParams.str6);
        }
        String str7 = commonParams.str7;
        if (str7 != null && !str7.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 57), commonParams.str7);
        }
        String str8 = commonParams.str8;
        if (str8 != null && !str8.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), commonParams.str8);
        }
        // Zero is treated as unset: a field holding 0 produces no key, and optInt restores 0 on
        // read, so int1 = 0 survives a round trip without being written.
        if (commonParams.int1 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 233), commonParams.int1);
        }
        if (commonParams.int2 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 78), commonParams.int2);
        }
        String str9 = commonParams.str9;
        if (str9 != null && !str9.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 245), commonParams.str9);
        }
        String str10 = commonParams.str10;
        if (str10 != null && !str10.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 222), commonParams.str10);
        }
        if (commonParams.int3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 130), commonParams.int3);
        }
        if (commonParams.int4 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 112), commonParams.int4);
        }
        if (commonParams.int5 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 248), commonParams.int5);
        }
        if (commonParams.int6 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 217), commonParams.int6);
        }
        String str11 = commonParams.str11;
        if (str11 != null && !str11.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), commonParams.str11);
        }
        String str12 = commonParams.str12;
        if (str12 != null && !str12.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 112), commonParams.str12);
        }
        String str13 = commonParams.str13;
        if (str13 != null && !str13.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 194), commonParams.str13);
        }
        if (commonParams.int7 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 196), commonParams.int7);
        }
        String str14 = commonParams.str14;
        if (str14 != null && !str14.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), commonParams.str14);
        }
        String str15 = commonParams.str15;
        if (str15 != null && !str15.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 247), commonParams.str15);
        }
        String str16 = commonParams.str16;
        if (str16 != null && !str16.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 217), commonParams.str16);
        }
        String str17 = commonParams.str17;
        if (str17 != null && !str17.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 160), commonParams.str17);
        }
        // array1 is the only value written without a guard. A null or empty array is passed to
        // JsonUtils.putValue unchanged, and putValue's handling of such values decides what
        // appears under this key.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 56), commonParams.array1);
        String str18 = commonParams.str18;
        if (str18 != null && !str18.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), commonParams.str18);
        }
        String uaid = commonParams.uaid;
        if (uaid != null && !uaid.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 64), commonParams.uaid);
        }
        String str19 = commonParams.str19;
        if (str19 != null && !str19.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), commonParams.str19);
        }
        if (commonParams.int8 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), commonParams.int8);
        }
        String str20 = commonParams.str20;
        if (str20 != null && !str20.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 11), commonParams.str20);
        }
        String str21 = commonParams.str21;
        if (str21 != null && !str21.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 216), commonParams.str21);
        }
        String str22 = commonParams.str22;
        if (str22 != null && !str22.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), commonParams.str22);
        }
        // long1 follows the same zero rule with a long literal; negative values are non-zero and
        // are written.
        if (commonParams.long1 != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 52), commonParams.long1);
        }
        String str23 = commonParams.str23;
        if (str23 != null && !str23.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 81), commonParams.str23);
        }
        String str24 = commonParams.str24;
        if (str24 != null && !str24.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 195), commonParams.str24);
        }
        // When the caller supplied an object, this is that same instance with the new keys added,
        // so the caller may ignore the return value.
        return jSONObject;
    }
}
