// Stand-in for the ad SDK's template (Tachikoma) page host under its obfuscated name: the template engine is not in this build, so it keeps the page's handler and shows nothing.
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.response.model.AdResultData;

public class i {
    private final long timeoutMillis;
    private j handler;
    private AdResultData adResultData;

    public i(long timeoutMillis, Context context) {
        this.timeoutMillis = timeoutMillis;
    }

    /** Loads the ad's template page for the activity. */
    public void a(Activity activity, AdResultData adResultData, j handler) {
        this.adResultData = adResultData;
        this.handler = handler;
    }

    /** Releases the page. */
    public void jO() {
        handler = null;
        adResultData = null;
    }
}
