/*
 * A JSON-serialisable record of when a fullscreen ad was last shown and how many times that day,
 * with the day and limit checks ShowRecordHelper relies on.
 */
package com.kwad.components.ad.fullscreen.record;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.crypto.StringDecryptKt;

@KsJson
public class ShowRecord extends BaseModel {
    /**
     * Shared by all instances; isSameDay compares formatted strings, so this pattern sets how fine
     * "same day" is.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptKt.decrypt2(new byte[]{}, 50));
    /**
     * 上次显示时间戳，默认-1，表示未显示过
     */
    public long lastShowTime = -1;
    /**
     * -1 means no count yet, and hasReachedLimit treats any value of zero or less as not reached.
     */
    public int showCount = -1;

    public ShowRecord() {
    }

    /**
     * Returns false when either time is zero or less, or when formatting throws; otherwise it
     * compares the two formatted strings.
     */
    public boolean isSameDay(long currentTimeMillis) {
        if (lastShowTime <= 0 || currentTimeMillis <= 0) {
            return false;
        }
        try {
            String format = dateFormat.format(new Date(lastShowTime));
            return format.equals(dateFormat.format(new Date(currentTimeMillis)));
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
        }
    }

    public boolean hasReachedLimit(int limit) {
        // With a limit of 5, counts of 5 and 6 have reached it, 4 has not, and -1 never does.
        return showCount > 0 && showCount >= limit;
    }

    public ShowRecord(long lastShowTime, int count) {
        this.lastShowTime = lastShowTime;
        // a new record always starts at one show
        showCount = 1;
    }
}
