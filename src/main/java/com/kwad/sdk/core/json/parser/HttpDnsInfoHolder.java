/*
 * Fills and serializes the three IP lists of an HttpDnsInfo. parseFields builds each list from a
 * JSON array of objects, parsing every element with its own HttpDnsInfo.IpInfo. buildJson writes
 * the three list fields back under their keys with no empty check, unlike the string and number
 * holders beside it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoHolder implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseFields((HttpDnsInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((HttpDnsInfo) jsonModel, jsonObject);
    }

    private static void parseFields(final HttpDnsInfo httpDnsInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is read. After parsing it is non-null and holds
        // nothing from earlier, even when the key is absent or not an array.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 20));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JsonParseable ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object, yet an IpInfo
                // is still added for it. So the list length equals the array length: [{...}, 5]
                // gives two entries.
                ipInfo.parseJson(optJSONArray.optJSONObject(i));
                ((List) httpDnsInfo.recommendList).add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 82));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                JsonParseable ipInfo2 = new HttpDnsInfo.IpInfo();
                ipInfo2.parseJson(optJSONArray2.optJSONObject(i2));
                ((List) httpDnsInfo.backUpList).add(ipInfo2);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 207));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                JsonParseable ipInfo3 = new HttpDnsInfo.IpInfo();
                ipInfo3.parseJson(optJSONArray3.optJSONObject(i3));
                ((List) httpDnsInfo.otherList).add(ipInfo3);
            }
        }
    }

    private static JSONObject buildJson(HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The three lists are passed on whether they are null, empty or filled. When a target
        // object was given, that same object is returned.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 47), httpDnsInfo.recommendList);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 159), httpDnsInfo.backUpList);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 106), httpDnsInfo.otherList);
        return jSONObject;
    }
}
