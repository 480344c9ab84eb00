package com.kwad.components.core.page.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.core.page.recycle.RecycleCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LandingPageWebPresenterTest {
    @Test
    public void loadsTheAdsLandingPageWithPreloadOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "http://localhost/landing";
        RecycleCallerContext caller = new RecycleCallerContext();
        caller.adTemplate = new AdTemplate();
        caller.adTemplate.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));

        FrameLayout root = new FrameLayout(activity);
        KsAdWebView webView = new KsAdWebView(activity);
        webView.setId(R.id.ksad_video_webView);
        root.addView(webView);
        LandingPageWebPresenter presenter = new LandingPageWebPresenter();
        presenter.create(root);
        presenter.bind(caller);

        assertEquals("http://localhost/landing", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getClientConfig().isPreloadEnabled());
        assertSame(caller.adTemplate, webView.getClientConfig().getAdTemplate());
    }
}
