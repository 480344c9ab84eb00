/*
 * Copies a DrawViewStatus's integer status and boolean visible flag between the model and a
 * JSONObject. parseJson and toJson cast the model and hand it to private static helpers, and each
 * key comes from a helper call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.ad.draw.view.model.DrawViewStatus;

import app.util.crypto.oooO000;

import org.json.JSONObject;

/**
 * Reads and writes {@link DrawViewStatus} from and to JSON.
 */
public final class DrawViewStatusConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a DrawViewStatus.
        parseDrawViewStatus((DrawViewStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toDrawViewStatusJson((DrawViewStatus) model, json);
    }

    private static void parseDrawViewStatus(DrawViewStatus drawViewStatus, JSONObject json) {
        // A null object leaves the model's current values unchanged.
        if (json == null) {
            return;
        }
        drawViewStatus.status = json.optInt(oooO000.oooO000(new byte[]{}, 142));
        drawViewStatus.visible = json.optBoolean(oooO000.oooO000(new byte[]{}, 134));
    }

    private static JSONObject toDrawViewStatusJson(DrawViewStatus drawViewStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero status and a false visible are left out; parsing an object without them reads 0
        // and false back, so the skip loses nothing.
        if (drawViewStatus.status != 0) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 122), drawViewStatus.status);
        }
        if (drawViewStatus.visible) {
            JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 253), drawViewStatus.visible);
        }
        return json;
    }
}
