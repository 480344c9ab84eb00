/*
 * Maps the six fields of an ExtraBuilder to and from JSON: method name, enabled flag, ad count,
 * reported flag, scene name and ad source. Reading relies on the opt defaults, so missing keys
 * give empty strings, false and 0, and JSON-null strings become empty. Writing emits a field only
 * when it differs from that default, so parsing {} and then writing into a new object yields {}.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.commercial.reporter.ExtraBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class ReportInfoParser3 implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((ExtraBuilder) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((ExtraBuilder) model, json);
	}

	private static void fillFromJson(ExtraBuilder model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		model.methodName = json.optString(decrypt2(new byte[]{}, 38));
		if (JSONObject.NULL.toString().equals(model.methodName)) {
			model.methodName = "";
		}

		// optBoolean yields false for a missing key, the same value toJson leaves out.
		model.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 74));
		// adNum reads 0 when absent, and toJson skips 0, so the two defaults agree.
		model.adNum = json.optInt(decrypt2(new byte[]{}, 180));
		model.reported = json.optBoolean(decrypt2(new byte[]{}, 166));
		model.sceneName = json.optString(decrypt2(new byte[]{}, 23));
		if (JSONObject.NULL.toString().equals(model.sceneName)) {
			model.sceneName = "";
		}

		model.adSource = json.optString(decrypt2(new byte[]{}, 120));
		if (JSONObject.NULL.toString().equals(model.adSource)) {
			model.adSource = "";
		}
	}

	private static JSONObject toJson(ExtraBuilder model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (model.methodName != null && !model.methodName.equals("")) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 161), model.methodName);
		}

		// Booleans are written only when true; a false flag is left out and reads back as false
		// through optBoolean.
		if (model.enabled) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 199), model.enabled);
		}

		if (model.adNum != 0) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 180), model.adNum);
		}

		if (model.reported) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), model.reported);
		}

		// The string fields follow one rule: null or "" is left out and reads back as "".
		if (model.sceneName != null && !model.sceneName.equals("")) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 216), model.sceneName);
		}

		if (model.adSource != null && !model.adSource.equals("")) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 167), model.adSource);
		}

		return json;
	}
}
