/*
 * Static logging front end that keeps one default TagLogger and a cache of TagLoggers keyed by
 * trimmed tag; each TagLogger wraps a Logger2 scope from RemoteLogger. Many static helpers fill a
 * decoded format string with the tag, the message and any throwable text, then route the result
 * through the default instance. Inside TagLogger, methods delegate to one another until one of
 * them calls the backend, and the level reached often differs from the method's name, so trace
 * each chain before changing it.
 */
package app.log;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

import app.logging.core2.Logger2;
import app.logging.core2.RemoteLogger;

import app.util.crypto.StringDecryptKt;

public class AppLog2 {

    /**
     * The default logger used by the static helpers; getInstance creates it lazily, and
     * setInstance or initInstance can replace it.
     */
    private static TagLogger instance;

    /**
     * Reads of this map skip the lock; only insertions lock on the map.
     */
    private static HashMap<String, TagLogger> tagLoggers = new HashMap<>(32);
    private static HashMap<String, String> trimmedTags = new HashMap<>(32);

    private AppLog2() {
    }

    @Deprecated
    public static int logLegacyWarn(String tag, String message) {
        TagLogger l = getInstance();
        // The tag and message are the format arguments; every int-returning helper here returns 0.
        l.logDebugFormatted(StringDecryptKt.decrypt2(new byte[]{}, 40), tag, message);
        return 0;
    }

    public static void logInfo(String message) {
        // The chain is logErrorLine, then logDebugMessage, then logWarnThrowable, so the line
        // reaches backend.info with an empty tag.
        getInstance().logErrorLine(message);
    }

    public static TagLogger getLogger(String tag) {
        return getOrCreateLogger(tag);
    }

    public static int logError(String tag, String message, Throwable e) {
        TagLogger l = getInstance();
        // The throwable is appended through its toString, so no stack trace is logged; a null e
        // appends the text null.
        l.logWarnFormatted(StringDecryptKt.decrypt2(new byte[]{}, 42), tag, message + "\n" + e);
        return 0;
    }

    /**
     * The unlocked get serves the common case, and the second get under the lock keeps two threads
     * from creating loggers for the same tag. Because tags are trimmed first, " net " and "net"
     * share one logger.
     */
    public static TagLogger getOrCreateLogger(String tag) {
        tag = normalizeTag(tag);
        TagLogger logger = tagLoggers.get(tag);
        if (logger != null) {
            return logger;
        }
        synchronized (tagLoggers) {
            logger = tagLoggers.get(tag);
            if (logger != null) {
                return logger;
            }
            logger = new TagLogger(tag);
            tagLoggers.put(tag, logger);
            return logger;
        }
    }

    public static void logTraceEnd(String message) {
        getInstance().logWarnLine(message);
    }

    public static int logWarn(String tag, String message, Throwable e) {
        TagLogger l = getInstance();
        l.logInfoFormatted(StringDecryptKt.decrypt2(new byte[]{}, 101), tag, message + "\n" + e);
        return 0;
    }

    public static int logDebug(String tag, String message, Throwable e) {
        TagLogger l = getInstance();
        l.logDebugFormatted(StringDecryptKt.decrypt2(new byte[]{}, 147), tag, message + "\n" + e);
        return 0;
    }

    public static boolean isLoggable(String tag, int level) {
        // Ignores both arguments and always returns true.
        return true;
    }

    public static int logLevel(int level, String tag, String message) {
        // Passes everything to logNoOp, so nothing is logged.
        return logNoOp(0, level, tag, message);
    }

    @Deprecated
    public static int logInfoLegacy(String tag, String message) {
        TagLogger l = getInstance();
        l.logVerboseFormatted(StringDecryptKt.decrypt2(new byte[]{}, 159), tag, message);
        return 0;
    }

    @Deprecated
    public static int logVerboseLegacy(String tag, String message) {
        TagLogger l = getInstance();
        l.logInfoFormatted(StringDecryptKt.decrypt2(new byte[]{}, 114), tag, message);
        return 0;
    }

    @Deprecated
    public static int logDebugLegacy(String tag, String message) {
        TagLogger l = getInstance();
        l.logWarnFormatted(StringDecryptKt.decrypt2(new byte[]{}, 205), tag, message);
        return 0;
    }

    public static void logThrowable(Throwable throwable, String format, Object... args) {
        TagLogger l = getInstance();
        l.logFormattedThrowable(throwable, format, args);
    }

    public static int logException(String tag, Throwable e) {
        TagLogger l = getInstance();
        // The arguments shift here: the decoded string becomes the backend tag, the caller's tag
        // is sent as the message, and the call ends at backend.warn.
        l.logThrowable(StringDecoder.decode(new byte[]{}, 200), tag, e);
        return 0;
    }

    public static int logFatal(String tag, String message, Throwable e) {
        TagLogger l = getInstance();
        l.logNoticeFormatted(StringDecryptKt.decrypt2(new byte[]{}, 148), tag, message + "\n" + e);
        return 0;
    }

    public static TagLogger getInstance() {
        // The null check runs without the lock; initInstance repeats it under synchronization.
        if (instance == null)
            initInstance(StringDecryptKt.decrypt2(new byte[]{}, 49));
        return instance;
    }

    public static synchronized void setInstance(TagLogger l) {
        // A null argument is ignored, so this method cannot clear the instance.
        if (l != null)
            instance = l;
    }

    public static synchronized void initInstance(String tag) {
        tag = normalizeTag(tag);
        // Replaces the instance when none exists, or when the trimmed tag is non-empty and
        // different. With an instance tagged a, initInstance(" b ") installs a logger for b, while
        // initInstance("") keeps a.
        if (instance == null || (!(TagLogger.tagOf(instance).equals(tag)) && !TextUtils.isEmpty(tag))) {
            instance = new TagLogger(tag);
        }

    }

    public static int logCriticalThrowable(String tag, String message, Throwable e) {
        TagLogger l = AppLog2.getInstance();
        l.logNoticeFormatted(StringDecryptKt.decrypt2(new byte[]{}, 233), tag, message + "\n" + e);
        return 0;
    }

    public static String stackTraceToString(Throwable e) {
        if (e == null) {
            return "";
        }

        Throwable thiz = e;
        while (thiz != null) {
            // An UnknownHostException anywhere in the cause chain suppresses the trace; for
            // example, an IOException caused by one yields an empty string.
            if (thiz instanceof UnknownHostException) {
                return "";
            }
            thiz = thiz.getCause();
        }

        StringWriter stm = new StringWriter();
        PrintWriter wrt = new PrintWriter(stm);
        // printStackTrace also writes the causes, so the string holds the whole chain.
        e.printStackTrace(wrt);
        wrt.flush();
        return stm.toString();
    }

    public static int logNotice(String tag, String message) {
        TagLogger l = getInstance();
        l.logVerboseFormatted(StringDecoder.decode(new byte[]{}, 29), tag, message);
        return 0;
    }

    @Deprecated
    public static int logNoticeLegacy(String tag, String message) {
        TagLogger l = getInstance();
        l.logNoticeFormatted(StringDecryptKt.decrypt2(new byte[]{}, 255), tag, message);
        return 0;
    }

    public static int logFineThrowable(String tag, String message, Throwable e) {
        TagLogger l = getInstance();
        l.logNoticeFormatted(StringDecoder.decode(new byte[]{}, 66), tag, message + "\n" + e);
        return 0;
    }

    public static void logTraceLine(String message) {
        // Reaches backend.warn through logVerboseLine, logVerboseMessage and logThrowable.
        AppLog2.getInstance().logVerboseLine(message);
    }

    public static void logSuppressed(String s) {
        // Reaches backend.error through TagLogger.logTraceLine, logFineMessage and
        // logFineThrowable.
        getInstance().logTraceLine(s);
    }

    private static String normalizeTag(String tag) {
        // Null or empty tags return an empty string and are not cached.
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        String trimmedTag = trimmedTags.get(tag);
        // A cached empty result, as for a tag made only of spaces, counts as missing, so that tag
        // is trimmed and stored again on every call.
        if (TextUtils.isEmpty(trimmedTag)) {
            synchronized (trimmedTags) {
                trimmedTag = tag.trim();
                trimmedTags.put(tag, trimmedTag);
            }
        }
        return trimmedTag;
    }

    public static void logRaw(String message) {
        // Reaches backend.debug through logInfoLine, logErrorMessage and logErrorThrowable.
        AppLog2.getInstance().logInfoLine(message);
    }

    public static int logNoOp(int mode, int level, String tag, String message) {
        // Discards every argument and returns 0.
        return 0;
    }

    /**
     * Each logging method here ends in one of the backend's debug, verbose, info, warn or error
     * calls.
     */
    public static class TagLogger {

        private final String tag;
        private final Logger2 backend;

        private TagLogger(String tag) {
            this.tag = tag;
            // One scope is created per TagLogger; initInstance does not use the cache, so it can
            // create a second scope for a tag the cache already holds.
            this.backend = RemoteLogger.getInstance().createScope(tag);
        }

        public static String tagOf(TagLogger l) {
            return l.tag;
        }

        public void logDebugFormatted(String format, Object... args) {
            // All five Formatted methods format first, then follow logWarnLine to backend.verbose
            // with an empty tag.
            logWarnLine(String.format(format, args));
        }

        public void logErrorMessage(String tag, String message) {
            logErrorThrowable(tag, message, null);
        }

        public void logThrowable(String tag, String message, Throwable throwable) {
            backend.warn(tag, message, throwable);
        }

        public void logInfoFormatted(String format, Object... args) {
            logWarnLine(String.format(format, args));
        }

        public void logFormattedThrowable(Throwable e, String format, Object... args) {
            // Unlike the other formatted methods, this one goes straight to backend.error with an
            // empty tag and keeps the throwable.
            backend.error("", String.format(format, args), e);
        }

        public void logVerboseFormatted(String format, Object... args) {
            logWarnLine(String.format(format, args));
        }

        public void logWarnThrowable(String tag, String message, Throwable throwable) {
            backend.info(tag, message, throwable);
        }

        public void logNoticeFormatted(String format, Object... args) {
            logWarnLine(String.format(format, args));
        }

        public void logWarnFormatted(String format, Object... args) {
            logWarnLine(String.format(format, args));
        }

        public void logDebugMessage(String tag, String message) {
            logWarnThrowable(tag, message, null);
        }

        public void logWarnMessage(String tag, String message) {
            logInfoThrowable(tag, message, null);
        }

        public void logInfoLine(String message) {
            logErrorMessage("", message);
        }

        public void logVerboseLine(String message) {
            logVerboseMessage("", message);
        }

        public void logVerboseMessage(String tag, String message) {
            logThrowable(tag, message, null);
        }

        public void logTraceLine(String message) {
            logFineMessage("", message);
        }

        public void logErrorLine(String message) {
            logDebugMessage("", message);
        }

        public void log(String message) {
            // Same as logErrorLine, so it ends at backend.info.
            logErrorLine(message);
        }

        public void logFineMessage(String tag, String message) {
            logFineThrowable(tag, message, null);
        }

        public void logFineThrowable(String tag, String message, Throwable throwable) {
            backend.error(tag, message, throwable);
        }

        public void logErrorThrowable(String tag, String message, Throwable throwable) {
            backend.debug(tag, message, throwable);
        }

        public void logInfoThrowable(String tag, String message, Throwable throwable) {
            backend.verbose(tag, message, throwable);
        }

        public void logWarnLine(String message) {
            logWarnMessage("", message);
        }
    }
}
