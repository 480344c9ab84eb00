/*
 * Builds the landing page title bar with a back button and routes its clicks to the caller. onBind
 * first records whether the caller's page URL equals the ad's H5 URL. initTitleBar then creates
 * the TitleBarHelper, sets the title from getTitle, sends left clicks to the caller's onBackClick
 * with that flag and right clicks to the page callback's onClose, and sets the initial visibility.
 * It also installs a PageStatusListener on the caller, so later visibility reports show or hide
 * the bar.
 */
package com.kwad.components.core.page.landing.presenter;

import android.text.TextUtils;
import android.view.View;

import com.kwad.components.core.page.callback.PageCallback;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleBarModel;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateReader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xfm.og.StringDecoder;

import java.util.List;

public final class TitleBarPresenter extends BaseRewardPresenter {

    private TitleBarHelper mTitleBarHelper;
    /**
     * Computed in onBind before the title bar is built and passed to onBackClick on every back
     * click.
     */
    private boolean mIsLandingPage;

    private void initTitleBar() {
        mTitleBarHelper = new TitleBarHelper(mCaller.mContext);
        TitleBarModel titleBarModel = new TitleBarModel(getTitle());
        mTitleBarHelper.setTitleBarModel(titleBarModel);
        mTitleBarHelper.setShowBackButton(true);
        mTitleBarHelper.setTitleBarCallback(new TitleBarHelper.TitleBarCallback() {
            @Override
            public void onTitleBarLeftClick(View v) {
                handleTitleBarBack(v);
            }

            @Override
            public void onTitleBarRightClick(View v) {
                handleTitleBarClose(v);
            }
        });
        // The bar starts visible if any of three checks holds: the template's force-jump flag, the
        // AdInfoHelper title-bar check or the landing-page check on the ad info; otherwise it is
        // hidden.
        mTitleBarHelper.getTitleBarView().setVisibility(mCaller.mAdTemplate.mIsForceJumpLandingPage || AdInfoHelper.isTitleBarEnabled(mCaller.mAdTemplate)
                || AdTemplateHelper.isLandingPageEnabled(AdTemplateReader.getAdInfo(mCaller.mAdTemplate)) ? View.VISIBLE : View.GONE);
        mCaller.setPageStatusListener(new PageStatusListener() {
            @Override
            public void onPageVisibilityChanged(int visibility) {
                // Only the value 1 shows the bar; every other value, including 0, hides it.
                mTitleBarHelper.getTitleBarView().setVisibility(visibility == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void handleTitleBarBack(View v) {
        // With no caller the back click does nothing.
        if (mCaller != null) {
            mCaller.onBackClick(mIsLandingPage, v);
        }
    }

    private void handleTitleBarClose(View v) {
        PageCallback pageCallback = mCaller.mPageCallback;
        // With no page callback the close click does nothing.
        if (pageCallback != null) {
            pageCallback.onClose();
        }
    }

    /**
     * The caller's explicit page title wins; otherwise the ad title is used when adInfoList has a
     * non-null first entry; otherwise the decoded default is returned.
     */
    private String getTitle() {
        String title = StringDecoder.decode(new byte[]{}, 211);
        if (!TextUtils.isEmpty(mCaller.mPageTitle)) {
            title = mCaller.mPageTitle;
        } else {
            List<AdInfo> adInfoList = mCaller.mAdTemplate.adInfoList;
            if (adInfoList != null && adInfoList.size() > 0) {
                AdInfo adInfo = mCaller.mAdTemplate.adInfoList.get(0);
                if (adInfo != null) {
                    // The title comes from AdTemplateReader.getAdInfo rather than the entry just
                    // checked; that check only decides whether this lookup runs.
                    title = AdInfoHelper.getAdTitle(AdTemplateReader.getAdInfo(mCaller.mAdTemplate));
                }
            }
        }
        return title;
    }

    @Override
    public void onBind() {
        super.onBind();
        // TextUtils.equals treats two nulls as equal, so a null page URL together with a null H5
        // URL also sets the flag.
        mIsLandingPage = TextUtils.equals(mCaller.mPageUrl, AdInfoHelper.getH5Url(AdTemplateReader.getAdInfo(mCaller.mAdTemplate)));
        initTitleBar();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public interface PageStatusListener {
        void onPageVisibilityChanged(int visibility);
    }
}
