// Stand-in for the ad SDK's builder of the download-progress notification view (layout ksad_notification_progress).
package com.kwad.sdk.core.download.notify;

import android.content.Context;
import android.view.View;

public final class ProgressNotificationBuilder extends NotificationViews {
    private static final String LAYOUT = "ksad_notification_progress";

    private ProgressNotificationBuilder(Context context, boolean enablePause) {
        super(context, LAYOUT);
        views.setViewVisibility(id("ksad_download_control"), enablePause ? View.VISIBLE : View.GONE);
    }

    /** Null when the host app ships no such layout. */
    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return hasLayout(context, LAYOUT) ? new ProgressNotificationBuilder(context, enablePause) : null;
    }

    public void setPercentNum(String percent) {
        views.setTextViewText(id("ksad_download_percent_num"), percent);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(id("ksad_download_progress"), max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
        views.setTextViewText(id("ksad_download_control"),
                text(paused ? "ksad_download_resume" : "ksad_download_pause"));
    }
}
