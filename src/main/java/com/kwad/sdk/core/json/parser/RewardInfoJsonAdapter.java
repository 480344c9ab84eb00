/*
 * Converts a RewardInfo, a long watchDuration and an int rewardType, to and from JSON through the
 * JsonParser interface. Reading uses optLong and optInt, so absent or non-numeric values become 0.
 * Writing skips each field that is 0, so the output carries only values that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RewardInfoJsonAdapter implements JsonParser {
    private static void readJson(RewardInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // watchDuration is read with optLong to match its long type, so values above
        // Integer.MAX_VALUE are kept intact.
        info.watchDuration = json.optLong(StringDecoder.decode(new byte[0], 113));
        info.rewardType = json.optInt(StringDecoder.decode(new byte[0], 184));
    }

    /**
     * Returns json filled in, or a new object when json is null; a RewardInfo with watchDuration
     * 3000 and rewardType 0 writes one key.
     */
    private static JSONObject writeJson(RewardInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.watchDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 55), info.watchDuration);
        }
        if (info.rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 218), info.rewardType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((RewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((RewardInfo) model, json);
    }
}
