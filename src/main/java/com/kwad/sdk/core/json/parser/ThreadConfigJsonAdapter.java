/*
 * Maps a thread-pool configuration (pool name, core and max sizes, queue capacity, priority,
 * keep-alive, timeout, interval, threshold, delay and mode) to and from JSON. The JsonParser
 * methods cast the model to ThreadConfig and delegate to two static helpers. Every numeric field
 * reads as 0 when missing, and a zero field is never written. For example, with corePoolSize 4 and
 * maxPoolSize 0, toJson writes only the core size, and parsing that output gives maxPoolSize 0
 * again.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ThreadConfigJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseThreadConfig((ThreadConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toThreadConfigJson((ThreadConfig) jsonModel, jsonObject);
    }

    private static void parseThreadConfig(ThreadConfig threadConfig, JSONObject jsonObject) {
        // A null object leaves every field untouched, so earlier values or defaults remain.
        if (jsonObject == null) {
            return;
        }
        threadConfig.poolName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 172));
        // Turns the "null" text that optString yields for a JSON null into an empty name.
        if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
            threadConfig.poolName = "";
        }
        threadConfig.corePoolSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 33));
        threadConfig.maxPoolSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 145));
        threadConfig.queueCapacity = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 107));
        threadConfig.priority = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 238));
        // The time-like fields use optLong, so values beyond the int range are kept. The
        // count-like fields use optInt and take the value as an int.
        threadConfig.keepAliveTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 204));
        threadConfig.timeout = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 34));
        threadConfig.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 82));
        threadConfig.threshold = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 158));
        threadConfig.delay = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 5));
        threadConfig.mode = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 110));
    }

    private static JSONObject toThreadConfigJson(ThreadConfig threadConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = threadConfig.poolName;
        // The name is written only when it is neither null nor empty, matching the empty default
        // that parsing produces.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 211), threadConfig.poolName);
        }
        // Each numeric field below is written only when non-zero, so a real zero such as priority
        // 0 cannot be told apart from a missing key.
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 165), threadConfig.corePoolSize);
        }
        if (threadConfig.maxPoolSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 53), threadConfig.maxPoolSize);
        }
        if (threadConfig.queueCapacity != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 161), threadConfig.queueCapacity);
        }
        if (threadConfig.priority != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 110), threadConfig.priority);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 192), threadConfig.keepAliveTime);
        }
        if (threadConfig.timeout != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 100), threadConfig.timeout);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 237), threadConfig.interval);
        }
        if (threadConfig.threshold != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 207), threadConfig.threshold);
        }
        if (threadConfig.delay != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 17), threadConfig.delay);
        }
        if (threadConfig.mode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 209), threadConfig.mode);
        }
        return jsonObject;
    }
}
