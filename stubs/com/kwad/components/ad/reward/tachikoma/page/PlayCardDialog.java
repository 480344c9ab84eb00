// Stand-in for the ad SDK's play card dialog of a reward page: its template page is the SDK's and not in this build, so it only keeps whether it shows.
package com.kwad.components.ad.reward.tachikoma.page;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.core.webview.tachikoma.TachikomaJsHandler;
import com.kwad.sdk.core.response.model.AdResultData;

public class PlayCardDialog {
    private final AdRewardPresenter callHolder;
    private final long showDuration;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean showing;

    public PlayCardDialog(AdRewardPresenter callHolder, long showDuration, Context context,
                          DialogInterface.OnDismissListener dismissListener) {
        this.callHolder = callHolder;
        this.showDuration = showDuration;
        this.dismissListener = dismissListener;
    }

    public void show(Activity activity, AdResultData adResultData, TachikomaJsHandler jsHandler) {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void release() {
        showing = false;
        dismissListener = null;
    }
}
