/*
 * Converts a BlockEvent to and from JSON. Reading fills four long timings, two of them with
 * decoded fallback defaults. It also fills two strings, clearing the text "null" to empty, and a
 * list of BlockEvent.a entries, one per array element. Writing omits zero timings except the two
 * with defaults, which are written even when zero, omits null or empty strings, and writes the
 * stack sample list unconditionally.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ca implements d_2 {
    @Override
    public final void a(b_2 blockevent, JSONObject jsonobject) {
        a((BlockEvent) blockevent, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 blockevent, JSONObject jsonobject) {
        return b((BlockEvent) blockevent, jsonobject);
    }

    private static void a(BlockEvent blockevent, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        } else {
            blockevent.blockDuration = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 176));
            // The fallback is parsed from a decoded string with new Long(String) on every call,
            // whether or not the key is present; a non-numeric string would throw
            // NumberFormatException here.
            blockevent.blockTimeThreshold = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 5), (new Long(StringDecoder.decode(new byte[]{}, 114))).longValue());
            blockevent.blockLoopInterval = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 120), (new Long(StringDecoder.decode(new byte[]{}, 9))).longValue());
            blockevent.calcBlockOverhead = jsonobject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 204));
            blockevent.currentActivity = jsonobject.optString(StringDecryptKt.decrypt2(new byte[]{}, 97));
            // optString may return the text "null" for a JSON null value; comparing with
            // JSONObject.NULL.toString() turns that, or a real "null" string, into "", which the
            // writer then skips.
            if (JSONObject.NULL.toString().equals(blockevent.currentActivity))
                blockevent.currentActivity = "";
            blockevent.processName = jsonobject.optString(StringDecryptKt.decrypt2(new byte[]{}, 208));
            if (JSONObject.NULL.toString().equals(blockevent.processName))
                blockevent.processName = "";
            // The list is replaced before reading, so a missing or non-array value gives an empty
            // list, and each element, even a non-object one passed on as null, adds exactly one
            // entry.
            blockevent.stackTraceSample = new ArrayList();
            JSONArray jsonarray = jsonobject.optJSONArray(StringDecoder.decode(new byte[]{}, 247));
            if (jsonarray != null) {
                for (int i = 0; i < jsonarray.length(); i++) {
                    BlockEvent.a info = new BlockEvent.a();
                    info.parseJson(jsonarray.optJSONObject(i));
                    blockevent.stackTraceSample.add(info);
                }
            }
            return;
        }
    }

    private static JSONObject b(BlockEvent blockevent, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (blockevent.blockDuration != 0L)
            z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 167), blockevent.blockDuration);
        // Threshold and loop interval are written even when zero, so a reader sees an explicit
        // value instead of falling back to the decoded defaults.
        z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 67), blockevent.blockTimeThreshold);
        z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 0), blockevent.blockLoopInterval);
        if (blockevent.calcBlockOverhead != 0L)
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 102), blockevent.calcBlockOverhead);
        if (blockevent.currentActivity != null && !blockevent.currentActivity.equals(""))
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 94), blockevent.currentActivity);
        if (blockevent.processName != null && !blockevent.processName.equals(""))
            z.putValue(jsonobject, StringDecoder.decode(new byte[]{}, 225), blockevent.processName);
        z.putValue(jsonobject, StringDecryptKt.decrypt2(new byte[]{}, 224), blockevent.stackTraceSample);
        return jsonobject;
    }
}
