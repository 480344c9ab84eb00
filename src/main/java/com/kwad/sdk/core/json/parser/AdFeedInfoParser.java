/*
 * Converts an AdInfo.AdFeedInfo to and from JSON through two integer settings, sound type and
 * auto-play type. Zero is the default on both sides: a zero field is not written, and a missing
 * key reads back as zero.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((AdInfo.AdFeedInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdInfo.AdFeedInfo) model, json);
	}

	private static void fillFromJson(AdInfo.AdFeedInfo model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		// Both reads use optInt, so an absent or non-numeric key leaves the field at 0 instead of
		// throwing.
		model.videoSoundType = json.optInt(decrypt2(new byte[]{}, 162));
		model.videoAutoPlayType = json.optInt(StringDecoder.decode(new byte[]{}, 245));
	}

	private static JSONObject toJson(AdInfo.AdFeedInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Example: with videoSoundType 0 nothing is written; parsing that output gives optInt 0
		// again, so the round trip holds.
		if (model.videoSoundType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), model.videoSoundType);
		}

		if (model.videoAutoPlayType != 0) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 43), model.videoAutoPlayType);
		}

		return json;
	}
}
