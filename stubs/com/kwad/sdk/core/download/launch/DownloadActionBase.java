// Stand-in for the ad SDK's listener of an ad app's download: told of each step, from idle to installed.
package com.kwad.sdk.core.download.launch;

public class DownloadActionBase extends InstallCallback {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onDownloadFinished() {
    }

    public void onDownloadFailed() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }
}
