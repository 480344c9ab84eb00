/*
 * Maps a UserDemographic model to and from a JSONObject: the JsonParser methods cast the model and
 * delegate to a private reader and writer. The reader fills three text fields and two numeric
 * fields, defaulting absent text to "" and absent numbers to 0. The writer emits only non-default
 * values, and each key is produced by a decode call where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.UserDemographic;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DemographicParser implements JsonParser { // com.kwad.sdk.core.JsonParser
    /**
     * Throws ClassCastException for a model that is not a UserDemographic.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeDemographic((UserDemographic) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readDemographic((UserDemographic) model, jSONObject);
    }

    private static void readDemographic(UserDemographic userDemographic, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        userDemographic.thirdCategory = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 139));
        // A JSON null comes back from optString as the text "null"; it is stored as "" so that
        // later empty checks treat it as unset.
        if (JSONObject.NULL.toString().equals(userDemographic.thirdCategory)) {
            userDemographic.thirdCategory = "";
        }
        userDemographic.thirdSubCategory = jSONObject.optString(StringDecoder.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(userDemographic.thirdSubCategory)) {
            userDemographic.thirdSubCategory = "";
        }
        // Age and gender use optInt, so a missing or non-numeric entry gives 0, and the writer in
        // turn skips 0.
        userDemographic.thirdAge = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 215));
        userDemographic.thirdGender = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 124));
        userDemographic.thirdInterest = jSONObject.optString(StringDecoder.decode(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(userDemographic.thirdInterest)) {
            userDemographic.thirdInterest = "";
        }
    }

    private static JSONObject writeDemographic(UserDemographic userDemographic, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = userDemographic.thirdCategory;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 210), userDemographic.thirdCategory);
        }
        String str2 = userDemographic.thirdSubCategory;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), userDemographic.thirdSubCategory);
        }
        // A thirdAge of 0 is treated as unset and omitted; a thirdAge of 25 is written as 25.
        int i = userDemographic.thirdAge;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), i);
        }
        int i2 = userDemographic.thirdGender;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 235), i2);
        }
        String str3 = userDemographic.thirdInterest;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 78), userDemographic.thirdInterest);
        }
        // Returns the passed-in object when one was given, otherwise the one created above.
        return jSONObject;
    }
}
