/*
 * Reads and writes a block-event info record: start and end times, repeat count, a recovered flag
 * and stack text. The public JsonParser methods cast the model and delegate to static helpers.
 * Writing skips zero times, a false flag and empty stack text, but always writes the repeat count.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class BlockEventInfoJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException for any model other than BlockEvent.Info.
        parseBlockEventInfo((BlockEvent.Info) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toBlockEventInfoJson((BlockEvent.Info) jsonModel, jsonObject);
    }

    private static void parseBlockEventInfo(BlockEvent.Info info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.startTime = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 47));
        // The fallback for a missing repeat count is parsed from decoded text on each call. new
        // Integer throws NumberFormatException if that text is not an integer.
        info.repeatCount = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 55), new Integer(StringDecoder.decode(new byte[]{}, 47)).intValue());
        // optBoolean gives false when the key is missing, the same state toJson omits.
        info.recovered = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 66));
        info.stackInfo = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 66));
        // optString returns the text "null" for a JSON null value. Mapping it to "" keeps such a
        // value from surviving as a real string.
        if (JSONObject.NULL.toString().equals(info.stackInfo)) {
            info.stackInfo = "";
        }
        info.endTime = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 137));
    }

    private static JSONObject toBlockEventInfoJson(BlockEvent.Info info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.startTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 61), info.startTime);
        }
        // No zero check here, unlike the other fields, so a repeat count of 0 is still written
        // out.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 61), info.repeatCount);
        if (info.recovered) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 4), info.recovered);
        }
        String str = info.stackInfo;
        // A null or empty stack string is left out entirely, so a read followed by a write drops
        // it.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 22), info.stackInfo);
        }
        if (info.endTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 200), info.endTime);
        }
        return jsonObject;
    }
}
