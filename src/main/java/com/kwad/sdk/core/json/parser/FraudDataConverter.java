/*
 * Maps a FraudVerifyData model to and from a JSONObject that holds one nested FraudDataInfo under
 * a single field. The JsonParser entry points cast the model and pass it to the static read and
 * write helpers. Reading fills the given model in place. Writing adds to the caller's object, or
 * to a fresh one when none is supplied.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.components.ad.reward.webview.FraudVerifyHandler.FraudVerifyData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FraudDataConverter implements JsonParser {
    private static void readFields(FraudVerifyData fraudVerifyData, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh FraudDataInfo replaces any earlier one whenever json is non-null, even if the
        // nested field is absent. In that case optJSONObject yields null, and
        // FraudDataInfo.parseJson decides what to do with it.
        fraudVerifyData.fraudData = new RewardFraudVerifyRespInfo.FraudDataInfo();
        fraudVerifyData.fraudData.parseJson(json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 71)));
    }

    /**
     * Returns the same object that was passed in when it is non-null, so callers can gather
     * several fields into one JSONObject.
     */
    private static JSONObject writeFields(FraudVerifyData fraudVerifyData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecryptKt.decrypt2(new byte[]{}, 220), fraudVerifyData.fraudData);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FraudVerifyData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FraudVerifyData) model, json);
    }
}
