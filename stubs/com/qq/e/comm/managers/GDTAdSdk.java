// Stand-in for the GDT (Tencent ads) SDK entry point: no network; every ad of this stand-in is a plain placeholder.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public final class GDTAdSdk {
    /** Set by tests only: every load then answers "no ad". */
    public static boolean failLoads = false;
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
        ManagerHub.getInstance().initialize(id);
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("GDT app id not set"));
        } else {
            listener.onStartSuccess();
        }
    }

    /** The error a failing load answers with, or null when loads succeed. */
    public static AdError loadError() {
        return failLoads ? new AdError(5004, "no ad") : null;
    }

    /** Answers on the main thread, as the SDK does. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
