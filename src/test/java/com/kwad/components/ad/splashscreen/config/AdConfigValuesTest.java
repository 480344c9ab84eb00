package com.kwad.components.ad.splashscreen.config;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.config.RewardConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdConfigValuesTest {
    @Test
    public void splashInterstitialAndRewardConfigsReadTheirValuesOrKeepDefaults() throws Exception {
        assertEquals(5000, (int) SplashConfig.splashTimeoutConfig.getValue());
        assertEquals(999, (int) com.kwad.components.ad.interstitial.b.a.jz.getValue());
        assertEquals(15, RewardConfig.getDelaySeconds());

        JSONObject json = new JSONObject().put(SplashConfig.splashTimeoutConfig.getKey(), 3000);
        SplashConfig.splashTimeoutConfig.readFromJson(json);
        com.kwad.components.ad.interstitial.b.a.jz.readFromJson(json);
        RewardConfig.rewardWaitSeconds.readFromJson(json);
        assertEquals(3000, (int) SplashConfig.splashTimeoutConfig.getValue());
        assertEquals(3000, (int) com.kwad.components.ad.interstitial.b.a.jz.getValue());
        assertEquals(3000, RewardConfig.getDelaySeconds());

        SplashConfig.splashSkipEnabledConfig.readFromJson(new JSONObject());
        assertEquals(Boolean.TRUE, SplashConfig.splashSkipEnabledConfig.getValue());
    }
}
