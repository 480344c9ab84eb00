// Stand-in for the AppLog SDK's logger: writes each message to android.util.Log.
package com.bytedance.applog.log;

import android.util.Log;

import java.util.Arrays;

public class LoggerImpl {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, text(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(TAG, text(message, args));
    }

    public void error(int category, String message, Object... args) {
        Log.e(TAG, category + " " + text(message, args));
    }

    public void error(int category, String message, Throwable throwable, Object... args) {
        Log.e(TAG, category + " " + text(message, args), throwable);
    }

    private static String text(String message, Object[] args) {
        return args == null || args.length == 0 ? message : message + " " + Arrays.toString(args);
    }
}
