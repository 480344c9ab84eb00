/*
 * Maps a HybridLoadMsg to and from a JSONObject: six string fields and three int fields.
 * parseFields reads every field with org.json's opt getters, so a missing key gives "" or 0
 * instead of an exception. buildJson writes a field only when it is non-empty or non-zero. A zero
 * int or empty string therefore never appears in the output, and reading that output back restores
 * them as 0 and "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class HybridLoadMsgHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // Throws ClassCastException when the model passed in is not a HybridLoadMsg.
        parseFields((HybridLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((HybridLoadMsg) jsonModel, jsonObject);
    }

    private static void parseFields(final HybridLoadMsg hybridLoadMsg, final JSONObject jSONObject) {
        // With no source object, the message keeps its current field values.
        if (jSONObject == null) {
            return;
        }
        hybridLoadMsg.sceneId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 239));
        // optString returns a JSON null as the text "null". It is mapped to "" so that buildJson
        // later skips the field.
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt gives 0 for a missing key or for a value that cannot be read as a number. 0 is
        // exactly the value buildJson leaves out.
        hybridLoadMsg.loadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 41));
        hybridLoadMsg.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 30));
        hybridLoadMsg.interval = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 6));
        hybridLoadMsg.failReason = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jSONObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    private static JSONObject buildJson(HybridLoadMsg hybridLoadMsg, JSONObject jSONObject) {
        // A null target is replaced with a new object. Otherwise entries are added to the caller's
        // object, which is the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 190), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 200), hybridLoadMsg.h5Version);
        }
        // Int fields go out only when non-zero. loadType 3 is written, loadType 0 is left out, and
        // a reader then sees 0 again through optInt.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 83), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 74), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 29), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 244), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 91), hybridLoadMsg.failReason);
        }
        // url and packageUrl follow the same non-empty rule, so an empty url produces no key.
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 155), hybridLoadMsg.packageUrl);
        }
        return jSONObject;
    }
}
