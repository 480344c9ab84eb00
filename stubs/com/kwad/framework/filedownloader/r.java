// Stand-in for the ad SDK's bundled file downloader: its entry point (start-up and new tasks).
package com.kwad.framework.filedownloader;

import android.content.Context;

public final class r {
    private static volatile Context appContext;

    /** Sets the downloader up with the app's context. */
    public static void ac(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Readies the download service; the plain downloader here needs nothing more. */
    public static void wV() {
    }

    /** A new download task for the url. */
    public static a_2 ba(String url) {
        return new a_2(url);
    }
}
