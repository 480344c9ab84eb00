/*
 * Reads and writes an AdGlobalConfigInfo.CycleAggregationInfo, a boolean switch plus an integer
 * interval, through readFields and writeFields after casting the generic model. Missing keys read
 * as false and 0, and those same default values are left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CycleAggregationInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		readFields((AdGlobalConfigInfo.CycleAggregationInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((AdGlobalConfigInfo.CycleAggregationInfo) obj,
				json);
	}

	private static void readFields(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		
		// optBoolean gives false when the key is absent or its value is not boolean-like.
		cycleAggregationInfo.cycleAggregationSwitch = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 9));
		cycleAggregationInfo.cycleAggregationInterval = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 178));
	}

	private static JSONObject writeFields(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only true is written; false produces no key, the same value optBoolean yields for a
		// missing key.
		if (cycleAggregationInfo.cycleAggregationSwitch) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), cycleAggregationInfo.cycleAggregationSwitch);
		}
		// An interval of, say, 30 is written, while 0 is omitted as unset.
		if (cycleAggregationInfo.cycleAggregationInterval != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 255), cycleAggregationInfo.cycleAggregationInterval);
		}
		return json;
	}
}
