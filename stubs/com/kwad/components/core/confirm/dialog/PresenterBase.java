// Stand-in for the ad SDK's second-confirm presenter base: bound to the confirm dialog's view, it reads the confirm model and the ad.
package com.kwad.components.core.confirm.dialog;

import com.kwad.sdk.core.response.adinfo.AdTemplateReader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

public class PresenterBase extends Presenter {
    protected SecondConfirmView mDialog;
    protected AdInfo mAdInfo;

    @Override
    public void onBind() {
        super.onBind();
        Object caller = getCallerContext();
        if (caller instanceof SecondConfirmView) {
            mDialog = (SecondConfirmView) caller;
            mAdInfo = AdTemplateReader.getAdInfo(mDialog.model.getAdTemplate());
        }
        updateContent();
    }

    public void updateContent() {
    }
}
