/*
 * Reads and writes a thread-task config with a switch value, a task limit and an interval. The
 * public methods cast the JsonModel to ThreadTaskConfig and pass it to one static helper each.
 * Missing keys parse as 0, and toJson omits any field equal to 0, so a write followed by a read
 * returns the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadTaskConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ThreadTaskConfigJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseThreadTaskConfig((ThreadTaskConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toThreadTaskConfigJson((ThreadTaskConfig) jsonModel, jsonObject);
    }

    private static void parseThreadTaskConfig(ThreadTaskConfig threadTaskConfig, JSONObject jsonObject) {
        // Returns without change when there is no JSON, so the model keeps its current values.
        if (jsonObject == null) {
            return;
        }
        threadTaskConfig.taskSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 59));
        threadTaskConfig.taskLimit = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 243));
        // The interval is read as a long. The switch and limit are read as ints.
        threadTaskConfig.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 167));
    }

    private static JSONObject toThreadTaskConfigJson(ThreadTaskConfig threadTaskConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // With taskSwitch 0, taskLimit 5 and interval 0, only the limit key is written.
        if (threadTaskConfig.taskSwitch != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 94), threadTaskConfig.taskSwitch);
        }
        if (threadTaskConfig.taskLimit != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 68), threadTaskConfig.taskLimit);
        }
        if (threadTaskConfig.interval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 21), threadTaskConfig.interval);
        }
        return jsonObject;
    }
}
