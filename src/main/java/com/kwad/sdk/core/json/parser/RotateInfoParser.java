/*
 * Maps the rotate interaction settings between JSON and AdMatrixInfo.RotateInfo: a title, a
 * subtitle, a nested DownloadTexts block, three RotateDegreeInfo axes named x, y and z, and an
 * enable flag. Parsing creates each nested model, attaches it to the parent, then lets it parse
 * its own sub-object. Serialising writes the strings and the flag only when set, and hands each
 * nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        // With null input no nested model is created, so those fields keep their previous values.
        if (json == null) {
            return;
        }
        rotateInfo.title = json.optString(StringDecryptKt.decrypt(new byte[]{}, 157));
        // Text equal to "null", the string form of JSONObject.NULL, becomes an empty string; the
        // subtitle follows the same rule.
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = json.optString(StringDecryptKt.decrypt(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // Each nested model is assigned before it parses, so downloadTexts, x, y and z are
        // non-null after any non-null input, even when optJSONObject passes null for a missing
        // sub-object.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 150)));
        // A separate RotateDegreeInfo is created for each axis, so no two axes share an instance
        // after parsing.
        AdMatrixInfo.RotateDegreeInfo xDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x = xDegreeInfo;
        xDegreeInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 11)));
        AdMatrixInfo.RotateDegreeInfo yDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y = yDegreeInfo;
        yDegreeInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 14)));
        AdMatrixInfo.RotateDegreeInfo zDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z = zDegreeInfo;
        zDegreeInfo.parseJson(json.optJSONObject(StringDecryptKt.decrypt(new byte[]{}, 152)));
        // optBoolean gives false when the key is missing or not a boolean.
        rotateInfo.enable = json.optBoolean(StringDecoder.decode(new byte[]{}, 50));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    private static JSONObject toJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = rotateInfo.title;
        // Null or empty titles and subtitles are not written; parsing reads them back as empty
        // strings.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), rotateInfo.subTitle);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 217), rotateInfo.downloadTexts);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 138), rotateInfo.x);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 10), rotateInfo.y);
        JsonUtils.putModel(json, StringDecryptKt.decrypt(new byte[]{}, 159), rotateInfo.z);
        // enable is written only when true; a false flag is omitted and parseJson reads the
        // absence back as false.
        if (rotateInfo.enable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), rotateInfo.enable);
        }
        return json;
    }
}
