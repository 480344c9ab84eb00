// Stand-in for the ad SDK's landing-page caller context: the ad, page title and url, the page callback and the back action that the landing presenters read.
package com.kwad.components.core.page.landing.presenter;

import android.content.Context;
import android.view.View;

import com.kwad.components.core.page.callback.PageCallback;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardPageCaller {
    public AdTemplate mAdTemplate;
    public Context mContext;
    public PageCallback mPageCallback;
    public String mPageTitle;
    public String mPageUrl;
    public Object pageStatusListener;

    /** Back from the title bar: the landing page closes through the page callback. */
    public void onBackClick(boolean isLandingPage, View v) {
        if (mPageCallback != null) {
            mPageCallback.onClose();
        }
    }

    public void setPageStatusListener(Object listener) {
        this.pageStatusListener = listener;
    }
}
