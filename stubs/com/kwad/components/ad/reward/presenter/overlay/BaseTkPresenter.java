// Stand-in for the ad SDK's base of a video page's template (Tachikoma) card presenter: the card names its container, scene and template; the template engine is not in this build, so nothing renders into it.
package com.kwad.components.ad.reward.presenter.overlay;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class BaseTkPresenter extends RewardBasePresenter {
    protected AdTemplate mAdTemplate;
    protected AdRewardPresenter mCallHolder;
    protected FrameLayout mTkContainer;

    public FrameLayout getTKContainer() {
        return mTkContainer;
    }

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    /** The id of the card's container in the page (0: the card finds its own). */
    public int getTaskViewId() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getTaskViewId() != 0) {
            mTkContainer = findViewById(getTaskViewId());
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        mCallHolder = callerContext;
        mAdTemplate = callerContext.mAdTemplate;
    }

    /** Told when the card could not be rendered. */
    public void onRenderFailed(TKRenderFailReason reason) {
    }
}
