package app.framework.core.support;

import android.util.Log;

import java.util.IllegalFormatException;

/** The router's log: formatted lines under its tag, printed while debugging is on. */
public final class Logger2 {
    private static final Logger2 LOGGER = new Logger2();
    private static String tag = "Router";
    private static boolean debug;

    private Logger2() {
    }

    public static Logger2 getLogger() {
        return LOGGER;
    }

    public static Logger2 getInstance() {
        return LOGGER;
    }

    public static void setUp(String logTag, boolean debugEnabled) {
        if (logTag != null && !logTag.isEmpty()) {
            tag = logTag;
        }
        debug = debugEnabled;
    }

    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    public void log(String format, Object... args) {
        if (debug) {
            Log.d(tag, format(format, args));
        }
    }

    public void debug(String format, Object... args) {
        log(format, args);
    }

    public void info(String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    /** A route event: logged while debugging is on. */
    public void logEvent(String format, Object... args) {
        log(format, args);
    }

    public void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }
}
