package com.kwad.components.ad.fullscreen.presenter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.ad.fullscreen.FullscreenPage;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.sdk.SdkState;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullscreenPresenterTest {
    @After
    public void resetSdk() {
        SdkState.getInstance().setInitialized(false);
    }

    private static RewardRenderResult render(AdInfo adInfo) {
        AdRewardPresenter host = new AdRewardPresenter();
        host.mAdTemplate = new AdTemplate();
        host.mAdTemplate.adInfoList = Collections.singletonList(adInfo);
        FrameLayout root = new FrameLayout(ApplicationProvider.getApplicationContext());
        new FullscreenPresenter(null, root, new FullscreenPage(host.mAdTemplate), host);
        return host.getRenderResult();
    }

    private static AdInfo adInfo(int liveType, int fullScreenRenderType) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.universeLiveType = liveType;
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.userId = 7;
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adInfo.adMatrixInfo.adDataV2.fullScreenInfo.renderType = fullScreenRenderType;
        return adInfo;
    }

    @Test
    public void thePageRendersItsLiveTemplateItsFullScreenTemplateOnceTheSdkRunsOrNatively() {
        assertEquals(RewardRenderResult.LIVE_TK, render(adInfo(1, 0)));
        assertEquals(RewardRenderResult.DEFAULT, render(adInfo(0, 1)));
        SdkState.getInstance().setInitialized(true);
        assertEquals(RewardRenderResult.FULLSCREEN_TK, render(adInfo(0, 1)));
        assertEquals(RewardRenderResult.DEFAULT, render(adInfo(0, 0)));
    }
}
