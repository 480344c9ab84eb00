// Stand-in for the Mars xlog Log facade: sends each line to the Xlog appender and, while the console is open, to logcat.
package com.tencent.mars.xlog;

public class Log {
    private static volatile Xlog logImp;
    private static volatile boolean consoleOpen;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        Xlog imp = logImp;
        if (imp != null) {
            imp.open(level, logDir, namePrefix);
        }
    }

    public static void appenderFlushSync(boolean isSync) {
        Xlog imp = logImp;
        if (imp != null) {
            imp.flush();
        }
    }

    public static void appenderClose() {
        Xlog imp = logImp;
        if (imp != null) {
            imp.close();
        }
    }

    private static void log(int level, int priority, String tag, String msg) {
        Xlog imp = logImp;
        if (imp != null) {
            imp.write(level, tag, msg);
        }
        if (consoleOpen) {
            android.util.Log.println(priority, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        log(Xlog.LEVEL_VERBOSE, android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Xlog.LEVEL_DEBUG, android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Xlog.LEVEL_INFO, android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Xlog.LEVEL_WARNING, android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Xlog.LEVEL_ERROR, android.util.Log.ERROR, tag, msg);
    }
}
