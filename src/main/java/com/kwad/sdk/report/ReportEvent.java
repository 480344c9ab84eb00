/*
 * Describes one reported event through chained setters. The timestamp is fixed when the object is
 * created, and toJson writes ratio, its rounded reciprocal, the timestamp and the three strings
 * into a new JSON object.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonHelper;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

import org.json.JSONObject;

public final class ReportEvent implements JsonModel {
    public double ratio;
    public long timestamp = System.currentTimeMillis();
    public String tag, subTag, extra;

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public final ReportEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final ReportEvent setSubTag(String subTag) {
        this.subTag = subTag;
        return this;
    }

    public final ReportEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public final ReportEvent setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        JsonHelper.put(jsonObject, GfKj.oooO000(new byte[]{}, 229), ratio);
        // reciprocal divides 1 by ratio and rounds to a whole number, e.g. ratio 0.3 gives 3.33,
        // written as 3. ratio must be non-zero because a zero divisor makes BigDecimal.divide
        // throw; RuleManager sets it only from rules with ratio above 0.
        JsonHelper.put(jsonObject, oooO000.oooO000(new byte[]{}, 157), RuleUtils.reciprocal(ratio));
        JsonHelper.putValue(jsonObject, oooO000.oooO000(new byte[]{}, 86), timestamp);
        JsonHelper.putValue(jsonObject, GfKj.oooO000(new byte[]{}, 65), tag);
        JsonHelper.putValue(jsonObject, oooO000.oooO000(new byte[]{}, 200), subTag);
        JsonHelper.putValue(jsonObject, GfKj.oooO000(new byte[]{}, 78), extra);
        return jsonObject;
    }
}
