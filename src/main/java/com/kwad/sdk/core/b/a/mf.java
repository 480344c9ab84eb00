/*
 * Reads and writes a WebViewCommercialMsg as JSON for the d_2 interface. a fills the string
 * fields, two nested JSONObjects (msg and extraParam) and the double rate. b emits them again,
 * skipping empty strings and a zero rate while writing both nested objects with no check. The
 * casts in the public methods mean a model of another type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class mf implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((WebViewCommercialMsg) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((WebViewCommercialMsg) model, object);
    }

    private static void a(WebViewCommercialMsg webViewCommercialMsg, JSONObject object) {
        // Null input returns without changing any field.
        if (object == null) {
            return;
        }
        webViewCommercialMsg.category = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 252));
        // optString yields "null" for JSON null values
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = object.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = object.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is absent or the value is not a JSON object, so
        // msg and extraParam may be null afterwards.
        webViewCommercialMsg.msg = object.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 128));
        webViewCommercialMsg.extraParam = object.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 190));
        webViewCommercialMsg.eventId = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // optDouble returns NaN, not 0, when the key is absent or not numeric.
        webViewCommercialMsg.rate = object.optDouble(StringDecoder.decode(new byte[]{}, 115));
        webViewCommercialMsg.suffixRatio = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject b(WebViewCommercialMsg webViewCommercialMsg, JSONObject object) {
        // A null target is replaced by a new JSONObject, which is then filled and returned.
        if (object == null) {
            object = new JSONObject();
        }
        String str = webViewCommercialMsg.category;
        if (!(str == null || str.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 219), webViewCommercialMsg.category);
        }
        String str2 = webViewCommercialMsg.tag;
        if (!(str2 == null || str2.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 93), webViewCommercialMsg.tag);
        }
        String str3 = webViewCommercialMsg.primaryKey;
        if (!(str3 == null || str3.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 4), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam are written with no null check, unlike the string fields, even when
        // they are null.
        z.putValue(object, StringDecoder.decode(new byte[]{}, 133), webViewCommercialMsg.msg);
        z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 45), webViewCommercialMsg.extraParam);
        String str4 = webViewCommercialMsg.eventId;
        if (!(str4 == null || str4.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 252), webViewCommercialMsg.eventId);
        }
        // Only exactly 0.0 is skipped; NaN never compares equal to 0.0, so a NaN read from a
        // missing key passes this test and is handed to z.putValue.
        if (webViewCommercialMsg.rate != 0.0d) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 94), webViewCommercialMsg.rate);
        }
        String str5 = webViewCommercialMsg.suffixRatio;
        // suffixRatio is text, not a number, so it is dropped only when null or empty.
        if (!(str5 == null || str5.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 157), webViewCommercialMsg.suffixRatio);
        }
        return object;
    }
}
