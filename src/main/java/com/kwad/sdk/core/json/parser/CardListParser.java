/*
 * Reads and writes an ExclusionConfig made of a list of class-name strings and a list of
 * ExclusionRule objects, where each rule parses its own nested JSON. Both lists are rebuilt on
 * every parse. toJson writes both lists with no emptiness check.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.context.ExclusionConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardListParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		// The model must be an ExclusionConfig; any other JsonModel fails this cast.
		fillFromJson((ExclusionConfig) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((ExclusionConfig) model, json);
	}

	private static void fillFromJson(ExclusionConfig model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		// The list is reset before reading, so a missing array gives an empty list rather than
		// null or stale entries.
		model.classNames = new ArrayList<>();
		JSONArray jsonArrayClassNames = json.optJSONArray(decrypt2(new byte[]{}, 151));
		if (jsonArrayClassNames != null) {
			for (int i = 0; i < jsonArrayClassNames.length(); i++) {
				// Each element is cast straight to String, so an entry holding another JSON type
				// fails the cast.
				model.classNames.add((String) jsonArrayClassNames.opt(i));
			}
		}

		model.stackRules = new ArrayList<>();
		JSONArray jsonArrayStackRules = json.optJSONArray(StringDecoder.decode(new byte[]{}, 86));
		if (jsonArrayStackRules != null) {
			for (int i = 0; i < jsonArrayStackRules.length(); i++) {
				ExclusionConfig.ExclusionRule rule = new ExclusionConfig.ExclusionRule();
				// optJSONObject returns null for an entry that is not an object, but the rule is
				// still created and appended, so the list length always equals the array length.
				rule.parseJson(jsonArrayStackRules.optJSONObject(i));
				model.stackRules.add(rule);
			}
		}
	}

	private static JSONObject toJson(ExclusionConfig model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		JsonUtils.putValue(json, decrypt2(new byte[]{}, 129), model.classNames);
		JsonUtils.putValue(json, decrypt2(new byte[]{}, 217), model.stackRules);

		return json;
	}
}
