/*
 * Round-trips a WebViewLoadMsg between a JSONObject and the model through d_2: a reads url, state,
 * interval, failReason and costTime, and b writes them back, leaving out empty strings and a zero
 * state. interval and costTime are kept as strings, not numbers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class mg implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((WebViewLoadMsg) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((WebViewLoadMsg) model, object);
    }

    private static void a(WebViewLoadMsg webViewLoadMsg, JSONObject object) {
        // A null object leaves the model as it was.
        if (object == null) {
            return;
        }
        webViewLoadMsg.url = object.optString(StringDecoder.decode(new byte[]{}, 48));
        // optString yields "null" for JSON null values
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
            webViewLoadMsg.url = "";
        }
        // optInt gives 0 for a missing or non-numeric value; a numeric string such as "3" is
        // converted to 3.
        webViewLoadMsg.state = object.optInt(StringDecryptKt.decrypt2(new byte[]{}, 109));
        // interval is read as text with optString, so a numeric JSON value such as 120 becomes
        // "120".
        webViewLoadMsg.interval = object.optString(StringDecoder.decode(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
            webViewLoadMsg.interval = "";
        }
        webViewLoadMsg.failReason = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
            webViewLoadMsg.failReason = "";
        }
        webViewLoadMsg.costTime = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
            webViewLoadMsg.costTime = "";
        }
    }

    private static JSONObject b(WebViewLoadMsg webViewLoadMsg, JSONObject object) {
        // With a null argument a new JSONObject is created and returned.
        if (object == null) {
            object = new JSONObject();
        }
        String str = webViewLoadMsg.url;
        if (!(str == null || str.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 255), webViewLoadMsg.url);
        }
        // A state of 0 writes no key, and optInt reads 0 back for it.
        if (webViewLoadMsg.state != 0) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 123), webViewLoadMsg.state);
        }
        String str2 = webViewLoadMsg.interval;
        if (!(str2 == null || str2.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 6), webViewLoadMsg.interval);
        }
        String str3 = webViewLoadMsg.failReason;
        if (!(str3 == null || str3.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 105), webViewLoadMsg.failReason);
        }
        String str4 = webViewLoadMsg.costTime;
        // costTime is text, so it is left out when null or empty rather than when 0.
        if (!(str4 == null || str4.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 189), webViewLoadMsg.costTime);
        }
        return object;
    }
}
