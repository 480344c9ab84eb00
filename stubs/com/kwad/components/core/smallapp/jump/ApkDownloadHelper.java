// Stand-in for the ad SDK's ApkDownloadHelper: only the members that this project's kwad code calls.
package com.kwad.components.core.smallapp.jump;

public class ApkDownloadHelper {
    private final java.util.List<com.kwad.sdk.core.download.launch.DownloadActionBase> downloadListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a listener of the app's download; the SDK's downloader is not in this build, so the app stays idle. */
    public void addDownloadListener(com.kwad.sdk.core.download.launch.DownloadActionBase listener) {
        downloadListeners.add(listener);
        listener.onIdle();
    }

    public void removeDownloadListener(com.kwad.sdk.core.download.launch.DownloadActionBase listener) {
        downloadListeners.remove(listener);
    }
}
