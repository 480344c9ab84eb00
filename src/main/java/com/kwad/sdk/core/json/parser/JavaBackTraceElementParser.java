/*
 * Converts a JavaBackTraceElement's declaring class name and its three flags (title, caused-by,
 * native) to and from a JSONObject. parseJson and toJson cast the generic model and pass it to
 * parseInfo and buildJson. Reading leaves the model untouched when the object is null. Writing
 * adds a key only for a non-empty class name and for each flag that is true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class JavaBackTraceElementParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model of another type makes this cast throw ClassCastException.
        parseInfo((JavaBackTraceElement) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((JavaBackTraceElement) model, json);
    }

    private static void parseInfo(JavaBackTraceElement javaBackTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives "". If optString yields the text "null", as it can for a JSON null,
        // the check below replaces it with "".
        javaBackTraceElement.mDeclaringClass = json.optString(StringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean returns false for a missing key or an unconvertible value, so absent flags
        // read as false.
        javaBackTraceElement.mIsTitle = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 105));
        javaBackTraceElement.mIsCausedBy = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 183));
        javaBackTraceElement.mIsNative = json.optBoolean(StringDecoder.decode(new byte[]{}, 254));
    }

    private static JSONObject buildJson(JavaBackTraceElement javaBackTraceElement, JSONObject json) {
        // A new object is created only when none is supplied; a supplied object is filled and
        // returned as is.
        if (json == null) {
            json = new JSONObject();
        }
        String declaringClass = javaBackTraceElement.mDeclaringClass;
        if (declaringClass != null && !declaringClass.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), javaBackTraceElement.mDeclaringClass);
        }
        boolean isTitle = javaBackTraceElement.mIsTitle;
        // A false flag writes nothing, so only true flags appear in the output. A model with every
        // flag false and an empty class name leaves the object unchanged.
        if (isTitle) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 60), isTitle);
        }
        boolean isCausedBy = javaBackTraceElement.mIsCausedBy;
        if (isCausedBy) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 137), isCausedBy);
        }
        boolean isNative = javaBackTraceElement.mIsNative;
        if (isNative) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 149), isNative);
        }
        return json;
    }
}
