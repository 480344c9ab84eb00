/*
 * Gathers per-page timing events into a shared static map of JSON records and sends load reports
 * built from them. The record, recordResource and handleResult calls add timestamped keys to a
 * record keyed by URL or scene id; reportWebViewLoad later reads a start timestamp from that
 * record, sends the whole record as cost data and removes it. Hybrid package reports measure their
 * interval from the timestamp that OfflinePackageDownloader stores in the package info's file size
 * field before downloading.
 */
package com.kwad.sdk.core.webview.offline.cache;

import android.text.TextUtils;

import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.H5PreloadManager;
import com.kwad.sdk.update.ApkPackageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.GfKj;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util.crypto.oooO000;

import org.json.JSONObject;

public final class WebViewLoadReporter {
    /**
     * Records stay here until removeRecord runs, so each page's events pile up in one object.
     */
    public static final Map<String, JSONObject> recordCache = new HashMap<>();
    /**
     * Cleared by the first recordFirstLoad call, so only that call tags its record with 1; every
     * later one gets 2.
     */
    public static boolean isFirstLoad = true;

    public static void reportHybridState(ApkPackageInfo info, int state) {
        // Milliseconds since the start time stored in the file size field, e.g. a start of 1000
        // and a current time of 1800 gives 800.
        long interval = System.currentTimeMillis() - info.getFileSize();
        HybridLoadMsg param = new HybridLoadMsg().setSceneId(info.downloadUrl).setH5Version(info.version).setLoadType(info.loadType).setState(state).setPackageUrl(info.packageUrl).setInterval(String.valueOf(interval));
        ReportSender.report(GfKj.oooO000(new byte[]{}, 105), param);
    }

    public static void recordPageEvent(String url, String event) {
        JSONObject json = getOrCreateRecord(url);
        // The key is a fixed prefix plus the event name, so repeating an event overwrites its
        // earlier timestamp.
        JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 242) + event, System.currentTimeMillis());
    }

    private static void reportWebViewSuccess(String url, String sceneId) {
        reportWebViewLoad(url, sceneId, 1, "");
    }

    public static void reportWebViewFailure(String url, String failReason) {
        reportWebViewLoad(url, "", 2, failReason);
    }

    public static void recordResourceLoad(String url, String sceneId, String resourceUrl) {
        // When the URL contains a fixed marker, only the text after the last occurrence of a
        // second marker is kept; otherwise the full URL becomes part of the key.
        String substring = resourceUrl.contains(GfKj.oooO000(new byte[]{}, 0)) ? resourceUrl.substring(resourceUrl.lastIndexOf(GfKj.oooO000(new byte[]{}, 190)) + 1) : resourceUrl;
        JSONObject json = getOrCreateRecord(url);
        JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 249) + sceneId + GfKj.oooO000(new byte[]{}, 150) + substring, System.currentTimeMillis());
    }

    public static void recordResourceError(String url, String sceneId, String resourceUrl) {
        // Same shortening as recordResourceLoad, but stored under different key parts so failed
        // resources stay separate from loaded ones.
        String substring = resourceUrl.contains(oooO000.oooO000(new byte[]{}, 57)) ? resourceUrl.substring(resourceUrl.lastIndexOf(GfKj.oooO000(new byte[]{}, 3)) + 1) : resourceUrl;
        JSONObject json = getOrCreateRecord(url);
        JsonUtils.putValue(json, oooO000.oooO000(new byte[]{}, 130) + sceneId + oooO000.oooO000(new byte[]{}, 106) + substring, System.currentTimeMillis());
    }

    private static JSONObject getOrCreateRecord(String url) {
        Map<String, JSONObject> map = recordCache;
        JSONObject record = map.get(url);
        if (record == null) {
            record = new JSONObject();
            map.put(url, record);
        }
        return record;
    }

    private static void removeRecord(String url) {
        recordCache.remove(url);
    }

    public static void recordFirstLoad(String url) {
        JSONObject json = getOrCreateRecord(url);
        long initTime = H5PreloadManager.getInstance().getInitTime();
        // Time since the preload manager started, or -1 when no start time was set; an init time
        // of 1000 and a current time of 1500 give 500.
        long j = initTime <= 0 ? -1L : System.currentTimeMillis() - initTime;
        JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 120), System.currentTimeMillis());
        JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 173), j);
        JsonUtils.putValue(json, GfKj.oooO000(new byte[]{}, 52), isFirstLoad ? 1 : 2);
        isFirstLoad = false;
    }

    public static void reportHybridFailure(ApkPackageInfo info, int state, int failState, String failReason) {
        long interval = System.currentTimeMillis() - info.getFileSize();
        // Same fields as reportHybridState, plus the failure stage and the reason text.
        HybridLoadMsg param = new HybridLoadMsg().setSceneId(info.downloadUrl).setH5Version(info.version).setLoadType(info.loadType).setState(state).setPackageUrl(info.packageUrl).setFailState(failState).setInterval(String.valueOf(interval)).setFailReason(failReason);
        ReportSender.report(oooO000.oooO000(new byte[]{}, 45), param);
    }

    public static void reportHybridLoad(String url, String sceneId, int state, String failReason, long loadTime) {
        String defaultKey = oooO000.oooO000(new byte[]{}, 249);
        // State 2 sends the report under a different key from other states.
        String key = state == 2 ? GfKj.oooO000(new byte[]{}, 126) : defaultKey;
        // Negative load times or those above one minute are reported as -1
        if (loadTime > 60000 || loadTime < 0) {
            loadTime = -1;
        }
        HybridLoadMsg param = new HybridLoadMsg().setSceneId(sceneId).setUrl(url).setState(state).setInterval(String.valueOf(loadTime)).setFailReason(failReason);
        ReportSender.reportLoad(key, param);
    }

    /**
     * Every event is timestamped in the record keyed by sceneId; only one specific event with a
     * non-empty result parses it, copies its nested extra fields into the record and reports
     * success when the code is 1, failure otherwise.
     */
    public static void handleResult(String url, String sceneId, String event, String result) {
        JSONObject createRecord = getOrCreateRecord(sceneId);
        JsonUtils.putValue(createRecord, oooO000.oooO000(new byte[]{}, 163) + event, System.currentTimeMillis());
        if (event.equals(oooO000.oooO000(new byte[]{}, 249)) && !TextUtils.isEmpty(result)) {
            try {
                JSONObject resultObject = new JSONObject(result);
                int optInt = resultObject.optInt(GfKj.oooO000(new byte[]{}, 71));
                String optString = resultObject.optString(oooO000.oooO000(new byte[]{}, 221), "");
                String extraJson = resultObject.optString(oooO000.oooO000(new byte[]{}, 242), "");
                if (!TextUtils.isEmpty(extraJson)) {
                    JSONObject extraObject = new JSONObject(extraJson);
                    Iterator<String> keys = extraObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        createRecord.put(next, extraObject.opt(next));
                    }
                }
                // Without a URL the result is parsed and merged but nothing is sent.
                if (!TextUtils.isEmpty(url)) {
                    if (optInt == 1) {
                        reportWebViewSuccess(url, sceneId);
                    } else {
                        reportWebViewFailure(url, optString);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
                return;
            } finally {
                // Runs whether parsing succeeded or threw, so the record is discarded after this
                // event either way.
                removeRecord(sceneId);
            }
            return;
        }
    }

    private static void reportWebViewLoad(String url, String sceneId, int state, String failReason) {
        String str;
        JSONObject record = recordCache.get(sceneId);
        long j;
        // -3: no record, -2: no start time, -1: elapsed time out of range
        if (record == null) {
            j = -3;
        } else {
            long optLong = record.optLong(oooO000.oooO000(new byte[]{}, 1));
            if (optLong <= 0) {
                j = -2;
            } else {
                // With a stored start of 1000 and a current time of 4000 this gives 3000; 150000
                // would exceed the limit and become -1.
                j = System.currentTimeMillis() - optLong;
                if (j > 100000 || j < 0) {
                    j = -1;
                }
            }
        }
        String defaultKey = oooO000.oooO000(new byte[]{}, 121);
        String key = state == 2 ? oooO000.oooO000(new byte[]{}, 157) : defaultKey;
        if (record != null) {
            // The whole record, every collected timestamp included, is sent as the cost-time
            // string.
            str = record.toString();
        } else {
            str = "";
        }
        WebViewLoadMsg param = new WebViewLoadMsg().setUrl(url).setState(state).setCostTime(str).setInterval(String.valueOf(j)).setFailReason(failReason);
        ReportSender.report(key, param);
        // Dropping the record after sending means the next load of the same key starts with an
        // empty record.
        removeRecord(sceneId);
    }

    public static final class ReportMessage {
        public String msg;
    }
}
