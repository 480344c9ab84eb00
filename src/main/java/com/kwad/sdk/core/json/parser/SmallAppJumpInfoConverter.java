/*
 * Converts a SmallAppJumpInfo model holding three strings (a jump URL, an origin id and a media
 * app id) to and from JSON. parseJson maps a missing key or the literal "null" to "", so the
 * fields are non-null after parsing. toJson writes only the non-empty fields into the given object
 * or a new one. Reading and writing take their keys from separate decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoConverter
        implements JsonParser {

    @Override
    public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
        // The cast throws ClassCastException unless the model is an AdInfo.SmallAppJumpInfo.
        fillSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel model, final JSONObject json) {
        return buildSmallAppJumpJson((AdInfo.SmallAppJumpInfo) model, json);
    }


    private static void fillSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = json.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(StringDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    /**
     * Null or "" fields are left out, so an all-empty model adds no keys. When json is passed in,
     * its existing entries are kept and the same instance is returned.
     */
    private static JSONObject buildSmallAppJumpJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (smallAppJumpInfo.smallAppJumpUrl != null && !smallAppJumpInfo.smallAppJumpUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (smallAppJumpInfo.originId != null && !smallAppJumpInfo.originId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 49), smallAppJumpInfo.originId);
        }
        if (smallAppJumpInfo.mediaSmallAppId != null && !smallAppJumpInfo.mediaSmallAppId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), smallAppJumpInfo.mediaSmallAppId);
        }
        return json;
    }
}
