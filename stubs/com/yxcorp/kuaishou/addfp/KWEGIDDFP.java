// Stand-in for the ad SDK's KWEGIDDFP: only the members that this project's kwad code calls.
package com.yxcorp.kuaishou.addfp;

import org.json.JSONObject;
import java.security.MessageDigest;

import android.content.Context;

public class KWEGIDDFP {
    /** Signs a request payload: its SHA-256 digest as hex (the device-fingerprint service is not rebuilt). */
    public static String doSign(Context context, String payload) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(payload.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private static volatile JSONObject policy;
    private volatile String egid = "";

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static void handlePolicy(JSONObject newPolicy) {
        policy = newPolicy;
    }

    /** The device-fingerprint service is not rebuilt: it answers with the egid that was last set, or fails when none was. */
    public void getEGidByCallback(Context context, boolean refresh, ResponseDfpCallback callback) {
        if (egid.isEmpty()) {
            callback.onFailed(-1, "no egid");
        } else {
            callback.onSuccess(String.valueOf(System.currentTimeMillis()), egid);
        }
    }

    public void setEgid(Context context, String egid) {
        this.egid = egid == null ? "" : egid;
    }
}
