/*
 * Static logging facade that mostly forwards a level (VERBOSE, DEBUG or WARN), tag, message and
 * optional throwable to the LogManager singleton. Many methods are aliases that log at the same
 * level. A few add work: debugTrace and debugObject also capture a stack trace for one fixed tag
 * or class, debugArgs formats only its first argument, and debugPair formats two ints. flushLogs
 * writes nothing and only registers allowed tags.
 */
package app.assetconfig.reflect;

import android.util.Log;

import androidx.annotation.NonNull;

import app.logging.core.LogManager;
import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.util.List;

public final class LogUtil {


    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private LogUtil() {

    }

    public static void warn(String tag, String msg) {
        LogManager.getInstance().log(Log.WARN, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable t) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, t);
    }

    public static void warn(String tag, String msg, Throwable t) {
        LogManager.getInstance().log(Log.WARN, tag, msg, t);
    }


    public static void debugWithError(String tag, String msg, Throwable t) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, t);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        LogManager.getInstance().log(Log.VERBOSE, tag, msg, t);
    }

    /**
     * Only args[0] is read, and only when it is a String; otherwise an empty message is logged. An
     * empty args array throws ArrayIndexOutOfBoundsException.
     */
    public static void debugArgs(String tag, Object... args) {

        StringBuilder builder = new StringBuilder();
        if (args[0] instanceof String) {
            builder.append((String) args[0] + StringDecryptKt.decrypt2(new byte[]{}, 139));
        }
        LogManager.getInstance().log(Log.DEBUG, tag, builder.toString(), null);

    }

    public static void verbose(String tag, String msg) {
        LogManager.getInstance().log(Log.VERBOSE, tag, msg, null);
    }

    public static void debugTrace(@NonNull String tag, String msg) {
        // A null tag throws NullPointerException here. When the tag matches the fixed value, a
        // stack trace of this call is logged first, so two entries are written.
        if (tag.equals(StringDecryptKt.decrypt2(new byte[]{}, 166))) {
            LogManager.getInstance().log(Log.DEBUG, tag, Log.getStackTraceString(new Throwable()), null);
        }
        LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void warnEmpty(String tag, Throwable t) {
        // The message is empty, so only the throwable carries content.
        LogManager.getInstance().log(Log.WARN, tag, "", t);
    }

    public static void debugMessage(String tag, String msg) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void debugLog(String tag, String msg) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void flushLogs(List<String> tags) {
        // Passes the tags to addAllowedTags; no log entry is written here.
        LogManager.getInstance().addAllowedTags(tags);
    }

    public static void debugError(String tag, String msg, Throwable t) {
        LogManager.getInstance().log(Log.DEBUG, tag, msg, t);
    }

    public static void debugError(String tag, String msg) {
        // Delegates to debugError with a null throwable.
        debugError(tag, msg, null);
    }

    public static void debugObject(String tag, Object value) {
        // value must be non-null or getClass throws. The match compares the exact class name, so
        // subclasses do not trigger it.
        String className = value.getClass().getName();
        if (StringDecoder.decode(new byte[]{}, 75).equals(className)) {
            String stackTraceString = Log.getStackTraceString(new Throwable());
            // This stack trace goes straight to android.util.Log and not through LogManager.
            Log.d(StringDecryptKt.decrypt2(new byte[]{}, 159), stackTraceString);
        }
        LogManager.getInstance().log(Log.DEBUG, tag, value.toString(), null);
    }

    public static void debugPair(String tag, int[] values) {
        // Arrays that are null or hold fewer than two values are skipped silently. Values after
        // index 1 are never logged.
        if (values != null && values.length >= 2) {
            LogManager.getInstance().log(Log.DEBUG, tag, StringDecoder.decode(new byte[]{}, 161) + values[0] + StringDecoder.decode(new byte[]{}, 213) + values[1], null);
        }
    }

}
