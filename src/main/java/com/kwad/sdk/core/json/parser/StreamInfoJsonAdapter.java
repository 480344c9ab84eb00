/*
 * Converts a StreamRequest.StreamRequestInfo with four int fields, streamType, adScene, retryCount
 * and loadType, to and from JSON. readJson fills every field with optInt, so each absent key gives
 * 0. writeJson checks each field on its own and writes only the non-zero ones, so the output can
 * hold anywhere from none to all four keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequest;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class StreamInfoJsonAdapter implements JsonParser {
    private static void readJson(StreamRequest.StreamRequestInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fields are read independently, so their order here does not matter.
        info.streamType = json.optInt(StringDecryptKt.decrypt(new byte[0], 207));
        info.adScene = json.optInt(StringDecryptKt.decrypt(new byte[0], 112));
        info.retryCount = json.optInt(StringDecryptKt.decrypt(new byte[0], 22));
        info.loadType = json.optInt(StringDecoder.decode(new byte[0], 198));
    }

    /**
     * With streamType 1, retryCount 2 and the other two at 0, two keys are written; a null json
     * starts a new object, which is returned.
     */
    private static JSONObject writeJson(StreamRequest.StreamRequestInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.streamType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 241), info.streamType);
        }
        if (info.adScene != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 1), info.adScene);
        }
        if (info.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 83), info.retryCount);
        }
        if (info.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 7), info.loadType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((StreamRequest.StreamRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((StreamRequest.StreamRequestInfo) model, json);
    }
}
