/*
 * Starts the download of an offline package and routes the outcome to a caller callback and to
 * hybrid load reports. The steps run in a set order: notify onStart, store the current time in the
 * info's file size field, report state 1, prepare the downloader, then start a task for packageUrl
 * that writes to filePath. That stored time is what WebViewLoadReporter later subtracts to get the
 * interval.
 */
package com.kwad.sdk.core.webview.offline.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.cache.WebViewLoadReporter;
import com.kwad.sdk.update.ApkPackageInfo;
import com.xfm.og.GfKj;

import app.util.crypto.oooO000;

public final class OfflinePackageDownloader {
    public static void startDownload(ApkPackageInfo info, @NonNull DownloadCallback callback) {
        Logger2.d(oooO000.oooO000(new byte[]{}, 177), GfKj.oooO000(new byte[]{}, 47) + info.packageUrl);
        callback.onStart(info);
        // Must happen before reportHybridState, which subtracts this value from the current time.
        info.setFileSize(System.currentTimeMillis());
        WebViewLoadReporter.reportHybridState(info, 1);
        r.ac(ContextHelper.getApplication2());
        r.wV();
        r.ba(info.packageUrl).f(info).aY(info.filePath).bd(true).a(new m() {
            @Override
            public final void c(a_2 task) {
                super.c(task);
                // Only status -3 counts as a skip; any other status reaching this callback is a
                // failure, reported with the status appended to a fixed prefix.
                if (task.vW() == -3) {
                    callback.onSkip(info);
                } else {
                    callback.onFail(info);
                    WebViewLoadReporter.reportHybridFailure(info, 0, 1, oooO000.oooO000(new byte[]{}, 39) + task.vW());
                }
            }

            @Override
            public final void a(a_2 task, Throwable e) {
                super.a(task, e);
                WebViewLoadReporter.reportHybridFailure(info, 0, 1, e.getMessage());
                // This callback gets the task's tag cast back to ApkPackageInfo, not the info
                // captured by the enclosing method.
                callback.onFail((ApkPackageInfo) task.getTag());
            }
        }).start();
    }

    public interface DownloadCallback {
        void onStart(ApkPackageInfo info);
        void onSkip(ApkPackageInfo info);
        void onFail(ApkPackageInfo info);
    }
}
