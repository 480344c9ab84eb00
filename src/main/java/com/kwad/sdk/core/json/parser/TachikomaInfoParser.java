/*
 * Reads and writes the single int value of a TachikomaNumberInfo. parseJson and toJson cast the
 * model and call readFields or writeFields, which read with optInt (0 when missing or non-numeric)
 * and write the key only when the value is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaNumberInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		readFields((TachikomaNumberInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((TachikomaNumberInfo) obj,
				json);
	}

	private static void readFields(TachikomaNumberInfo tachikomaInfo, JSONObject json) {
		if (json == null) {
			// Null input leaves the current value unchanged.
			return;
		}
		
		tachikomaInfo.value = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 3));
	}

	private static JSONObject writeFields(TachikomaNumberInfo tachikomaInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// For example, a value of 7 is written, while 0 adds nothing and the object is returned as
		// it came in.
		if (tachikomaInfo.value != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), tachikomaInfo.value);
		}
		return json;
	}
}
