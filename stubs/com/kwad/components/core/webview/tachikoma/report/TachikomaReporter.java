// Stand-in for the ad SDK's reporter of template (Tachikoma) views: the report server is not rebuilt, so the events go to the SDK's log.
package com.kwad.components.core.webview.tachikoma.report;

import com.kwad.sdk.core.log.Logger2;

public final class TachikomaReporter {
    private static final TachikomaReporter INSTANCE = new TachikomaReporter();

    public static TachikomaReporter getInstance() {
        return INSTANCE;
    }

    public void onShow(int itemId) {
        Logger2.d("TachikomaReporter", "show " + itemId);
    }
}
