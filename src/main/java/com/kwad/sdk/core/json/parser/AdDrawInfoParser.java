/*
 * Maps an AdInfo.AdDrawInfo to and from a JSONObject. parseJson reads an integer sound type and a
 * nested live-type object into the model, and toJson writes them back, leaving out a zero sound
 * type.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// The model must be an AdInfo.AdDrawInfo; any other JsonModel fails this cast with a
		// ClassCastException.
		fillFromJson((AdInfo.AdDrawInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdInfo.AdDrawInfo) model, json);
	}

	private static void fillFromJson(AdInfo.AdDrawInfo model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		// optInt yields 0 when the key is missing or not numeric, which is the same value toJson
		// leaves out.
		model.videoSoundType = json.optInt(decrypt2(new byte[]{}, 0));
		// A fresh AdLiveTypeInfo replaces the old one on every parse, even when the nested object
		// is absent, so earlier nested data never carries over.
		model.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
		model.liveTypeInfo.parseJson(json.optJSONObject(decrypt2(new byte[]{}, 120)));
	}

	private static JSONObject toJson(AdInfo.AdDrawInfo model, JSONObject json) {
		if (json == null) {
			// A null target gets a new object; otherwise fields are added to the caller's object,
			// and that object is returned.
			json = new JSONObject();
		}

		if (model.videoSoundType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 192), model.videoSoundType);
		}

		JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 165), model.liveTypeInfo);

		return json;
	}
}
