package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Carries the cardType, data and extraInfo strings between page and SDK. parseJson reads them with
 * optString, and toJson writes them back through JsonUtils.putValue. All keys are produced at run
 * time by StringDecoder or StringDecryptKt.
 */
public final class DataPayload implements JsonModel {

    public String data;
    public String extraInfo;

    public String cardType;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // A null json leaves the fields unchanged, which is null on a new instance.
        if (json == null) {
            return;
        }
        // optString returns an empty string for a missing key, so after a parse each field is ""
        // rather than null.
        cardType = json.optString(StringDecoder.decode(new byte[]{}, 70));
        data = json.optString(StringDecoder.decode(new byte[]{}, 193));
        extraInfo = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 235));
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // The write-side keys come from separate decode calls, not the read-side ones, so a round
        // trip through toJson and parseJson keeps values only if each pair decodes to the same
        // key.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 117), cardType);
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 193), data);
        JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 44), extraInfo);
        return json;
    }
}
