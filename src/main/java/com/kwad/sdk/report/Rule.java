/*
 * Models one sampling rule parsed from JSON: a sample ratio, a type, and two filters that
 * RuleManager checks against the device and against each event. Each parseJson builds fresh lists
 * from optional JSON arrays, and a missing array leaves an empty list, which the matching code
 * treats as no constraint. toJson returns null on all three types, so they give no serialized
 * form.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.xfm.og.GfKj;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.oooO000;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Rule implements JsonModel {
    public DeviceFilter deviceFilter;
    public double ratio;
    public int type;
    public PageFilter pageFilter;

    public final void parseJson(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble yields NaN when the key is absent; NaN fails the ratio > 0 test in
        // RuleManager.findMatchingRule, so such a rule never matches.
        ratio = jsonObject.optDouble(GfKj.oooO000(new byte[]{}, 232));
        // Defaults to 1 when absent; RuleManager passes true to ActionCache.add only for type 2.
        type = jsonObject.optInt(oooO000.oooO000(new byte[]{}, 61), 1);
        // Both filters are created even when their JSON objects are missing; their parseJson then
        // returns early and leaves the lists null, which isEmptyList also treats as no constraint.
        deviceFilter = new DeviceFilter();
        deviceFilter.parseJson(jsonObject.optJSONObject(GfKj.oooO000(new byte[]{}, 139)));
        pageFilter = new PageFilter();
        pageFilter.parseJson(jsonObject.optJSONObject(GfKj.oooO000(new byte[]{}, 200)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public static final class DeviceFilter implements JsonModel {
        public static int STATUS_ON = 1;
        public static int STATUS_UNSET = -1;
        public static int STATUS_OFF = 0;
        // 匹配结果缓存: STATUS_UNSET 表示尚未计算
        public int status = STATUS_UNSET;
        public List<String> appIds;
        public List<String> deviceIds;
        public List<String> sdkVersions;

        /**
         * RuleManager.isDeviceMatched fills status on first use and afterwards answers from it, so
         * later changes to the id lists of an already checked filter have no effect.
         */
        public final boolean isEnabled() {
            return status == STATUS_ON;
        }

        public final void setEnabled(boolean enabled) {
            status = enabled ? STATUS_ON : STATUS_OFF;
        }

        public final void parseJson(@Nullable JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            // Entries are read with optString, so non-string values are stored as their string
            // form and compared as such.
            appIds = new ArrayList<>();
            JSONArray appIdArray = jsonObject.optJSONArray(oooO000.oooO000(new byte[]{}, 170));
            if (appIdArray != null) {
                for (int i = 0; i < appIdArray.length(); i++) {
                    appIds.add(appIdArray.optString(i));
                }
            }
            sdkVersions = new ArrayList<>();
            JSONArray sdkVersionArray = jsonObject.optJSONArray(GfKj.oooO000(new byte[]{}, 30));
            if (sdkVersionArray != null) {
                for (int i = 0; i < sdkVersionArray.length(); i++) {
                    sdkVersions.add(sdkVersionArray.optString(i));
                }
            }
            deviceIds = new ArrayList<>();
            JSONArray deviceIdArray = jsonObject.optJSONArray(oooO000.oooO000(new byte[]{}, 56));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    deviceIds.add(deviceIdArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

    }

    /**
     * Event-side filter: tags and subTags are matched exactly against the event, while extras are
     * matched as substrings of the event's extra in RuleManager.matchesExtra.
     */
    public static final class PageFilter implements JsonModel {
        public List<String> extras;
        public List<String> subTags;
        public List<String> tags;

        public final void parseJson(@Nullable JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            tags = new ArrayList<>();
            JSONArray tagArray = jsonObject.optJSONArray(oooO000.oooO000(new byte[]{}, 184));
            if (tagArray != null) {
                for (int i = 0; i < tagArray.length(); i++) {
                    tags.add(tagArray.optString(i));
                }
            }
            subTags = new ArrayList<>();
            JSONArray subTagArray = jsonObject.optJSONArray(GfKj.oooO000(new byte[]{}, 249));
            if (subTagArray != null) {
                for (int i = 0; i < subTagArray.length(); i++) {
                    subTags.add(subTagArray.optString(i));
                }
            }
            extras = new ArrayList<>();

            JSONArray extraArray = jsonObject.optJSONArray(GfKj.oooO000(new byte[]{}, 11));
            if (extraArray != null) {
                for (int i = 0; i < extraArray.length(); i++) {
                    extras.add(extraArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }

    }
}
