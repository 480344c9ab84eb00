// Stand-in for the ad SDK's obfuscated commercial-log message of the d reports: a key, the ad count, two texts and the position id.
package com.kwad.sdk.commercial.d;

import org.json.JSONException;
import org.json.JSONObject;

public class b extends com.kwad.sdk.commercial.c.a {
    public String key;
    public int adNum;
    public String text;
    public String extraText;
    public long posId;

    public static b Dj() {
        return new b();
    }

    public b cz(String key) {
        this.key = key;
        return this;
    }

    public b ci(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public b cA(String text) {
        this.text = text;
        return this;
    }

    public b cB(String extraText) {
        this.extraText = extraText;
        return this;
    }

    public boolean flag;

    public b bm(boolean flag) {
        this.flag = flag;
        return this;
    }

    public b setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.putOpt("key", key);
            json.put("adNum", adNum);
            json.putOpt("text", text);
            json.putOpt("extraText", extraText);
            json.put("posId", posId);
            json.put("flag", flag);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
