/*
 * Serializes a source's type, count and index into a JSONObject through toJson. Type and count are
 * always written; the index is written only once it has been set.
 */
package com.kwad.components.core.webview.tachikoma.model;

import app.util.crypto.StringDecryptKt;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class TkSourceInfo extends BaseModel {
    public int sourceType = 0;
    public int sourceCount = 0;
    /**
     * 0 is a real first index and is written out; only the starting value counts as unset.
     */
    public int sourceIndex = -1;

    @Override // com.kwad.sdk.core.response.base.BaseModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 194), this.sourceType);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 77), this.sourceCount);
        int i = this.sourceIndex;
        // -1 means the index is unset and is left out of the JSON
        if (i != -1) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 184), i);
        }
        return jSONObject;
    }
}
