/*
 * Decides whether something may be shown again by comparing a stored last-show timestamp and show
 * count against an interval in hours and a maximum count. Each branch of shouldShow that returns
 * true first calls recordShow, so a caller only needs to persist the record after a true result. A
 * false result leaves both fields untouched.
 */
package com.kwad.components.core.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseModel;
import com.xfm.og.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.crypto.StringDecryptKt;

@KsJson
public class FrequencyRecord extends BaseModel implements JsonModel {
    /**
     * Shared by all instances; shouldShow compares the two timestamps only through their strings
     * in this format.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 242));
    public long lastShowTime;
    public int showCount;

    /**
     * A zero or negative lastShowTime counts as no earlier show, so the call is allowed and
     * recorded.
     */
    public final boolean shouldShow(int intervalHours, int showMaxNum) {
        boolean allowed;
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 122) + intervalHours + StringDecoder.decode(new byte[]{}, 22) + showMaxNum);
        if (this.lastShowTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            String lastShowDate = dateFormat.format(new Date(this.lastShowTime));
            String currentDate = dateFormat.format(new Date(currentTimeMillis));
            Logger2.d(StringDecoder.decode(new byte[]{}, 36), StringDecryptKt.decrypt2(new byte[]{}, 90) + lastShowDate + StringDecryptKt.decrypt2(new byte[]{}, 66) + currentDate);
            // A new calendar day starts the count over.
            if (!lastShowDate.equals(currentDate)) {
                // Reset before recordShow so that the first show of the new period leaves
                // showCount at 1.
                this.showCount = 0;
                recordShow();
                return true;
            }
            // Cast to long before multiplying so that large intervals cannot overflow int; for
            // example, 2 hours adds 7,200,000 ms.
            long nextShowTime = this.lastShowTime + (((long) intervalHours) * 60 * 60 * 1000);
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 139), StringDecryptKt.decrypt2(new byte[]{}, 54) + nextShowTime + StringDecryptKt.decrypt2(new byte[]{}, 52) + this.showCount);
            // The interval must have fully passed, and the count is checked before recordShow
            // increments it: with showMaxNum 3, a record at count 3 still passes and becomes 4.
            if (nextShowTime < currentTimeMillis && this.showCount <= showMaxNum) {
                recordShow();
                return true;
            }
            allowed = false;
        } else {
            recordShow();
            allowed = true;
        }
        return allowed;
    }

    public final void recordShow() {
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        Logger2.d(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 48) + this.lastShowTime + StringDecoder.decode(new byte[]{}, 228) + this.showCount);
    }
}
