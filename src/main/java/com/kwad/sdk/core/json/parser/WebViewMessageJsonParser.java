/*
 * Carries the text message of a WebViewMessageHandler.MessageData to and from JSON; read stores
 * what optString returns under its decoded key, and write puts it back only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewMessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewMessageJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((WebViewMessageHandler.MessageData) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((WebViewMessageHandler.MessageData) model, json);
  }

  private static void read(WebViewMessageHandler.MessageData messageData, JSONObject json) {
    if (json == null) {
      return;
    }
    messageData.message = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 111));
    // optString returns "null" for a JSON null; treat that as empty
    Object jsonNull = JSONObject.NULL;
    // After this check message is never null and never the text null, so callers can use it
    // without a null test.
    if (String.valueOf(jsonNull).equals(messageData.message)) {
      messageData.message = "";
    }
  }

  private static JSONObject write(WebViewMessageHandler.MessageData messageData, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String message = messageData.message;
    // Empty and null messages are both left out, so the output object may have no keys at all.
    if (message != null && !message.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), messageData.message);
    }
    return json;
  }
}
