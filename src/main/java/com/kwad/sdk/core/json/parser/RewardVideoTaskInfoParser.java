/*
 * Reads and writes the rewarded-video task model as JSON: a template id plus four integer
 * settings. The public overrides cast the JsonModel to RewardVideoTaskInfo and forward it to
 * private static helpers. Parsing fills the given model in place, and serialising adds keys to the
 * given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        // A null object returns at once and leaves the model's existing values untouched.
        if (json == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = json.optString(StringDecryptKt.decrypt(new byte[]{}, 235));
        // A string that reads as "null", the text of JSONObject.NULL, is replaced with an empty
        // string.
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each fallback is produced by the Integer constructor over a decoded string; optInt
        // returns it only when the key is missing or its value is not a number.
        rewardVideoTaskInfo.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 111), new Integer(StringDecoder.decode(new byte[]{}, 131)).intValue());
        rewardVideoTaskInfo.duration = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 21), new Integer(StringDecryptKt.decrypt(new byte[]{}, 172)).intValue());
        rewardVideoTaskInfo.taskType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 34), new Integer(StringDecryptKt.decrypt(new byte[]{}, 200)).intValue());
        rewardVideoTaskInfo.thresholdTime = json.optInt(StringDecoder.decode(new byte[]{}, 111), new Integer(StringDecoder.decode(new byte[]{}, 88)).intValue());
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    private static JSONObject toJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = rewardVideoTaskInfo.templateId;
        // The template id is skipped when null or empty. The four integers are written even when
        // zero, so a later parse reads them back instead of using its fallbacks.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 129), rewardVideoTaskInfo.templateId);
        }
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 68), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 112), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 52), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), rewardVideoTaskInfo.thresholdTime);
        return json;
    }
}
