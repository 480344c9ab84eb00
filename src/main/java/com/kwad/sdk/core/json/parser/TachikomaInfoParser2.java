/*
 * Reads and writes the single integer versionCode of a TachikomaInfo, treating zero as unset.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((TachikomaInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((TachikomaInfo) model, json);
	}

	private static void fillFromJson(TachikomaInfo model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		// An absent or non-numeric value leaves versionCode at 0.
		model.versionCode = json.optInt(decrypt2(new byte[]{}, 44));
	}

	private static JSONObject toJson(TachikomaInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Example: versionCode 3 is written under its key, while 0 adds nothing, so a new target
		// object stays empty.
		if (model.versionCode != 0) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 51), model.versionCode);
		}

		return json;
	}
}
