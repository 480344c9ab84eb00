// Stand-in for the JPush SDK's geofence scenarios API: keeps the callback that the SDK would call on fence events.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public class JScenarios {
    private static volatile JCallBack callBack;
    private static volatile boolean initialized;

    public static void setCallBack(Context context, JCallBack cb) {
        callBack = cb;
    }

    public static JCallBack getCallBack() {
        return callBack;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Receives the fence results of the push SDK. */
    public abstract static class JCallBack {
        public void onFenceIdInfo(Context context, int errorCode, String msg, String extra, FenceIdInfo fenceIdInfo) {
        }

        public void onScenarios(Context context, Scenarios scenarios, int code, String msg) {
        }

        /** Ids of the fences the device is registered for. */
        public static class FenceIdInfo {
        }

        /** One fence event (the fence entered or left). */
        public static class Scenarios {
        }
    }
}
