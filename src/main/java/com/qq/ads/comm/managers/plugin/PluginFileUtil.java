/*
 * Manages a plugin's on-disk layout, which is a main directory and a legacy directory obtained
 * through Context.getDir, with named children under the main one. It also copies streams to files,
 * reads and writes text, deletes recursively and moves files. refreshPluginCache compares a marker
 * file's text with SDKStatus.getSDKVersion and, only when they differ, rewrites the marker and
 * calls clearOldPluginDirs. That method empties the legacy directory and one child of the main
 * directory unless a guard file exists. Directory names depend on ProcessUtil.cachedProcessName at
 * class initialization, so the process name must already be cached for per-process directories.
 */
package com.qq.ads.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.util.crypto.StringDecryptKt;

public class PluginFileUtil {
    // Directory names carry a suffix derived from the current process name.
    public static String MAIN = ProcessUtil.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 67));

    public static String LEGACY = ProcessUtil.appendProcessSuffix(
            StringDecoder.decode(new byte[]{}, 240));

    /**
     * Buffer size for copyStreamToFile: up to 16384 bytes move per read call.
     */
    private static final int LOAD_BO = 16384;

    /**
     * Returns false for null arguments or when the missing parent directory cannot be created, and
     * true once read reports no more bytes. Both streams are closed on every path, including the
     * early return, so callers must not reuse the input. Any failure is logged and rethrown to the
     * caller.
     */
    public static boolean copyStreamToFile(InputStream input, File output) throws Throwable {
        if (input == null || output == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File parent = output.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                GDTLogger.e(StringDecryptKt.decrypt2(new byte[]{}, 119)
                        + parent.getAbsolutePath());
                return false;
            }
            // The result of setWritable is ignored, so a file that stays unwritable makes the
            // FileOutputStream constructor throw, and that exception is logged and rethrown below.
            if (!output.canWrite()) {
                output.setWritable(true);
            }
            out = new FileOutputStream(output);
            byte[] buf = new byte[LOAD_BO];
            int read;
            while ((read = input.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            return true;
        } catch (Throwable t) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 33), t);
            throw t;
        } finally {
            closeQuietly(input);
            closeQuietly(out);
        }
    }

    /**
     * Runs the cleanup once per SDK version. A missing marker reads as null, so the cleanup runs
     * whenever the version is non-null. The marker is rewritten before cleanup, even when the
     * guard file makes cleanup skip, so that version is not retried. Errors are only logged as
     * warnings.
     */
    public static void refreshPluginCache(Context context) {
        try {
            File pluginDir = getPluginDir(context);
            File marker = new File(pluginDir, StringDecryptKt.decrypt2(new byte[]{}, 21));
            String old = readFileToString(marker);
            if (TextUtils.equals(old, SDKStatus.getSDKVersion())) {
                return;
            }
            writeStringToFile(SDKStatus.getSDKVersion(), marker);
            clearOldPluginDirs(context);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    public static void clearOldPluginDirs(Context context) {
        try {
            File pluginDir = getPluginDir(context);
            // Cleanup is skipped while this file exists in the plugin directory.
            if (new File(pluginDir, StringDecryptKt.decrypt2(new byte[]{}, 11)).exists()) {
                return;
            }
            File legacy = getLegacyDir(context);
            // Passing false empties the legacy directory and the named child but keeps both
            // directories themselves.
            deleteRecursively(legacy, false);
            deleteRecursively(new File(pluginDir, StringDecoder.decode(new byte[]{}, 121)), false);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     * Overwrites any existing content using the charset named by the decoded string. The result of
     * mkdirs is ignored, so a failed parent surfaces as an exception from FileOutputStream. Errors
     * raised while closing the writer are swallowed.
     */
    public static void writeStringToFile(String data, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 150));
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file),
                    StringDecoder.decode(new byte[]{}, 184));
            writer.write(data);
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Returns null for a null or missing file and an empty string for an empty file. Lines are
     * joined without separators, so "a\nb\n" reads back as "ab", which keeps a trailing newline
     * from breaking the version comparison.
     */
    public static String readFileToString(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                    StringDecoder.decode(new byte[]{}, 214)));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    // Only on API 34+ for apps targeting API 34+ is the file made read-only.
    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null
                && context.getApplicationInfo().targetSdkVersion >= 34) {
            return file.setReadOnly();
        }
        // A skipped step counts as success, so moveFile does not fail on older devices or targets.
        return true;
    }

    /**
     * A null or non-directory argument is a no-op, so a plain file passed here is not deleted.
     * Subdirectories are always removed, but dir itself only when deleteSel is true. Delete
     * results are ignored, so undeletable entries stay silently, and a null listing returns
     * without deleting anything.
     */
    public static void deleteRecursively(File dir, boolean deleteSel) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] subs = dir.listFiles();
        if (subs == null) {
            return;
        }
        for (File sub : subs) {
            if (sub.isDirectory()) {
                deleteRecursively(sub, true);
            } else {
                sub.delete();
            }
        }
        if (deleteSel) {
            dir.delete();
        }
    }

    /**
     * Tries a rename first; with setRead false a successful rename alone returns true. In the copy
     * fallback the source file is kept, and copyStreamToFile closes the stream it is given. Any
     * exception becomes false.
     */
    public static boolean moveFile(File src, File dst, Context ctx, boolean setRead) {
        if (src == null || dst == null || !src.exists()) {
            return false;
        }
        if (src.renameTo(dst)) {
            return !setRead || setReadOnlyIfNeeded(dst, ctx);
        }
        // Falls back to copying when rename fails.
        try {
            boolean success = copyStreamToFile(new FileInputStream(src), dst);
            if (setRead) {
                return success && setReadOnlyIfNeeded(dst, ctx);
            }
            return success;
        } catch (Throwable t) {
            return false;
        }
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static File getPluginDir(Context context) {
        // Mode 0 is MODE_PRIVATE, and getDir creates the directory if it is missing. The child
        // File objects returned by the getters below are not created on disk.
        return context.getDir(MAIN, 0);
    }

    public static File getDexDir(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 112));
    }

    public static File getOptimizedDir(Context context) {
        return new File(getPluginDir(context), StringDecryptKt.decrypt2(new byte[]{}, 34));
    }

    public static File getBackupDir(Context context) {
        return new File(getPluginDir(context), StringDecryptKt.decrypt2(new byte[]{}, 172));
    }

    public static File getTempDir(Context context) {
        return new File(getPluginDir(context), StringDecryptKt.decrypt2(new byte[]{}, 69));
    }

    public static File getApkDir(Context context) {
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 28));
    }

    public static String getPluginSubdirName() {
        return StringDecryptKt.decrypt2(new byte[]{}, 182);
    }

    public static String getMarkerFileName() {
        return StringDecoder.decode(new byte[]{}, 251);
    }

    public static File getLegacyDir(Context context) {
        return context.getDir(LEGACY, 0);
    }
}
