/*
 * Serializes an EventInfo, a pair of name and value strings, to and from JSON. Missing keys and
 * JSON nulls read as empty strings, and null or empty fields are not written, so parsing toJson's
 * output gives back the same strings, with null fields coming back empty.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.commercial.adevent.EventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class EventInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((EventInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((EventInfo) model, json);
	}

	private static void fillFromJson(EventInfo model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		model.eventName = json.optString(StringDecoder.decode(new byte[]{}, 92));
		// JSONObject.NULL's text form is "null", so this comparison clears a JSON null read
		// through optString.
		if (JSONObject.NULL.toString().equals(model.eventName)) {
			model.eventName = "";
		}

		model.eventValue = json.optString(decrypt2(new byte[]{}, 210));
		if (JSONObject.NULL.toString().equals(model.eventValue)) {
			model.eventValue = "";
		}
	}

	private static JSONObject toJson(EventInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The null check runs first so that equals is never called on a null field.
		if (model.eventName != null && !model.eventName.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), model.eventName);
		}

		if (model.eventValue != null && !model.eventValue.equals("")) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 202), model.eventValue);
		}

		return json;
	}
}
