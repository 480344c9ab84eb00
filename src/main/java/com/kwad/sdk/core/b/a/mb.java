/*
 * Copies a WarmUpReportMessage to and from a JSONObject for the d_2 interface: a fills the model
 * from JSON and b writes the model into JSON. Both public methods cast the b_2 argument to
 * WarmUpReportMessage, so a model of any other type throws ClassCastException. Every key is built
 * at runtime by a decode call rather than written as a literal. The write side leaves out fields
 * still at their zero or empty value, and the read side turns a missing key back into that same
 * zero or empty value.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class mb implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        // Cast first, then hand off to the typed private overload that does the reading.
        a((WarmUpReportMessage) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((WarmUpReportMessage) model, object);
    }

    private static void a(WarmUpReportMessage warmUpReportMessage, JSONObject object) {
        // A null object returns at once and leaves every field of the model as it was, rather than
        // resetting it.
        if (object == null) {
            return;
        }
        // Only downloadStatus has a fallback for a missing key: a decoded string parsed by the
        // Integer constructor, so a non-numeric decoded string would throw NumberFormatException
        // here.
        warmUpReportMessage.downloadStatus = object.optInt(StringDecoder.decode(new byte[]{}, 128), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 101)).intValue());
        warmUpReportMessage.resourceType = object.optInt(StringDecryptKt.decrypt2(new byte[]{}, 24));
        warmUpReportMessage.resourceKey = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 98));
        // optString yields "null" for JSON null values
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
            warmUpReportMessage.resourceKey = "";
        }
        warmUpReportMessage.url = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
            warmUpReportMessage.url = "";
        }
        warmUpReportMessage.localItems = object.optString(StringDecoder.decode(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
            warmUpReportMessage.localItems = "";
        }
        warmUpReportMessage.configItems = object.optString(StringDecryptKt.decrypt2(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
            warmUpReportMessage.configItems = "";
        }
        // optLong gives 0 when the key is absent or its value is not numeric.
        warmUpReportMessage.freeDisk = object.optLong(StringDecoder.decode(new byte[]{}, 46));
    }

    private static JSONObject b(WarmUpReportMessage warmUpReportMessage, JSONObject object) {
        // With a null argument a fresh JSONObject is created and returned; otherwise fields are
        // added to the caller's object, and that same object is returned.
        if (object == null) {
            object = new JSONObject();
        }
        // downloadStatus is written even when it is 0, unlike the other numeric fields below.
        z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 13), warmUpReportMessage.downloadStatus);
        // A resourceType of 0 is left out; reading such JSON back gives 0 from optInt, so the
        // value still survives a round trip.
        if (warmUpReportMessage.resourceType != 0) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 82), warmUpReportMessage.resourceType);
        }
        String str = warmUpReportMessage.resourceKey;
        // Null and empty strings are both skipped; on read a missing key gives "", so a null field
        // comes back as "" rather than null.
        if (!(str == null || str.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 142), warmUpReportMessage.resourceKey);
        }
        String str2 = warmUpReportMessage.url;
        if (!(str2 == null || str2.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 240), warmUpReportMessage.url);
        }
        String str3 = warmUpReportMessage.localItems;
        if (!(str3 == null || str3.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[]{}, 8), warmUpReportMessage.localItems);
        }
        String str4 = warmUpReportMessage.configItems;
        if (!(str4 == null || str4.equals(""))) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 150), warmUpReportMessage.configItems);
        }
        if (warmUpReportMessage.freeDisk != 0) {
            z.putValue(object, StringDecryptKt.decrypt2(new byte[]{}, 211), warmUpReportMessage.freeDisk);
        }
        return object;
    }
}
