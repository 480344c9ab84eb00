/*
 * Converts an AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo to and from JSON: two long fields
 * (callButtonShowTime, maxTimeOut), one int style and three strings. parseJson and toJson cast the
 * model, then call readFields or writeFields. Reading applies org.json defaults, 0 for numbers and
 * "" for strings, with "null" mapped to "". Writing leaves out every field still at such a
 * default. Keys come from decoder calls made at each use, separately for reading and writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DetailTopToolBarInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		// The cast throws ClassCastException for a model of any other type.
		readFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) obj,
				json);
	}

	private static void readFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
		if (json == null) {
			// Null input leaves all six fields unchanged.
			return;
		}
		
		// optLong keeps values beyond int range; for example, 5000000000 survives here, where
		// optInt would truncate it.
		detailTopToolBarInfo.callButtonShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 106));
		detailTopToolBarInfo.callButtonDescription = json.optString(StringDecryptKt.decrypt(new byte[]{}, 111));
		// A JSON null reaches this check as the string "null" and is stored as "".
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
			detailTopToolBarInfo.callButtonDescription = "";
		}
		detailTopToolBarInfo.rewardIconUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 213));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
			detailTopToolBarInfo.rewardIconUrl = "";
		}
		detailTopToolBarInfo.rewardCallDescription = json.optString(StringDecoder.decode(new byte[]{}, 186));
		if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
			detailTopToolBarInfo.rewardCallDescription = "";
		}
		// style uses optInt and falls back to 0 when missing or non-numeric.
		detailTopToolBarInfo.style = json.optInt(StringDecoder.decode(new byte[]{}, 247));
		detailTopToolBarInfo.maxTimeOut = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 230));
	}

	private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
		if (json == null) {
			// Builds a new object only when none is given; otherwise it fills and returns the
			// caller's object.
			json = new JSONObject();
		}
		// A long zero is treated as unset and writes no key.
		if (detailTopToolBarInfo.callButtonShowTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 208), detailTopToolBarInfo.callButtonShowTime);
		}
		// Both null and "" are skipped, so a description read from a missing key writes nothing.
		if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 59), detailTopToolBarInfo.callButtonDescription);
		}
		if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 213), detailTopToolBarInfo.rewardIconUrl);
		}
		if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 126), detailTopToolBarInfo.rewardCallDescription);
		}
		if (detailTopToolBarInfo.style != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 19), detailTopToolBarInfo.style);
		}
		// A maxTimeOut of 0 is omitted, so a zero timeout and an absent one produce the same
		// output.
		if (detailTopToolBarInfo.maxTimeOut != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 52), detailTopToolBarInfo.maxTimeOut);
		}
		return json;
	}
}
