/*
 * Loads the saved show record from private SharedPreferences and asks it whether a show is
 * allowed, passing two configured values as interval hours and maximum count. It writes the
 * updated record back as JSON only when the answer is true, and the first call with no stored
 * record is allowed and starts the record.
 */
package com.kwad.components.core.frequency;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class FrequencyStore {
    public static boolean checkFrequency(Context context) {
        // A null context never allows a show.
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptKt.decrypt2(new byte[]{}, 135), 0);
        FrequencyRecord frequencyRecord = new FrequencyRecord();
        boolean allowed = false;
        if (sharedPreferences.contains(StringDecoder.decode(new byte[]{}, 99))) {
            String string = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, 43), null);
            if (!TextUtils.isEmpty(string)) {
                try {
                    frequencyRecord.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    // Malformed JSON leaves the record at its defaults, and their zero
                    // lastShowTime makes shouldShow allow and record the show.
                    Logger2.printStackTraceOnly(e);
                }
            }
            allowed = frequencyRecord.shouldShow(SdkConfigAccessor.getAxrValue(), SdkConfigAccessor.getAxqValue());
            Logger2.d(StringDecoder.decode(new byte[]{}, 246), StringDecryptKt.decrypt2(new byte[]{}, 24) + allowed);
        } else {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 129), StringDecryptKt.decrypt2(new byte[]{}, 171));
            frequencyRecord.recordShow();
            allowed = true;
        }
        if (allowed) {
            // apply writes asynchronously, and a refused check leaves the stored record as it was.
            sharedPreferences.edit().putString(StringDecoder.decode(new byte[]{}, 227), frequencyRecord.toJson().toString()).apply();
        }
        return allowed;
    }
}
