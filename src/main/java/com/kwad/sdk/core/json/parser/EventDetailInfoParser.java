/*
 * Copies the name and value strings of an EventDetailInfo between the model and a JSONObject.
 * Reading turns a missing or JSON-null value into an empty string, and writing skips null or empty
 * strings, so empty and absent mean the same thing on both sides.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.commercial.adevent.EventDetailInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class EventDetailInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((EventDetailInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((EventDetailInfo) model, json);
	}

	private static void fillFromJson(EventDetailInfo model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		model.detailName = json.optString(StringDecoder.decode(new byte[]{}, 232));
		// optString renders a JSON null as the text "null", and that text is mapped back to empty;
		// an actual string "null" is emptied as well.
		if (JSONObject.NULL.toString().equals(model.detailName)) {
			model.detailName = "";
		}

		model.detailValue = json.optString(decrypt2(new byte[]{}, 241));
		if (JSONObject.NULL.toString().equals(model.detailValue)) {
			model.detailValue = "";
		}
	}

	private static JSONObject toJson(EventDetailInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// An empty string is left out, and parsing the result gives "" again through optString's
		// default.
		if (model.detailName != null && !model.detailName.equals("")) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 1), model.detailName);
		}

		if (model.detailValue != null && !model.detailValue.equals("")) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 139), model.detailValue);
		}

		return json;
	}
}
