/*
 * Converts an AdMatrixInfo.CycleAggregateInfo holding three icon URL strings to and from JSON,
 * with parseJson and toJson casting the model and delegating to readFields and writeFields. Each
 * string is read with optString, so a missing key gives "" and a JSON null gives "null", which is
 * then replaced by "". Writing skips any field that is null or empty, so an object filled from an
 * empty JSON object writes no keys. Keys are produced by decoder calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CycleAggregateInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		// Throws ClassCastException for any other model type.
		readFields((AdMatrixInfo.CycleAggregateInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((AdMatrixInfo.CycleAggregateInfo) obj,
				json);
	}

	private static void readFields(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
		// Null input leaves all three URLs untouched.
		if (json == null) {
			return;
		}
		
		cycleAggregateInfo.cutIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 20));
		// JSONObject.NULL.toString() is "null"; for example {"k": null} read through optString
		// gives "null" here and ends as "".
		if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
			cycleAggregateInfo.cutIconUrl = "";
		}
		cycleAggregateInfo.refreshIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 103));
		if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
			cycleAggregateInfo.refreshIconUrl = "";
		}
		cycleAggregateInfo.convertIconUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 201));
		if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
			cycleAggregateInfo.convertIconUrl = "";
		}
	}

	private static JSONObject writeFields(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
		// A null target gets a new object; a non-null target has keys merged in and is returned as
		// the same instance.
		if (json == null) {
			json = new JSONObject();
		}
		// Both null and "" count as absent, which covers the "" that readFields leaves for missing
		// keys.
		if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 157), cycleAggregateInfo.cutIconUrl);
		}
		if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 106), cycleAggregateInfo.refreshIconUrl);
		}
		if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 24), cycleAggregateInfo.convertIconUrl);
		}
		return json;
	}
}
