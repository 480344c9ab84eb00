/*
 * Converts a PlayState model's single integer state to and from a JSONObject; the JsonParser
 * methods cast the model and delegate to a private reader and writer.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.PlayState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PlayStateParser implements JsonParser { // com.kwad.sdk.core.JsonParser
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writePlayState((PlayState) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readPlayState((PlayState) model, jSONObject);
    }

    private static void readPlayState(PlayState playState, JSONObject jSONObject) {
        // A null object leaves the model's state as it was.
        if (jSONObject == null) {
            return;
        }
        playState.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 115));
    }

    private static JSONObject writePlayState(PlayState playState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = playState.state;
        // A state of 0 is omitted from the output, and optInt on the reading side turns a missing
        // entry back into 0; a state of 2 is written as 2.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 168), i);
        }
        return jSONObject;
    }
}
