// Stand-in for the ad SDK's download landing-page activity; the SDK's activity is not in this build, so nothing opens.
package com.kwad.components.core.page;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class DownloadLandPageActivity {
    private DownloadLandPageActivity() {
    }

    public static void launch(Activity activity, AdTemplate adTemplate, boolean fromPlayable) {
    }
}
