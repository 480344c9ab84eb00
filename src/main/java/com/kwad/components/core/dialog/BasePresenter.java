package com.kwad.components.core.dialog;

import com.kwad.sdk.mvp.Presenter;

/**
 * Base of the ad dialog's presenters: they read the dialog's data from their caller context.
 */
public class BasePresenter extends Presenter {
    protected TipsCallerContext tipsData;

    @Override
    public void onBind() {
        super.onBind();
        tipsData = (TipsCallerContext) getCallerContext();
    }
}
