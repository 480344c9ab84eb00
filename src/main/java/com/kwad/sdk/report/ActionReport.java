/*
 * Builds one report payload: the constructor copies the device base info held by RuleManager into
 * a JSON object, then adds the event's tag, subTag and timestamp plus a fresh random action id.
 * toJson returns that same object.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonHelper;
import androidx.annotation.NonNull;

import com.xfm.og.GfKj;

import java.util.Iterator;
import java.util.UUID;

import app.util.crypto.oooO000;

import org.json.JSONObject;

public final class ActionReport implements JsonModel {
    public String actionId;
    public JSONObject params = new JSONObject();

    // 初始化上报参数
    public ActionReport(String tag, String subTag, ReportEvent reportEvent) {
        // A new random UUID per instance, so two reports of the same event still get distinct ids.
        actionId = UUID.randomUUID().toString();
        // Needs RuleManager.init to have stored a DeviceInfo first; with none, getDeviceInfo()
        // returns null and this line throws.
        JSONObject baseInfo = RuleManager.getInstance().getDeviceInfo().getBaseInfo();
        Iterator<String> keys = baseInfo.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonHelper.put(params, key, baseInfo.opt(key));
        }
        JsonHelper.putValue(params, oooO000.oooO000(new byte[]{}, 153), tag);
        JsonHelper.putValue(params, oooO000.oooO000(new byte[]{}, 250), subTag);
        JsonHelper.putValue(params, GfKj.oooO000(new byte[]{}, 130), reportEvent.timestamp);
        JsonHelper.putValue(params, GfKj.oooO000(new byte[]{}, 143), actionId);
    }

    @Override
    public final JSONObject toJson() {
        return params;
    }

    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }
}
