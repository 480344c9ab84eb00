/*
 * Caches the current process name and derives per-process names from it. getProcessName fills
 * cachedProcessName from Application.getProcessName on API 28 and later, or otherwise by matching
 * this pid against the running app processes. appendProcessSuffix only reads the cache, so it
 * returns base unchanged until a name has been cached.
 */
package com.qq.ads.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecryptKt;

public final class ProcessUtil {
    /**
     * Once non-empty, getProcessName returns this value without any lookup, and
     * appendProcessSuffix uses it for every suffix.
     */
    public static volatile String cachedProcessName;

    // Appends a suffix derived from the cached process name, if one is known.
    public static synchronized String appendProcessSuffix(String base) {
        if (TextUtils.isEmpty(base)) {
            return base;
        }

        String processName = cachedProcessName;
        if (TextUtils.isEmpty(processName)) {
            return base;
        }

        // When the process name ends with the decoded marker, no separator is inserted, so the
        // result is base followed directly by the hash. Otherwise it is base, the separator, then
        // the hash.
        boolean endsWithMarker = processName.endsWith(StringDecoder.decode(new byte[]{-49}, 210));
        return base + (endsWithMarker ? "" : StringDecoder.decode(new byte[]{81}, 151)) + FileHasher.hashString(processName);
    }

    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        if (Build.VERSION.SDK_INT >= 28) {
            cachedProcessName = Application.getProcessName();
            return cachedProcessName;
        }

        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(
                StringDecryptKt.decrypt2(new byte[]{}, 194));
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        // A null list or no matching pid returns null and leaves the cache empty, so a later call
        // searches again.
        if (procs == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo info : procs) {
            try {
                if (info.pid == myPid) {
                    cachedProcessName = info.processName;
                    return cachedProcessName;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
