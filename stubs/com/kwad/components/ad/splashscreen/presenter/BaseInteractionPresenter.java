// Stand-in for the ad SDK's base of a splash page's prompt presenters (shake, slide): on bind it builds the prompt, shows it and starts its animation and shake detection; on unbind the interaction ends.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.sdk.mvp.Presenter;

public abstract class BaseInteractionPresenter extends Presenter {
    protected SplashCallerContext mCallerContext;

    @Override
    public void onBind() {
        super.onBind();
        mCallerContext = (SplashCallerContext) getCallerContext();
        initView();
        bindData();
        initShakeDetector();
        showInteractionView();
        startAnimation();
        startShakeDetect();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        onInteractionEnd();
    }

    /** The shake sensor could not be used: the prompt still takes clicks. */
    public void onFailed() {
    }

    public abstract void initView();

    public abstract void bindData();

    public abstract void initShakeDetector();

    public abstract void showInteractionView();

    public abstract void startAnimation();

    public abstract void startShakeDetect();

    public abstract void stopShakeDetect();

    public abstract void onInteractionEnd();

    public abstract void reportInteraction();

    public abstract void updateActionText(int type, String text);
}
