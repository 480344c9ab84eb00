package com.kwad.components.ad.reward.liveSubscribe;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApkInfoCardTest {
    private static AdTemplate template(int operationType) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = operationType;
        adInfo.adBaseInfo.appName = "App";
        adInfo.adBaseInfo.productName = "Product";
        adInfo.adBaseInfo.appIconUrl = "http://localhost/icon.png";
        adInfo.adBaseInfo.appScore = 42;
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.portraitUrl = "http://localhost/portrait.png";
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);
        return template;
    }

    @Test
    public void theCardShowsTheAppOfADownloadAdAndTheProductOfAnAdvertisersAd() {
        ApkInfoCard.ApkInfoModel download = ApkInfoCard.ApkInfoModel.fromTemplate(template(1));
        assertEquals("App", ApkInfoCard.ApkInfoModel.getAppName(download));
        assertEquals("http://localhost/icon.png", ApkInfoCard.ApkInfoModel.getIconUrl(download));
        assertEquals(4.5f, ApkInfoCard.ApkInfoModel.getScore(download), 0f);

        ApkInfoCard.ApkInfoModel advertiser = ApkInfoCard.ApkInfoModel.fromTemplate(template(2));
        assertEquals("Product", ApkInfoCard.ApkInfoModel.getAppName(advertiser));
        assertEquals("http://localhost/portrait.png", ApkInfoCard.ApkInfoModel.getIconUrl(advertiser));
    }
}
