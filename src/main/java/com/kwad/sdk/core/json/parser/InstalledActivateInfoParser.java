/*
 * Reads and writes the two fields of AdMatrixInfo.InstalledActivateInfo, a boolean cardSwitch and
 * a long showTime, against a JSONObject. parseJson and toJson cast the model and forward it to
 * static helpers. Reading fills each field from an optional key with a false or 0 default. Writing
 * adds only non-default values, either to the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class InstalledActivateInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jsonObject) {
        // Null input returns early and leaves both fields as they were.
        if (jsonObject == null) {
            return;
        }

        String str = StringDecryptKt.decrypt2(new byte[]{}, 233);
        // Absent or non-boolean values read as false.
        installedActivateInfo.cardSwitch = jsonObject.optBoolean(str);

        String str2 = StringDecryptKt.decrypt2(new byte[]{}, 169);
        // optLong gives 0 when the key is missing or the value is not numeric, and coerces a
        // numeric string, so "1500" becomes 1500.
        installedActivateInfo.showTime = jsonObject.optLong(str2);
    }

    private static JSONObject writeFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo,
                                          JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Default values are skipped: cardSwitch false and showTime 0 produce no entries. An
        // all-default model therefore leaves a passed-in object unchanged, or returns an empty
        // one.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jsonObject,
                    StringDecryptKt.decrypt2(new byte[]{}, 58),
                    installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 171),
                    installedActivateInfo.showTime);
        }
        return jsonObject;
    }
}
