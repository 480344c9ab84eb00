/*
 * Maps the four string fields of a ReportEvent (action, category, label, value) to and from a
 * JSONObject. parseJson delegates to readFields and toJson to writeFields, both working on the
 * object the caller supplies, with key names produced by decoder calls at run time. Strings are
 * the only type handled, so every field follows the same rule: read, then clear the "null" text,
 * and write only if non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.ReportEvent;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class CommercialEventParser implements JsonParser<ReportEvent> {
    @Override
    public final void parseJson(ReportEvent reportEvent, JSONObject jSONObject) {
        readFields(reportEvent, jSONObject);
    }

    @Override
    public final JSONObject toJson(ReportEvent reportEvent, JSONObject jSONObject) {
        return writeFields(reportEvent, jSONObject);
    }

    /**
     * With a null object nothing is assigned and earlier field values survive.
     */
    private static void readFields(ReportEvent reportEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportEvent.action = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 208));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(reportEvent.action)) {
            // A sender who really meant the four-letter text "null" also ends up with "", since
            // the two cases cannot be told apart after optString.
            reportEvent.action = "";
        }
        // The same null-text clearing repeats for category, label and value below.
        reportEvent.category = jSONObject.optString(StringDecoder.decode(new byte[0], 171));
        if (JSONObject.NULL.toString().equals(reportEvent.category)) {
            reportEvent.category = "";
        }
        reportEvent.label = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 234));
        if (JSONObject.NULL.toString().equals(reportEvent.label)) {
            reportEvent.label = "";
        }
        reportEvent.value = jSONObject.optString(StringDecryptKt.decrypt2(new byte[0], 43));
        if (JSONObject.NULL.toString().equals(reportEvent.value)) {
            reportEvent.value = "";
        }
    }

    /**
     * A null or empty field writes no key, so an event whose action is "" produces an object
     * without that key rather than one holding an empty string.
     */
    private static JSONObject writeFields(ReportEvent reportEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportEvent.action != null && !reportEvent.action.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 245), reportEvent.action);
        }
        if (reportEvent.category != null && !reportEvent.category.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[0], 44), reportEvent.category);
        }
        if (reportEvent.label != null && !reportEvent.label.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 121), reportEvent.label);
        }
        if (reportEvent.value != null && !reportEvent.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 158), reportEvent.value);
        }
        return jSONObject;
    }
}
