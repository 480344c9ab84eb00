/*
 * Converts a WidgetAdInfo to and from JSON: an icon, five button labels for the download and
 * install stages, and an integer type. The labels are handled differently from the other fields.
 * Parsing gives each label a default text when its key is missing, and toJson writes all five
 * every time, while the icon and type are written only when non-empty or non-zero.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.StringDecryptKt.decrypt2;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
	}

	private static void fillFromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo model, org.json.JSONObject json) {
		if (json == null) {
			return;
		}

		// The icon has no default, unlike the labels below: a missing key reads as empty, and a
		// JSON null is cleared to empty.
		model.widgetAdIcon = json.optString(decrypt2(new byte[]{}, 255));
		if (JSONObject.NULL.toString().equals(model.widgetAdIcon)) {
			model.widgetAdIcon = "";
		}

		// optString with a fallback returns the fallback only when the key is absent; these labels
		// get no JSON-null check, unlike the icon.
		model.downloadStartLabel = json.optString(StringDecoder.decode(new byte[]{}, 119), new String(decrypt2(new byte[]{}, 0)));
		model.downloadOngoingLabel = json.optString(decrypt2(new byte[]{}, 201), new String(StringDecoder.decode(new byte[]{}, 108)));
		model.downloadResumeLabel = json.optString(decrypt2(new byte[]{}, 40), new String(decrypt2(new byte[]{}, 12)));
		model.installAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 134), new String(decrypt2(new byte[]{}, 225)));
		model.openAppLabel = json.optString(decrypt2(new byte[]{}, 9), new String(StringDecoder.decode(new byte[]{}, 216)));

		model.type = json.optInt(decrypt2(new byte[]{}, 58));
	}

	private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (model.widgetAdIcon != null && !model.widgetAdIcon.equals("")) {
			JsonUtils.putValue(json,
                    decrypt2(new byte[]{}, 151),
                    model.widgetAdIcon);
		}

		// The labels are put without any emptiness check, so every label key is passed to putValue
		// on each call.
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), model.downloadStartLabel);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), model.downloadOngoingLabel);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), model.downloadResumeLabel);
		JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), model.installAppLabel);
		JsonUtils.putValue(json, decrypt2(new byte[]{}, 154), model.openAppLabel);

		// type follows the zero-means-unset rule: 0 is left out and reads back as 0 through
		// optInt.
		if (model.type != 0) {
			JsonUtils.putValue(json, decrypt2(new byte[]{}, 134), model.type);
		}

		return json;
	}
}
