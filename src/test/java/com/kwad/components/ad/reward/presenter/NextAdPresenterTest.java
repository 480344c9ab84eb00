package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import com.kwad.components.core.loader.AdSceneLoader;
import com.kwad.components.core.loader.AdTemplateItem;
import com.kwad.sdk.core.response.model.AdInfo;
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
public class NextAdPresenterTest {
    @Test
    public void theNextAdIsHandedOnOnlyWhenItHoldsAnAdAndErrorsAndCountsAlways() {
        final List<String> events = new ArrayList<>();
        com.kwad.components.ad.reward.g_2 page = new com.kwad.components.ad.reward.g_2();
        page.mAdTemplate = new AdTemplate();
        page.gh().add(new AdSceneLoader.Callback2() {
            @Override
            public void onAdsLoaded(List<AdTemplateItem> list) {
                events.add("loaded " + list.size());
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code);
            }

            @Override
            public void onRequestResult(int adNum) {
                events.add("count " + adNum);
            }
        });
        g_2 presenter = new g_2();
        presenter.bind(page);

        presenter.onAdsLoaded(Collections.<AdTemplateItem>emptyList());
        presenter.onAdsLoaded(Collections.singletonList(new AdTemplateItem(new AdTemplate(), 0)));
        AdTemplate next = new AdTemplate();
        next.adInfoList = Collections.singletonList(new AdInfo());
        presenter.onAdsLoaded(Collections.singletonList(new AdTemplateItem(next, 0)));
        presenter.onError(40003, "no ad");
        presenter.onRequestResult(2);

        assertEquals(java.util.Arrays.asList("loaded 1", "error 40003", "count 2"), events);
    }
}
