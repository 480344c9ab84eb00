/*
 * Maps the region part of the no-download config: three integer types for material jump, action
 * bar and describe bar. The JsonParser methods cast the model to AdInfo.UnDownloadRegionConf and
 * delegate to two static helpers. Fields missing from the JSON read as 0, and fields equal to 0
 * are not written, so zero acts as the unset value for all three.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonAdapter implements JsonParser {


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseUnDownloadRegionConf((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toUnDownloadRegionConfJson((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    private static void parseUnDownloadRegionConf(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        // Without JSON the fields are left unchanged, not reset to 0.
        if (jsonObject == null) {
            return;
        }
        // A non-numeric value reads as 0 here, the same as a missing key.
        unDownloadRegionConf.materialJumpType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 175));
        unDownloadRegionConf.actionBarType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 107));
        unDownloadRegionConf.describeBarType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 16));
    }

    private static JSONObject toUnDownloadRegionConfJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target gets a new object, so the result is never null.
            jsonObject = new JSONObject();
        }
        // With materialJumpType 2, actionBarType 0 and describeBarType 1, only two keys are
        // written, and reading them back gives actionBarType 0 again.
        if (unDownloadRegionConf.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 178), unDownloadRegionConf.materialJumpType);
        }
        if (unDownloadRegionConf.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 189), unDownloadRegionConf.actionBarType);
        }
        if (unDownloadRegionConf.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 167), unDownloadRegionConf.describeBarType);
        }
        return jsonObject;
    }
}
