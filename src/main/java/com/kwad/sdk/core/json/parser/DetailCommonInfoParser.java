/*
 * Converts an AdStyleInfo.PlayDetailInfo.DetailCommonInfo, three int fields, to and from JSON.
 * readFields uses optInt, so missing or non-numeric values become 0, and writeFields emits a key
 * only for non-zero fields, treating zero as unset. Both public methods cast the generic model
 * first, throwing ClassCastException for other types.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DetailCommonInfoParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel obj, JSONObject json) {
		readFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) obj, json);
	}

	@Override
	public final JSONObject toJson(JsonModel obj, JSONObject json) {
		return writeFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) obj,
				json);
	}

	private static void readFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
		// Null input leaves all three fields as they were.
		if (json == null) {
			return;
		}
		
		// optInt also accepts numeric strings and drops fractions; for example "5" and 5.9 both
		// give 5.
		detailCommonInfo.middleEndcardShowTime = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 173));
		detailCommonInfo.rewardFullClickSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 43));
		detailCommonInfo.rewardInteractionType = json.optInt(StringDecoder.decode(new byte[]{}, 114));
	}

	private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A show time of 0 writes nothing, exactly as if it had never been set.
		if (detailCommonInfo.middleEndcardShowTime != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 50), detailCommonInfo.middleEndcardShowTime);
		}
		if (detailCommonInfo.rewardFullClickSwitch != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 62), detailCommonInfo.rewardFullClickSwitch);
		}
		if (detailCommonInfo.rewardInteractionType != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 251), detailCommonInfo.rewardInteractionType);
		}
		return json;
	}
}
