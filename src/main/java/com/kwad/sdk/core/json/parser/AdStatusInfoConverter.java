/*
 * Converts an ad's load and download status between an AdStatusInfo model and JSON. parseJson
 * reads six fields with optX defaults. toJson writes back only the values that differ from their
 * zero or false default, so it leaves out whatever a fresh parse would default anyway.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdStatusInfoConverter implements JsonParser {

    /**
     * A null input returns early and keeps existing values. Otherwise any missing key sets its
     * field to 0 or false, overwriting what was there.
     */
    private static void parseStatusInfo(AdStatusInfo model, JSONObject object) {
        if (object == null) {
            return;
        }
        model.loadFromCache = object.optBoolean(StringDecoder.decode(new byte[]{}, 148));
        model.loadDataTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 136));
        model.downloadFinishTime = object.optLong(StringDecoder.decode(new byte[]{}, 227));
        model.downloadType = object.optInt(StringDecoder.decode(new byte[]{}, 147));
        model.downloadSize = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 7));
        model.downloadStatus = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 235));
    }

    /**
     * Fills and returns the given object, or a new one when it is null. Every field is guarded, so
     * a model holding only defaults yields an empty object when none was passed in.
     */
    private static JSONObject toStatusJson(AdStatusInfo model, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Only true is written, since false is what optBoolean gives for a missing key.
        if (model.loadFromCache) {
            JsonHelper.putValue(object, StringDecoder.decode(new byte[]{}, 55), model.loadFromCache);
        }
        if (model.loadDataTime != 0L) {
            JsonHelper.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 207), model.loadDataTime);
        }
        if (model.downloadFinishTime != 0L) {
            JsonHelper.putValue(object, StringDecoder.decode(new byte[]{}, 241), model.downloadFinishTime);
        }
        if (model.downloadType != 0) {
            JsonHelper.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 9), model.downloadType);
        }
        if (model.downloadSize != 0L) {
            JsonHelper.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 13), model.downloadSize);
        }
        if (model.downloadStatus != 0) {
            JsonHelper.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 49), model.downloadStatus);
        }
        return object;
    }

    /**
     * The cast means only AdStatusInfo models are accepted; any other model throws
     * ClassCastException in both directions.
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseStatusInfo((AdStatusInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toStatusJson((AdStatusInfo) object, json);
    }
}
