// Stand-in for the ad SDK's push ad dialog: its template view is the SDK's and not in this build, so it can't show.
package com.kwad.components.ad.push;

import android.content.Context;

import com.kwad.components.ad.base.dialog.DialogListener;
import com.kwad.sdk.core.response.model.AdTemplate;

public class PushAdDialog {
    private final AdTemplate adTemplate;

    public PushAdDialog(Context context, AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public boolean canShow() {
        return false;
    }

    public void show(DialogListener listener) {
    }
}
