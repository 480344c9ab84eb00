package com.kwad.sdk.core.webview.offline.download;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.cache.WebViewFileUtils;
import com.kwad.sdk.update.ApkPackageInfo;

import java.io.File;
import java.io.IOException;

/** Checks a downloaded offline package and unpacks it into its cache folder, where its files are served from. */
public final class PackageChecker {
    private PackageChecker() {
    }

    /** True when the package file was unpacked; the package is then marked installed. */
    public static boolean check(Context context, ApkPackageInfo packageInfo) {
        if (context == null || packageInfo == null || TextUtils.isEmpty(packageInfo.md5)
                || TextUtils.isEmpty(packageInfo.filePath) || !new File(packageInfo.filePath).isFile()) {
            return false;
        }
        String targetDir = WebViewFileUtils.getSubDirFile(context, packageInfo.md5);
        if (targetDir == null) {
            return false;
        }
        try {
            WebViewFileUtils.unzip(context, packageInfo.filePath, targetDir);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return false;
        }
        packageInfo.installed = true;
        return true;
    }
}
