package app.log.trace.stack.format.util;

import android.util.Log;

/** Formats a throwable with its stack trace for a log line. */
public final class ThrowableFormatter {
    private ThrowableFormatter() {
    }

    public static String toStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
