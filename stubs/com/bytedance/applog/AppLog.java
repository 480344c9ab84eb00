// Stand-in for the AppLog (bytedance) SDK: no upload; page events go to the Android log under the tag "AppLog".
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init " + initConfig.getAppId());
    }

    public static void onResume(Activity activity) {
        log("resume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        log("pause " + activity.getClass().getName());
    }

    private static void log(String message) {
        Log.i("AppLog", message);
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(message, null);
        }
    }
}
