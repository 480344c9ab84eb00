// Stand-in for the ad SDK's download-status listener (NotificationHelper implements it).
package com.kwad.sdk;

import java.io.File;

public interface DownloadStatusListener {
    void prepareAppIcon(DownloadTask task);

    void onDownloadStart(String downloadUrl);

    void onDownloadProgress(DownloadTask task);

    void onDownloadComplete(DownloadTask task);

    void onInstallStart(File apkFile);

    void onDownloadUpdate(DownloadTask task, boolean updateImmediately);

    void cancelNotification(int downloadId);
}
