/*
 * Converts AdStyleInfo.PlayDetailInfo to and from JSON: an int type and six nested info models.
 * fillInfo reads type with optInt, then for each child creates a new object and lets it parse its
 * own JSON sub-object. packJson writes type only when it is non-zero and passes each child to
 * JsonUtils.putJsonModel for the nested conversion. The steps do not depend on each other, so each
 * child can be handled on its own.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class PlayDetailInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillInfo((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return packJson((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }

    /**
     * Returns early on null, so the model keeps its prior children. Otherwise all six children are
     * replaced even when their keys are absent; in that case optJSONObject returns null and each
     * child's parseJson receives it.
     */
    private static void fillInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric type reads as 0, the same value packJson leaves out.
        playDetailInfo.type = jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 243));
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 255)));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 127)));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 199)));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 198)));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 49)));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 157)));
    }

    /**
     * Fills the given object in place, or a new one when it is null. Example: type 0 with six
     * children set writes no type entry and passes all six children to putJsonModel.
     */
    private static JSONObject packJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-zero type is written, so 0 and absent mean the same thing after a round trip.
        if (playDetailInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 64), playDetailInfo.type);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 34), playDetailInfo.detailWebCardInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 89), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 136), playDetailInfo.actionBarInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 71), playDetailInfo.patchAdInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 173), playDetailInfo.detailCommonInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 90), playDetailInfo.drawAdInfo);
        return jSONObject;
    }
}
