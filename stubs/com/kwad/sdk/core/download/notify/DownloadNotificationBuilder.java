// Stand-in for the ad SDK's builder of the "downloaded / install" notification view (layout ksad_notification_download).
package com.kwad.sdk.core.download.notify;

import android.content.Context;

public final class DownloadNotificationBuilder extends NotificationViews {
    private static final String LAYOUT = "ksad_notification_download";

    private DownloadNotificationBuilder(Context context) {
        super(context, LAYOUT);
    }

    /** Null when the host app ships no such layout. */
    public static DownloadNotificationBuilder create(Context context) {
        return hasLayout(context, LAYOUT) ? new DownloadNotificationBuilder(context) : null;
    }

    public void setInstallText(String installText) {
        views.setTextViewText(id("ksad_download_install"), installText);
    }
}
