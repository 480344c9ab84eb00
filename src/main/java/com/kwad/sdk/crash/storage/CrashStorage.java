/*
 * Resolves the directory and the three fixed file names used for crash output. init stores a
 * context and a directory, falling back to a storage path from FileUtils. getCrashDir prefers that
 * stored directory, otherwise builds one under a per-version app data directory, and creates its
 * last level if missing. The file getters all derive from getCrashDir.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.xfm.og.StringDecoder;

import java.io.File;

import protect.strings.codec.runtime.tables.StringCipher;

/**
 * Crash 存储目录管理。
 */
public final class CrashStorage {
    private static String customDir;
    private static Context appContext;

    /**
     * Resolution order is the custom directory first, then a context taken from init, then
     * ServiceProvider, then the current application via reflection. The result is null only when
     * no custom directory is set and no context is found.
     */
    public static File getCrashDir() {
        File file = null;
        if (!TextUtils.isEmpty(customDir)) {
            file = new File(customDir);
        } else {
            Context ctx = appContext != null ? appContext : ServiceProvider.getContext();
            if (ctx == null) {
                try {
                    ctx = ReflectUtils.getCurrentApplication();
                } catch (Throwable ignore) {
                }
            }
            if (ctx != null) {
                file = new File(getDataDir(ctx), StringDecoder.decode(new byte[]{}, 212));
            }
        }
        // mkdir creates only the final level and its result is ignored, so the returned directory
        // may still not exist when its parent is missing.
        if (file != null && !file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * If getCrashDir returns null, java.io.File treats the null parent as absent, so the name
     * resolves against the working directory.
     */
    public static File getLogFile() {
        return new File(getCrashDir(), StringDecoder.decode(new byte[]{}, 208));
    }

    public static File getDumpFile() {
        return new File(getCrashDir(), StringDecoder.decode(new byte[]{}, 101));
    }

    public static File getCacheFile() {
        return new File(getCrashDir(), StringDecoder.decode(new byte[]{}, 221));
    }

    /**
     * API 29 and up uses the app-specific external files directory, and API 24 to 28 uses
     * Context.getDataDir. Below 24, or when that returns null, the path is built from the system
     * data directory plus the package name, with a second fixed prefix tried if that path does not
     * exist.
     */
    private static File getDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir((String) null).getAbsolutePath());
        }

        File dataDir = null;
        if (Build.VERSION.SDK_INT >= 24) {
            dataDir = context.getDataDir();
        }

        if (dataDir == null) {
            dataDir = new File(Environment.getDataDirectory().getPath() + StringDecoder.decode(new byte[]{}, 132) + context.getPackageName());
            if (!dataDir.exists()) {
                dataDir = new File(StringCipher.decode(new byte[]{}, 235) + context.getPackageName());
            }
        }
        return dataDir;
    }

    /**
     * Call this before the getters so they use the chosen directory. Without it, getCrashDir
     * relies on the context fallbacks.
     */
    public static void init(@NonNull Context context, @Nullable String dir) {
        appContext = context;
        customDir = dir;
        if (TextUtils.isEmpty(customDir)) {
            customDir = FileUtils.getStoragePath(context, StringDecoder.decode(new byte[]{}, 197));
        }
    }

    /**
     * Returns true when the path already exists or mkdirs creates it together with any missing
     * parents, and false for null or a failed creation.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        return dir.exists() || dir.mkdirs();
    }
}
