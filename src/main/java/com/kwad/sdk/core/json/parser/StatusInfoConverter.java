/*
 * Converts a StatusInfo, which combines two int codes, two nested models and a list of RequestItem
 * entries, to and from JSON. On every non-null input, parsing creates fresh nested objects and a
 * fresh list, and each child parses its own sub-object. Writing puts the ints only when they are
 * non-zero and passes the children and the list to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestItem;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoConverter implements JsonParser {
    private static void readFields(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-convertible field. Since 0 is also the value
        // writeFields leaves out, a zero status or type and an absent one look the same after a
        // round trip.
        statusInfo.status = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 156));
        statusInfo.type = json.optInt(StringDecryptKt.decrypt2(new byte[]{}, 105));
        // Both nested objects are created even when their fields are absent; optJSONObject then
        // passes null to their parseJson.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 77)));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 36)));
        // The list is rebuilt from scratch, and an absent array leaves it empty. Each array
        // element, object or not, adds exactly one RequestItem.
        statusInfo.requestItems = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 230));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                RequestItem requestItem = new RequestItem();
                requestItem.parseJson(jsonArray.optJSONObject(i));
                statusInfo.requestItems.add(requestItem);
            }
        }
    }

    private static JSONObject writeFields(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = statusInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 97), status);
        }
        int type = statusInfo.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), type);
        }
        // The nested models and the list are written without the zero or empty checks used for the
        // ints above.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 247), statusInfo.splashAdInfo);
        JsonUtils.putModel(json, StringDecryptKt.decrypt2(new byte[]{}, 185), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), statusInfo.requestItems);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((StatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StatusInfo) model, json);
    }
}
