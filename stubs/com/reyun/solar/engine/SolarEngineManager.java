// Stand-in for the SolarEngine SDK: no upload and no attribution server; events go to the Android log under the tag
// "SolarEngine", start-up always succeeds and attribution answers that there is none.
package com.reyun.solar.engine;

import android.content.Context;
import android.util.Log;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.UUID;

public final class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private final String distinctId = UUID.randomUUID().toString();
    private String channel = "";

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionFail(-1);
        }
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public JSONObject getAttribution() {
        return null;
    }

    public void track(SECustomEventModel event) {
        Log.i("SolarEngine", String.valueOf(event));
    }

    public void trackAppRegister(SERegisterEventModel event) {
        Log.i("SolarEngine", String.valueOf(event));
    }

    public void trackPurchase(SEPurchaseEventModel event) {
        Log.i("SolarEngine", String.valueOf(event));
    }
}
