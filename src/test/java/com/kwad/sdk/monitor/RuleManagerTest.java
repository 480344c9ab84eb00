package com.kwad.sdk.monitor;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.m.reflect.AdMaterialEntry;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuleManagerTest {
    @Before
    public void setUp() {
        KsAdSDK.init(ApplicationProvider.getApplicationContext(), new SdkConfig.Builder().appId("app").build());
    }

    @After
    public void tearDown() {
        ServiceProvider.put(AppContextService.class, null);
    }

    // The monitor's preference file and key prefixes are hidden strings (empty here): a rule's keys are its id.
    @Test
    public void firstHitCountsOne() {
        RuleManager.incrementHitCount(3);
        assertEquals(1, SpUtils.getSharedPreferences("").getAll().get("3"));
    }

    @Test
    public void clearAllResetsTheRulesByTheirIds() {
        FuncConfig config = new FuncConfig();
        AdMaterialEntry rule = new AdMaterialEntry();
        rule.ruleId = 7;
        config.rules.add(rule);
        RuleManager.getInstance().setRules(config);
        RuleManager.incrementHitCount(7);
        RuleManager.getInstance().clearAll();
        // the last reset of a rule is its time, a long 0
        assertEquals(0L, SpUtils.getSharedPreferences("").getAll().get("7"));
    }
}
