/*
 * Stores the show record in SharedPreferences as JSON and uses it to decide whether a fullscreen
 * ad may show. shouldShowFullscreen reads the record and allows a show when the template card is
 * enabled and today's count is under FullscreenConfig.maxShowCount. recordShow reads the record,
 * updates it and writes it back after a show. A missing or unreadable record counts as no record.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdMatrixInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ShowRecordHelper {
    private static void saveRecord(Context context, ShowRecord showRecord) {
        // A null context or record only logs and returns; otherwise apply() writes the JSON
        // without waiting for the disk.
        if (context == null || showRecord == null) {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 74), StringDecryptKt.decrypt2(new byte[]{}, 94));
            return;
        }
        context.getSharedPreferences(StringDecryptKt.decrypt2(new byte[]{}, 99), 0)
                .edit().putString(StringDecoder.decode(new byte[]{}, 79),
                        showRecord.toJson().toString()).apply();
    }

    public static boolean shouldShowFullscreen(Context context, AdTemplate adTemplate) {
        ShowRecord loadRecord = loadRecord(context);
        boolean result = false;
        // Blocks only when a record exists, is from today and has reached the limit. With
        // maxShowCount 5 and a stored count of 5 today, the result is false; the same record from
        // yesterday gives true.
        boolean belowLimit = loadRecord == null || !loadRecord.isSameDay(System.currentTimeMillis()) || !loadRecord.hasReachedLimit(FullscreenConfig.maxShowCount.getValue());
        boolean templateCardEnabled = AdMatrixInfoHelper.isTemplateCardEnabled(adTemplate);
        if (belowLimit && templateCardEnabled) {
            result = true;
        }
        return result;
    }

    public static void recordShow(Context context) {
        ShowRecord loadRecord = loadRecord(context);
        long currentTimeMillis = System.currentTimeMillis();
        // A new day restarts the count at 1 and moves lastShowTime. On the same day only the count
        // grows, so lastShowTime stays at that day's first show.
        if (loadRecord == null) {
            loadRecord = new ShowRecord(currentTimeMillis, 1);
        } else if (!loadRecord.isSameDay(currentTimeMillis)) {
            loadRecord.lastShowTime = currentTimeMillis;
            loadRecord.showCount = 1;
        } else {
            loadRecord.showCount++;
        }
        saveRecord(context, loadRecord);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 29), 0);
        try {
            // A missing stored string makes the JSONObject constructor throw, and that is caught
            // below along with malformed JSON, giving null.
            JSONObject jSONObject = new JSONObject(sharedPreferences.getString(StringDecoder.decode(new byte[]{}, 82), null));
            ShowRecord showRecord = new ShowRecord();
            showRecord.parseJson(jSONObject);
            return showRecord;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }
}
