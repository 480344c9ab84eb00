/*
 * Deletes aged files whose names match a fixed prefix and suffix from a directory under the app's
 * data directory, off the calling thread. scheduleCleanup records the current time, then after a
 * 10-second delay runs deleteStaleFiles through the static cleanUp bridge, logging any throwable
 * instead of letting it escape. The single instance is created lazily through Holder.
 */
package com.kwad.components.core.cleanup;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ExecutorUtils;
import com.xfm.og.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public final class CacheCleaner {

    /**
     * The JVM initializes Holder, and so creates INSTANCE, only on the first call to instance(),
     * which gives lazy, thread-safe creation without locking.
     */
    public static final class Holder {
        private static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner instance() {
            return INSTANCE;
        }
    }

    private CacheCleaner() {
    }

    public static void cleanUp(CacheCleaner cacheCleaner, Context context, long startAt) {
        cacheCleaner.deleteStaleFiles(context, startAt);
    }

    public static CacheCleaner getInstance() {
        return Holder.instance();
    }

    private static File getCleanupDir(Context context) {
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 181));
    }

    // Deletes matching files older than the newest match, or than the start time if that is earlier.
    private void deleteStaleFiles(Context context, long startAt) {
        long latest = 0;
        long earliest;
        File dir = getCleanupDir(context);
        // File.listFiles returns null when the directory is missing or unreadable, which is why
        // the result is null-checked below.
        File[] matchedFiles = dir.listFiles(new FileFilter() {
            @Override
            public final boolean accept(File pathname) {
                String fileName = pathname.getName();
                return fileName.startsWith(StringDecoder.decode(new byte[]{}, 185)) && fileName.endsWith(StringDecoder.decode(new byte[]{}, 194));
            }
        });
        if (matchedFiles != null && matchedFiles.length > 0) {
            for (File matchedFile : matchedFiles) {
                latest = Math.max(latest, matchedFile.lastModified());
            }
            // Example: startAt 1000 and newest file 900 give a cutoff of 900, so the newest file
            // and any tied with it survive; a newest file at 1200 gives a cutoff of 1000.
            earliest = Math.min(startAt, latest);
            for (File matchedFile : matchedFiles) {
                // The exists check skips files removed since listing; the result of delete is
                // ignored.
                if (matchedFile.exists() && matchedFile.lastModified() < earliest) {
                    matchedFile.delete();
                }
            }
        }
    }

    public final void scheduleCleanup(final Context context) {
        // Captured when scheduling rather than when the task runs, so files written during the
        // delay are not older than the cutoff and are kept.
        final long startAt = System.currentTimeMillis();
        ExecutorUtils.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    CacheCleaner.cleanUp(CacheCleaner.this, context, startAt);
                } catch (Throwable th) {
                    Logger2.printStackTraceOnly(th);
                }
            }
        }, 10, TimeUnit.SECONDS);
    }
}
