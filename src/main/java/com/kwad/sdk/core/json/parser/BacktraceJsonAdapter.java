/*
 * Maps a Backtrace, a list of BackTraceElement entries plus an int frame, to and from JSON.
 * Reading rebuilds the list by letting each array entry parse itself through
 * BackTraceElement.parseJson. Writing hands the whole list to JsonUtils.putValue and adds the
 * frame only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonAdapter implements JsonParser {
    private static void readJson(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced rather than appended to, so parsing twice does not duplicate
        // entries, and with no array the list is empty rather than null.
        backtrace.mBacktraces = new ArrayList();
        JSONArray elements = json.optJSONArray(StringDecoder.decode(new byte[0], 184));
        if (elements != null) {
            int i = 0;
            while (i < elements.length()) {
                BackTraceElement backTraceElement = new BackTraceElement();
                // optJSONObject gives null for an entry that is not an object, but an element is
                // still added for it, so the list length always equals the array length.
                backTraceElement.parseJson(elements.optJSONObject(i));
                backtrace.mBacktraces.add(backTraceElement);
                i++;
            }
        }
        backtrace.mFrame = json.optInt(StringDecryptKt.decrypt(new byte[0], 63));
    }

    private static JSONObject writeJson(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written even when empty; how it becomes JSON is left to JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 173), backtrace.mBacktraces);
        if (backtrace.mFrame != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 12), backtrace.mFrame);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((Backtrace) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((Backtrace) model, json);
    }
}
