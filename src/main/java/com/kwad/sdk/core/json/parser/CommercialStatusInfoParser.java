/*
 * Maps a CommercialInfo to and from a JSON object: parseJson and toJson cast the generic model and
 * hand it to readFields or writeFields. Reading fills the int status and three strings with
 * org.json defaults, turning the text "null" into an empty string. Writing adds only fields that
 * are non-zero or non-empty, so default values produce no key. Each key comes from a
 * StringDecryptKt.decrypt or StringDecoder.decode call at the point of use, and reading and
 * writing make separate calls for each key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.stage.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialStatusInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		// The cast throws ClassCastException if obj is not a CommercialInfo.
		readFields((CommercialInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((CommercialInfo) obj,
				json);
	}

	private static void readFields(CommercialInfo commercialInfo, JSONObject json) {
		// A null object leaves every field as it was rather than resetting it.
		if (json == null) {
			return;
		}
		
		// optInt yields 0 when the key is absent or its value is not numeric.
		commercialInfo.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 170));
		commercialInfo.url = json.optString(StringDecryptKt.decrypt(new byte[]{}, 210));
		// optString returns "null" for a JSON null value, so that case, like a literal "null"
		// string, is stored as "".
		if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
			commercialInfo.url = "";
		}
		commercialInfo.primaryExtra = json.optString(StringDecoder.decode(new byte[]{}, 42));
		if (JSONObject.NULL.toString().equals(commercialInfo.primaryExtra)) {
			commercialInfo.primaryExtra = "";
		}
		commercialInfo.secondaryExtra = json.optString(StringDecryptKt.decrypt(new byte[]{}, 115));
		if (JSONObject.NULL.toString().equals(commercialInfo.secondaryExtra)) {
			commercialInfo.secondaryExtra = "";
		}
	}

	private static JSONObject writeFields(CommercialInfo commercialInfo, JSONObject json) {
		if (json == null) {
			// With no target a fresh object is built; otherwise keys are added to the caller's
			// object, which is the one returned.
			json = new JSONObject();
		}
		if (commercialInfo.status != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 54), commercialInfo.status);
		}
		if (commercialInfo.url != null && !commercialInfo.url.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 244), commercialInfo.url);
		}
		if (commercialInfo.primaryExtra != null && !commercialInfo.primaryExtra.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), commercialInfo.primaryExtra);
		}
		if (commercialInfo.secondaryExtra != null && !commercialInfo.secondaryExtra.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 127), commercialInfo.secondaryExtra);
		}
		return json;
	}
}
