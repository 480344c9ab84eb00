/*
 * Maps the one message string of a MessageData between a JSONObject and the model. parseJson fills
 * the field from the object, and toJson adds it to the given object or a new one. Both methods
 * cast the model first, so passing another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.MessageData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

/**
 * Reads {@link MessageData} fields from JSON and writes them back.
 */
public final class MessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        MessageData messageData = (MessageData) model;
        if (json == null) {
            return;
        }
        messageData.message = json.optString(StringDecoder.decode(new byte[]{}, 165));
        // optString gives the text null for a JSON null, and this also catches a literal "null"
        // string; both are stored as empty, while a missing key already yields empty.
        if (JSONObject.NULL.toString().equals(messageData.message)) {
            messageData.message = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        MessageData messageData = (MessageData) model;
        if (json == null) {
            json = new JSONObject();
        }
        String message = messageData.message;
        // Null and empty messages are left out, so the object gets no entry for them.
        if (message != null && !message.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 60), messageData.message);
        }
        return json;
    }
}
