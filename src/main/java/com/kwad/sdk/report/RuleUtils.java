/*
 * Shared helpers for the report package: a single background thread that runs submitted tasks,
 * null-or-empty list checks, quiet closing of streams and connections, log forwarding to AppLog2,
 * and the rounded reciprocal used in event payloads.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.Task;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.xfm.og.GfKj;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.log.AppLog2;
import app.util.crypto.oooO000;

public final class RuleUtils {
    private final static AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * One core and one maximum thread with an unbounded queue, so tasks queue without limit and
     * run one at a time in the order execute receives them.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            // Thread names end with a counter that starts at 1 and grows with each thread this
            // factory creates.
            String tag = oooO000.oooO000(new byte[]{}, 174) + getThreadCounter().getAndIncrement();
            Thread thread = new Thread(threadGroup, r, tag, 0);
            // New threads inherit the daemon flag of the creating thread; clearing it keeps the
            // worker non-daemon whichever thread first submits a task.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isEmptyList(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void logDebug() {
    }

    public static void logError() {
    }

    private static String emptyString() {
        return "";
    }


    public static void execute(Task task) {
        executor.execute(task);
    }

    public static void sendLog(String str, String str2) {
        // Prepends a fixed prefix to the first string and appends a fixed suffix to the second
        // before forwarding both.
        AppLog2.logDebugLegacy(addPrefix(str), appendSuffix(str2));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignore) {
            }
        }
    }

    private static String appendSuffix(String str) {
        return str + oooO000.oooO000(new byte[]{}, 180) + emptyString();
    }

    private static String addPrefix(String str) {
        return GfKj.oooO000(new byte[]{}, 110) + str;
    }

    public static double reciprocal(double d) {
        // Divides with scale 0 and HALF_UP, e.g. 0.25 gives 4, and 0.4 gives 2.5, rounded to 3.
        // Building from Double.toString keeps the decimal as printed rather than its binary
        // expansion. A d equal to 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(1d)).divide(new BigDecimal(Double.toString(d)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    public static void disconnectQuietly(URLConnection urlConnection) {
        try {
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        } catch (Throwable ignore) {
        }
    }

}
