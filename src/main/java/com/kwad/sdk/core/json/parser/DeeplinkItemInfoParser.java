/*
 * Converts an AdInfo.AdConversionInfo.DeeplinkItemInfo, made of two integer lists and a URL, to
 * and from JSON via readFields and writeFields. Reading replaces both lists with new ArrayLists
 * filled from JSON arrays, leaving them empty when an array is missing, and maps a "null" URL to
 * "". Writing always passes both lists on but adds the URL only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		readFields((AdInfo.AdConversionInfo.DeeplinkItemInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((AdInfo.AdConversionInfo.DeeplinkItemInfo) obj,
				json);
	}

	private static void readFields(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		JSONArray jsonarraysceneConf;
		int i;
		JSONArray jsonarrayareaConf;
		int j;
		
		// A new list on each parse keeps entries from an earlier parse from piling up; it is
		// created even when the array is absent.
		deeplinkItemInfo.sceneConf = new ArrayList<Integer>();
		// optJSONArray returns null when the key is missing or not an array, so the list then
		// stays empty.
		jsonarraysceneConf = json.optJSONArray(StringDecoder.decode(new byte[]{}, 175));
		if (jsonarraysceneConf != null) {
			for (i = 0; i < jsonarraysceneConf.length(); i ++) {
				// Each element must be an Integer; a string, a JSON null (JSONObject.NULL) or a
				// fractional number such as 2.5 makes the cast throw ClassCastException, leaving
				// the list partly filled.
				deeplinkItemInfo.sceneConf.add(
						(Integer)jsonarraysceneConf.opt(i));
			}
		}
		
		deeplinkItemInfo.areaConf = new ArrayList<Integer>();
		jsonarrayareaConf = json.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 94));
		if (jsonarrayareaConf != null) {
			for (j = 0; j < jsonarrayareaConf.length(); j ++) {
				deeplinkItemInfo.areaConf.add(
						(Integer)jsonarrayareaConf.opt(j));
			}
		}
		
		deeplinkItemInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 144));
		// A JSON null comes back from optString as "null" and is stored as "".
		if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
			deeplinkItemInfo.url = "";
		}
	}

	private static JSONObject writeFields(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// The lists go to JsonUtils.putValue with no null or empty check, unlike url below, so an
		// empty list is passed on too.
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 90), deeplinkItemInfo.sceneConf);
		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 28), deeplinkItemInfo.areaConf);
		if (deeplinkItemInfo.url != null && !deeplinkItemInfo.url.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 222), deeplinkItemInfo.url);
		}
		return json;
	}
}
