/*
 * Converts an HttpDnsInfo.IpInfo, an ip string and an int weight, to and from a JSONObject through
 * parseJson and toJson, each casting the model and delegating to a private helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        parseInfo((HttpDnsInfo.IpInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((HttpDnsInfo.IpInfo) model, json);
    }

    private static void parseInfo(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key. If it yields the text "null", as it can for a JSON
        // null, the check below replaces that with "", so ip is never null after parsing.
        ipInfo.ip = json.optString(StringDecoder.decode(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = json.optInt(StringDecoder.decode(new byte[]{}, 52));
    }

    private static JSONObject buildJson(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String ip = ipInfo.ip;
        // A null or empty ip adds no key, and neither does a weight of 0, so a default IpInfo
        // gives back an unchanged object.
        if (ip != null && !ip.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), ipInfo.ip);
        }
        int weight = ipInfo.weight;
        if (weight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), weight);
        }
        return json;
    }
}
