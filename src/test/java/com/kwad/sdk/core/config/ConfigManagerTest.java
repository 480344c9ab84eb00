package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigManagerTest {
    @Test
    public void registeredItemsTakeTheirValuesFromConfigJsonAndKeepDefaultsOtherwise() throws Exception {
        IntConfigItem maxShows = new IntConfigItem("testMaxShows", 5);
        StringConfigItem title = new StringConfigItem("testTitle", "none");
        ConfigManager.register(maxShows);
        ConfigManager.register(title);

        ConfigManager.updateFromJson(new JSONObject().put("testMaxShows", 9));

        assertEquals(9, SdkConfigAccessor.getIntConfig(maxShows));
        assertEquals("none", SdkConfigAccessor.getStringConfig(title));
    }
}
