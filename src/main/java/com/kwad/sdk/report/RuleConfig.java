/*
 * Holds the parsed report configuration: an interval value and an ordered list of rules, one Rule
 * per entry of the rules array, whose order decides which rule RuleManager picks first.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.xfm.og.GfKj;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.oooO000;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleConfig implements JsonModel {
    public long intervalTime;

    public List<Rule> rules;

    public final long getIntervalTime() {
        // Zero or negative values fall back to 5000, the same value parseJson uses when the key is
        // missing.
        return intervalTime > 0 ? intervalTime : 5000;
    }

    public final void parseJson(@Nullable JSONObject jsonObject) {
        // Dereferences jsonObject without a null check; RuleManager.parseConfig calls this only
        // with an object built from a non-empty string.
        intervalTime = jsonObject.optInt(oooO000.oooO000(new byte[]{}, 175), 5000);
        rules = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(GfKj.oooO000(new byte[]{}, 113));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Rule rule = new Rule();
                rule.parseJson(jsonArray.optJSONObject(i));
                rules.add(rule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
