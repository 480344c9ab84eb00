package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.components.ad.splashscreen.SplashCallerContext;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShakePresenterTest {
    @Test
    public void clicksAndSlidesOfTheShakePromptCountByTheAdsSettings() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout shakeRoot = new FrameLayout(context);
        shakeRoot.setId(R.id.ksad_shake_root);
        TextView action = new TextView(context);
        action.setId(R.id.ksad_shake_action);
        KsShakeView shakeView = new KsShakeView(context, null);
        shakeView.setId(R.id.ksad_shake_view);
        shakeRoot.addView(action);
        shakeRoot.addView(shakeView);
        shakeRoot.setVisibility(View.GONE);
        root.addView(shakeRoot);

        AdMatrixInfo.AdInteractionInfo interaction = new AdMatrixInfo.AdInteractionInfo();
        interaction.shakeInfo = new AdMatrixInfo.ShakeInfo();
        interaction.shakeInfo.subtitle = "shake it";
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo = interaction;
        SplashCallerContext page = new SplashCallerContext();
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList = Collections.singletonList(adInfo);
        final List<Integer> clickedItems = new ArrayList<>();
        page.clickListener = new SplashCallerContext.ClickListener() {
            @Override
            public void onClick(int clickType, int itemId, int scene) {
                clickedItems.add(itemId);
            }
        };

        ShakePresenter presenter = new ShakePresenter();
        presenter.create(root);
        presenter.bind(page);
        assertEquals(View.VISIBLE, shakeRoot.getVisibility());
        assertEquals("shake it", action.getText().toString());

        presenter.onViewClick(shakeView);
        presenter.onViewSlide(shakeView);
        assertEquals(Collections.singletonList(158), clickedItems);

        interaction.shakeInfo.clickDisabled = true;
        interaction.interactiveStyle = 1;
        presenter = new ShakePresenter();
        presenter.create(root);
        presenter.bind(page);
        clickedItems.clear();
        presenter.onViewClick(shakeView);
        presenter.onViewSlide(shakeView);
        assertEquals(Collections.singletonList(153), clickedItems);
        presenter.unbind();
    }
}
